/*
 * Holds one shared OkHttpClient and the JSON media type, both built once in the static
 * initializer, along with per-instance timestamp and nonce values. The static block also assembles
 * a JSON adapter factory list. An instance starts with a current timestamp and a fixed nonce.
 * createSignedParams replaces both and returns a map of appid, timestamp, nonce and an MD5 sign,
 * so the fields hold the values of the latest map. getErrorCode reads the integer "code" from a
 * response object, with -1 meaning absent or unreadable.
 */
package com.health.aimanager.iwenyan.services;

import bind.ArrayAdapters;
import bind.ConstructedAdapterFactory;
import bind.DateAdapters;
import bind.MapAdapterFactory;
import bind.NumberAdapters;
import bind.ObjectAdapters;
import bind.ReflectiveAdapterFactory;
import bind.StandardAdapters;

import creation.ConstructorRegistry;

import sql.SqlTypeSupport;

import app.poem.text.LayoutHelper;

import time.Durations;

import app.poem.util.AppHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.FloatingPointAdapter;
import com.google.gson.StandardTypeAdapter;
import com.google.gson.AtomicLongAdapter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public final class NetworkConfig {
    public static final OkHttpClient httpClient;
    public static final MediaType jsonMediaType;
    public String timestamp;
    public String nonce;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        AppHelper.checkParameterNotNull(unit, "unit");
        // The count from Durations.toTimeout is read as milliseconds and used for both the connect
        // and the read timeout.
        builder.connectTimeout(Durations.toTimeout(unit), TimeUnit.MILLISECONDS);
        builder.readTimeout(Durations.toTimeout(unit), TimeUnit.MILLISECONDS);
        httpClient = new OkHttpClient(builder);
        MediaType parsed = null;
        // MediaType.get throws IllegalArgumentException for a malformed type; the catch leaves
        // jsonMediaType null in that case.
        try {
            parsed = MediaType.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException ignored) {
        }
        jsonMediaType = parsed;
        // Builds the default JSON adapter factory list; the result is not kept
        Excluder excluder = Excluder.DEFAULT;
        Map creators = Collections.emptyMap();
        Collections.emptyList();
        Collections.emptyList();
        List extraFactories = Collections.emptyList();
        List filters = Collections.emptyList();
        new ThreadLocal<>();
        new ConcurrentHashMap<>();
        // One ConstructorRegistry is shared by the constructed, map and reflective factories.
        ConstructorRegistry constructors = new ConstructorRegistry(creators, filters);
        ArrayList factories = new ArrayList<>();
        factories.add(StandardAdapters.JSON_ELEMENT_FACTORY);
        factories.add(ObjectAdapters.FACTORY);
        factories.add(excluder);
        factories.addAll(extraFactories);
        factories.add(StandardAdapters.STRING_FACTORY);
        factories.add(StandardAdapters.INTEGER_FACTORY);
        factories.add(StandardAdapters.BOOLEAN_FACTORY);
        factories.add(StandardAdapters.BYTE_FACTORY);
        factories.add(StandardAdapters.SHORT_FACTORY);
        StandardTypeAdapter longAdapter = StandardAdapters.LONG;
        factories.add(StandardAdapters.newBoxedFactory(long.class, Long.class, longAdapter));
        factories.add(StandardAdapters.newBoxedFactory(double.class, Double.class, new FloatingPointAdapter(0)));
        factories.add(StandardAdapters.newBoxedFactory(float.class, Float.class, new FloatingPointAdapter(1)));
        factories.add(NumberAdapters.FACTORY);
        factories.add(StandardAdapters.ATOMIC_INTEGER_FACTORY);
        factories.add(StandardAdapters.ATOMIC_BOOLEAN_FACTORY);
        factories.add(StandardAdapters.newFactory(AtomicLong.class, new AtomicLongAdapter(longAdapter, 0).nullSafe()));
        factories.add(StandardAdapters.newFactory(AtomicLongArray.class, new AtomicLongAdapter(longAdapter, 1).nullSafe()));
        factories.add(StandardAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        factories.add(StandardAdapters.CHARACTER_FACTORY);
        factories.add(StandardAdapters.STRING_BUILDER_FACTORY);
        factories.add(StandardAdapters.STRING_BUFFER_FACTORY);
        factories.add(StandardAdapters.newFactory(BigDecimal.class, StandardAdapters.BIG_DECIMAL));
        factories.add(StandardAdapters.newFactory(BigInteger.class, StandardAdapters.BIG_INTEGER));
        factories.add(StandardAdapters.newFactory(LazilyParsedNumber.class, StandardAdapters.LAZILY_PARSED_NUMBER));
        factories.add(StandardAdapters.URL_FACTORY);
        factories.add(StandardAdapters.URI_FACTORY);
        factories.add(StandardAdapters.UUID_FACTORY);
        factories.add(StandardAdapters.CURRENCY_FACTORY);
        factories.add(StandardAdapters.LOCALE_FACTORY);
        factories.add(StandardAdapters.INET_ADDRESS_FACTORY);
        factories.add(StandardAdapters.BIT_SET_FACTORY);
        factories.add(DateAdapters.FACTORY);
        factories.add(StandardAdapters.CALENDAR_FACTORY);
        // The SQL time, date and timestamp factories are added only when SqlTypeSupport.SUPPORTED
        // is true.
        if (SqlTypeSupport.SUPPORTED) {
            factories.add(SqlTypeSupport.TIME_FACTORY);
            factories.add(SqlTypeSupport.DATE_FACTORY);
            factories.add(SqlTypeSupport.TIMESTAMP_FACTORY);
        }
        factories.add(ArrayAdapters.FACTORY);
        factories.add(StandardAdapters.CLASS_FACTORY);
        factories.add(new ConstructedAdapterFactory(constructors, 0));
        factories.add(new MapAdapterFactory(constructors));
        // Kept in a local because the same instance is both listed and handed to the reflective
        // factory.
        ConstructedAdapterFactory annotationFactory = new ConstructedAdapterFactory(constructors, 1);
        factories.add(annotationFactory);
        factories.add(StandardAdapters.ENUM_FACTORY);
        // The reflective factory comes last, after every specific factory.
        factories.add(new ReflectiveAdapterFactory(constructors, excluder, annotationFactory, filters));
        Collections.unmodifiableList(factories);
    }

    public NetworkConfig() {
        // Seconds since the epoch as a decimal string, so 12345678 ms gives "12345"; nonce keeps
        // this fixed starting value until createSignedParams replaces it.
        timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        nonce = "biNt28V8Iauo";
    }

    /**
     * Returns the "code" member as an int, or -1 when it is absent, JSON null, or not convertible.
     * {"code":200} gives 200, while {"code":"abc"} gives -1 because getAsInt throws.
     */
    public static int getErrorCode(JsonObject jsonObject) {
        if (jsonObject.get("code") != null) {
            JsonElement code = jsonObject.get("code");
            if (!(code instanceof JsonNull)) {
                try {
                    return jsonObject.get("code").getAsInt();
                } catch (Exception ignored) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Each call draws a fresh timestamp and nonce and stores them in the fields before building
     * the map, so a second call gives a new nonce and sign.
     */
    public final HashMap createSignedParams() {
        String str;
        timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        // Twelve characters, each picked by SecureRandom from the 62-character alphabet, whose
        // indexes nextInt(62) covers exactly.
        for (int i1 = 0; i1 < 12; i1++) {
            sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(62)));
        }
        nonce = sb.toString();
        HashMap map = new HashMap();
        // The signature is the MD5 of app id, app secret, timestamp, nonce and version
        String signSource = LayoutHelper.appendAll(new StringBuilder("YOUR_APP_ID" + "YOUR_APP_SECRET").append(timestamp), nonce, "1.0");
        try {
            // Each digest byte becomes two lowercase hex digits, negatives included, so 10 gives
            // "0a" and -1 gives "ff"; MD5's 16 bytes make a 32-character sign.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signSource.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb2 = new StringBuilder();
            for (byte b : digest) {
                sb2.append(String.format("%02x", b));
            }
            str = sb2.toString();
        } catch (Exception unused) {
            str = "";
        }
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("sign", str);
        map.put("nonce", nonce);
        return map;
    }
}
