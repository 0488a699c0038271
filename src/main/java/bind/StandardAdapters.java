/*
 * Re-exports inherited TypeAdapters statics as public constants, plus two factory helpers, so that
 * one set of names serves when assembling a Gson. The constants are copied once when the class
 * initializes, so each holds whatever its source field held at that time. The helpers forward
 * their arguments unchanged: newFactory builds a factory for one class, and newBoxedFactory builds
 * one that serves a primitive class together with its boxed class.
 */
package bind;

import app.json.OrdinalAdapterFactory;
import app.json.PrimitiveAndBoxedFactory;
import app.json.SingleTypeAdapterFactory;
import app.json.TypeAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.StandardTypeAdapter;

/**
 * {@link TypeAdapters} under Gson's own field names. The bare adapters follow Gson's order of
 * kinds: numberAdapter is the long adapter, doubleAdapter, floatAdapter and bigNumberAdapter are
 * the BigDecimal, BigInteger and LazilyParsedNumber adapters.
 */
public abstract class StandardAdapters extends TypeAdapters {
    public static final SingleTypeAdapterFactory CLASS_FACTORY = classFactory;
    public static final SingleTypeAdapterFactory BIT_SET_FACTORY = bitSetFactory;
    public static final PrimitiveAndBoxedFactory BOOLEAN_FACTORY = booleanFactory;
    public static final PrimitiveAndBoxedFactory BYTE_FACTORY = byteFactory;
    public static final PrimitiveAndBoxedFactory SHORT_FACTORY = shortFactory;
    public static final PrimitiveAndBoxedFactory INTEGER_FACTORY = intFactory;
    public static final SingleTypeAdapterFactory ATOMIC_INTEGER_FACTORY = atomicIntegerFactory;
    public static final SingleTypeAdapterFactory ATOMIC_BOOLEAN_FACTORY = atomicBooleanFactory;
    public static final SingleTypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY = atomicIntegerArrayFactory;
    /**
     * LONG, BIG_DECIMAL, BIG_INTEGER and LAZILY_PARSED_NUMBER are adapters, not factories;
     * newFactory or newBoxedFactory turns one into a factory.
     */
    public static final StandardTypeAdapter LONG = numberAdapter;
    public static final PrimitiveAndBoxedFactory CHARACTER_FACTORY = characterFactory;
    public static final SingleTypeAdapterFactory STRING_FACTORY = stringFactory;
    public static final StandardTypeAdapter BIG_DECIMAL = doubleAdapter;
    public static final StandardTypeAdapter BIG_INTEGER = floatAdapter;
    public static final StandardTypeAdapter LAZILY_PARSED_NUMBER = bigNumberAdapter;
    public static final SingleTypeAdapterFactory STRING_BUILDER_FACTORY = stringBuilderFactory;
    public static final SingleTypeAdapterFactory STRING_BUFFER_FACTORY = stringBufferFactory;
    public static final SingleTypeAdapterFactory URL_FACTORY = urlFactory;
    public static final SingleTypeAdapterFactory URI_FACTORY = uriFactory;
    public static final SingleTypeAdapterFactory INET_ADDRESS_FACTORY = inetAddressFactory;
    public static final SingleTypeAdapterFactory UUID_FACTORY = uuidFactory;
    public static final SingleTypeAdapterFactory CURRENCY_FACTORY = currencyFactory;
    /**
     * CALENDAR_FACTORY has the two-class factory type, like the primitive factories above.
     */
    public static final PrimitiveAndBoxedFactory CALENDAR_FACTORY = calendarFactory;
    public static final SingleTypeAdapterFactory LOCALE_FACTORY = localeFactory;
    public static final SingleTypeAdapterFactory JSON_ELEMENT_FACTORY = jsonElementFactory;
    /**
     * ENUM_FACTORY is an OrdinalAdapterFactory, the only factory here of that type.
     */
    public static final OrdinalAdapterFactory ENUM_FACTORY = adapterFactory;

    public static SingleTypeAdapterFactory newFactory(Class clazz, TypeAdapter delegate) {
        // Forwards clazz and delegate unchanged to the inherited newSingleTypeFactory.
        return newSingleTypeFactory(clazz, delegate);
    }

    public static PrimitiveAndBoxedFactory newBoxedFactory(Class primitiveClass, Class boxedClass, TypeAdapter delegate) {
        // Forwards both classes and the delegate unchanged, for example int.class with
        // Integer.class.
        return newPrimitiveFactory(primitiveClass, boxedClass, delegate);
    }
}
