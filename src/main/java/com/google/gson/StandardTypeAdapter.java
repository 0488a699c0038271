package com.google.gson;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** One of Gson's standard adapters ({@link TypeAdapters}), picked by kind. */
public final class StandardTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter<Object> delegate;

    @SuppressWarnings("unchecked")
    public StandardTypeAdapter(int kind) {
        TypeAdapter<?> adapter;
        switch (kind) {
            case 1: adapter = TypeAdapters.ATOMIC_INTEGER_ARRAY; break;
            case 2: adapter = TypeAdapters.LONG; break;
            case 3: adapter = TypeAdapters.FLOAT; break;
            case 4: adapter = TypeAdapters.DOUBLE; break;
            case 5: adapter = TypeAdapters.CHARACTER; break;
            case 6: adapter = TypeAdapters.STRING; break;
            case 7: adapter = TypeAdapters.BIG_DECIMAL; break;
            case 8: adapter = TypeAdapters.BIG_INTEGER; break;
            case 9: adapter = TypeAdapters.LAZILY_PARSED_NUMBER; break;
            case 10: adapter = TypeAdapters.STRING_BUILDER; break;
            case 11: adapter = TypeAdapters.CLASS; break;
            case 12: adapter = TypeAdapters.STRING_BUFFER; break;
            case 13: adapter = TypeAdapters.URL; break;
            case 14: adapter = TypeAdapters.URI; break;
            case 15: adapter = TypeAdapters.INET_ADDRESS; break;
            case 16: adapter = TypeAdapters.UUID; break;
            case 17: adapter = TypeAdapters.CURRENCY; break;
            case 18: adapter = TypeAdapters.CALENDAR; break;
            case 19: adapter = TypeAdapters.LOCALE; break;
            case 20: adapter = TypeAdapters.JSON_ELEMENT; break;
            case 21: adapter = TypeAdapters.BIT_SET; break;
            case 22: adapter = TypeAdapters.BOOLEAN; break;
            case 23: adapter = TypeAdapters.BOOLEAN_AS_STRING; break;
            case 24: adapter = TypeAdapters.BYTE; break;
            case 25: adapter = TypeAdapters.SHORT; break;
            case 26: adapter = TypeAdapters.INTEGER; break;
            case 27: adapter = TypeAdapters.ATOMIC_INTEGER; break;
            case 28: adapter = TypeAdapters.ATOMIC_BOOLEAN; break;
            default: throw new IllegalArgumentException("kind " + kind);
        }
        delegate = (TypeAdapter<Object>) adapter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
