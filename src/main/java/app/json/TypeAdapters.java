package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.k_2;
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
   * Class, BitSet, the atomic types and Currency pass their delegate through a() first; the
   * String, StringBuilder, StringBuffer, URL, URI, UUID and Locale factories pass it bare. Keep
   * each entry in its current form.
   */
  public static final SingleTypeAdapterFactory classFactory = newSingleTypeFactory(
      Class.class, new k_2(11).nullSafe());

  public static final SingleTypeAdapterFactory bitSetFactory = newSingleTypeFactory(
      BitSet.class, new k_2(21).nullSafe());

  /* ----- Boolean ----- */

  public static final k_2 booleanAdapter = new k_2(23);

  /**
   * One delegate covers both boolean and Boolean. booleanAdapter above is a separate instance
   * built with a different code, not the one registered here.
   */
  public static final PrimitiveAndBoxedFactory booleanFactory = newPrimitiveFactory(
      boolean.class, Boolean.class, new k_2(22));

  /* ----- BYTE/SHORT/INTEGER ----- */

  public static final PrimitiveAndBoxedFactory byteFactory = newPrimitiveFactory(
      byte.class, Byte.class, new k_2(24));

  public static final PrimitiveAndBoxedFactory shortFactory = newPrimitiveFactory(
      short.class, Short.class, new k_2(25));

  public static final PrimitiveAndBoxedFactory intFactory = newPrimitiveFactory(
      int.class, Integer.class, new k_2(26));

  public static final SingleTypeAdapterFactory atomicIntegerFactory = newSingleTypeFactory(
      AtomicInteger.class, new k_2(27).nullSafe());

  public static final SingleTypeAdapterFactory atomicBooleanFactory = newSingleTypeFactory(
      AtomicBoolean.class, new k_2(28).nullSafe());

  public static final SingleTypeAdapterFactory atomicIntegerArrayFactory = newSingleTypeFactory(
      AtomicIntegerArray.class, new k_2(1).nullSafe());

  /**
   * Held as a bare adapter with no factory, like doubleAdapter, floatAdapter and bigNumberAdapter,
   * so nothing in this class binds it to a type.
   */
  public static final k_2 numberAdapter = new k_2(2);

  /* ----- Character/String ----- */

  public static final PrimitiveAndBoxedFactory characterFactory = newPrimitiveFactory(
      char.class, Character.class, new k_2(5));

  public static final SingleTypeAdapterFactory stringFactory = newSingleTypeFactory(
      String.class, new k_2(6));

  public static final SingleTypeAdapterFactory stringBuilderFactory = newSingleTypeFactory(
      StringBuilder.class, new k_2(10));

  public static final SingleTypeAdapterFactory stringBufferFactory = newSingleTypeFactory(
      StringBuffer.class, new k_2(12));

  public static final k_2 doubleAdapter = new k_2(7);

  public static final k_2 floatAdapter = new k_2(8);

  public static final k_2 bigNumberAdapter = new k_2(9);

  /* ----- URL/URI ----- */

  public static final SingleTypeAdapterFactory urlFactory = newSingleTypeFactory(
      URL.class, new k_2(13));

  public static final SingleTypeAdapterFactory uriFactory = newSingleTypeFactory(
      URI.class, new k_2(14));

  /**
   * Built with the constructor and flag 1 instead of newSingleTypeFactory, which always passes 0.
   */
  public static final SingleTypeAdapterFactory inetAddressFactory
      = new SingleTypeAdapterFactory(InetAddress.class, new k_2(15), 1);

  /* ----- UUID ----- */

  public static final SingleTypeAdapterFactory uuidFactory = newSingleTypeFactory(
      UUID.class, new k_2(16));

  /* ----- Currency ----- */

  public static final SingleTypeAdapterFactory currencyFactory = newSingleTypeFactory(
      Currency.class, new k_2(17).nullSafe());

  /* ----- Calendar/GregorianCalendar ----- */

  public static final PrimitiveAndBoxedFactory calendarFactory
      = new PrimitiveAndBoxedFactory(Calendar.class, GregorianCalendar.class,
      new k_2(18), 1);

  /* ----- Locale ----- */

  public static final SingleTypeAdapterFactory localeFactory = newSingleTypeFactory(
      Locale.class, new k_2(19));

  /**
   * Kept as its own field so jsonElementFactory below registers this same instance.
   */
  public static final k_2 jsonElementAdapter = new k_2(20);

  /**
   * Flag 1, as for inetAddressFactory and calendarFactory.
   */
  public static final SingleTypeAdapterFactory jsonElementFactory
      = new SingleTypeAdapterFactory(JsonElement.class, jsonElementAdapter, 1);

  /* ----- Other Adapters ----- */

  public static final OrdinalAdapterFactory adapterFactory = new OrdinalAdapterFactory(2);

  /**
   * Every factory made through this helper gets flag 0.
   */
  public static SingleTypeAdapterFactory newSingleTypeFactory(Class clazz, TypeAdapter delegate) {
    return new SingleTypeAdapterFactory(clazz, delegate, 0);
  }

  /**
   * Flag 0 here too; calendarFactory passes 1 by calling the constructor directly.
   */
  public static PrimitiveAndBoxedFactory newPrimitiveFactory(Class primitiveClass,
      Class boxedClass, TypeAdapter delegate) {
    return new PrimitiveAndBoxedFactory(primitiveClass, boxedClass, delegate, 0);
  }
}
