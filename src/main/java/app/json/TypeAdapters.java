/*
 * Holds shared Gson adapter factories and adapters for JDK types and JsonElement, each built once
 * when the class initializes. Most factories come from the two helpers at the bottom, which pass 0
 * as the final constructor argument. inetAddressFactory, calendarFactory and jsonElementFactory
 * call the constructors directly with 1 instead. Some delegates are wrapped in nullSafe() before
 * being handed over and the rest are passed bare. The standalone adapters such as numberAdapter,
 * doubleAdapter and booleanAdapter have no factory in this class.
 */
package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.StandardTypeAdapter;
import com.google.gson.JsonElement;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/** Adapters for standard type classes. */
public abstract class TypeAdapters {

  /**
   * Wrapped with nullSafe(), so a null Class is written and read as JSON null without reaching the
   * delegate.
   */
  public static final SingleTypeAdapterFactory classFactory = newSingleTypeFactory(
      Class.class, new StandardTypeAdapter(11).nullSafe());

  public static final SingleTypeAdapterFactory bitSetFactory = newSingleTypeFactory(
      BitSet.class, new StandardTypeAdapter(21).nullSafe());

  /* ----- Boolean ----- */

  public static final StandardTypeAdapter booleanAdapter = new StandardTypeAdapter(23);

  /**
   * One delegate serves both the primitive and the boxed class; it is a separate instance from
   * booleanAdapter above.
   */
  public static final PrimitiveAndBoxedFactory booleanFactory = newPrimitiveFactory(
      boolean.class, Boolean.class, new StandardTypeAdapter(22));

  /* ----- BYTE/SHORT/INTEGER ----- */

  public static final PrimitiveAndBoxedFactory byteFactory = newPrimitiveFactory(
      byte.class, Byte.class, new StandardTypeAdapter(24));

  public static final PrimitiveAndBoxedFactory shortFactory = newPrimitiveFactory(
      short.class, Short.class, new StandardTypeAdapter(25));

  public static final PrimitiveAndBoxedFactory intFactory = newPrimitiveFactory(
      int.class, Integer.class, new StandardTypeAdapter(26));

  public static final SingleTypeAdapterFactory atomicIntegerFactory = newSingleTypeFactory(
      AtomicInteger.class, new StandardTypeAdapter(27).nullSafe());

  public static final SingleTypeAdapterFactory atomicBooleanFactory = newSingleTypeFactory(
      AtomicBoolean.class, new StandardTypeAdapter(28).nullSafe());

  public static final SingleTypeAdapterFactory atomicIntegerArrayFactory = newSingleTypeFactory(
      AtomicIntegerArray.class, new StandardTypeAdapter(1).nullSafe());

  public static final StandardTypeAdapter numberAdapter = new StandardTypeAdapter(2);

  /* ----- Character/String ----- */

  public static final PrimitiveAndBoxedFactory characterFactory = newPrimitiveFactory(
      char.class, Character.class, new StandardTypeAdapter(5));

  /**
   * Unlike the atomic-type factories, the String, StringBuilder and StringBuffer delegates are not
   * wrapped in nullSafe().
   */
  public static final SingleTypeAdapterFactory stringFactory = newSingleTypeFactory(
      String.class, new StandardTypeAdapter(6));

  public static final SingleTypeAdapterFactory stringBuilderFactory = newSingleTypeFactory(
      StringBuilder.class, new StandardTypeAdapter(10));

  public static final SingleTypeAdapterFactory stringBufferFactory = newSingleTypeFactory(
      StringBuffer.class, new StandardTypeAdapter(12));

  public static final StandardTypeAdapter doubleAdapter = new StandardTypeAdapter(7);

  public static final StandardTypeAdapter floatAdapter = new StandardTypeAdapter(8);

  public static final StandardTypeAdapter bigNumberAdapter = new StandardTypeAdapter(9);

  /* ----- URL/URI ----- */

  public static final SingleTypeAdapterFactory urlFactory = newSingleTypeFactory(
      URL.class, new StandardTypeAdapter(13));

  public static final SingleTypeAdapterFactory uriFactory = newSingleTypeFactory(
      URI.class, new StandardTypeAdapter(14));

  /**
   * Built directly rather than through newSingleTypeFactory, so the last argument is 1 instead of
   * the helper's 0.
   */
  public static final SingleTypeAdapterFactory inetAddressFactory
      = new SingleTypeAdapterFactory(InetAddress.class, new StandardTypeAdapter(15), 1);

  /* ----- UUID ----- */

  public static final SingleTypeAdapterFactory uuidFactory = newSingleTypeFactory(
      UUID.class, new StandardTypeAdapter(16));

  /* ----- Currency ----- */

  public static final SingleTypeAdapterFactory currencyFactory = newSingleTypeFactory(
      Currency.class, new StandardTypeAdapter(17).nullSafe());

  /* ----- Calendar/GregorianCalendar ----- */

  public static final PrimitiveAndBoxedFactory calendarFactory
      = new PrimitiveAndBoxedFactory(Calendar.class, GregorianCalendar.class,
      new StandardTypeAdapter(18), 1);

  /* ----- Locale ----- */

  public static final SingleTypeAdapterFactory localeFactory = newSingleTypeFactory(
      Locale.class, new StandardTypeAdapter(19));

  /**
   * Kept as its own field and declared before jsonElementFactory; static fields initialize in text
   * order, so moving this below the factory would hand the factory a null delegate.
   */
  public static final StandardTypeAdapter jsonElementAdapter = new StandardTypeAdapter(20);

  public static final SingleTypeAdapterFactory jsonElementFactory
      = new SingleTypeAdapterFactory(JsonElement.class, jsonElementAdapter, 1);

  /* ----- Other Adapters ----- */

  public static final OrdinalAdapterFactory adapterFactory = new OrdinalAdapterFactory(2);

  /**
   * Shared shortcut for the single-class factories; every factory built through it gets 0 as the
   * last constructor argument.
   */
  public static SingleTypeAdapterFactory newSingleTypeFactory(Class clazz, TypeAdapter delegate) {
    return new SingleTypeAdapterFactory(clazz, delegate, 0);
  }

  /**
   * Same as newSingleTypeFactory but pairs a primitive class with its boxed counterpart, again
   * passing 0.
   */
  public static PrimitiveAndBoxedFactory newPrimitiveFactory(Class primitiveClass,
      Class boxedClass, TypeAdapter delegate) {
    return new PrimitiveAndBoxedFactory(primitiveClass, boxedClass, delegate, 0);
  }
}
