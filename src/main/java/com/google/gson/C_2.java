package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Gson's {@link TypeAdapter}; a() is {@link TypeAdapter#nullSafe()} kept in this type. */
public abstract class C_2<T> extends TypeAdapter<T> {

    public final C_2<T> a() {
        final TypeAdapter<T> nullSafe = nullSafe();
        return new C_2<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                nullSafe.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                return nullSafe.read(in);
            }
        };
    }
}
