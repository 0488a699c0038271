package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/** Gson's AtomicLong (kind 0) and AtomicLongArray (kind 1) adapters over the long adapter. */
public final class AtomicLongAdapter extends TypeAdapter<Object> {
    public final TypeAdapter<Number> longAdapter;
    public final int kind;

    @SuppressWarnings("unchecked")
    public AtomicLongAdapter(TypeAdapter longAdapter, int kind) {
        this.longAdapter = longAdapter;
        this.kind = kind;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (kind == 0) {
            longAdapter.write(out, ((AtomicLong) value).get());
            return;
        }
        AtomicLongArray array = (AtomicLongArray) value;
        out.beginArray();
        for (int i = 0, length = array.length(); i < length; i++) {
            longAdapter.write(out, array.get(i));
        }
        out.endArray();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (kind == 0) {
            return new AtomicLong(longAdapter.read(in).longValue());
        }
        List<Long> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            list.add(longAdapter.read(in).longValue());
        }
        in.endArray();
        AtomicLongArray array = new AtomicLongArray(list.size());
        for (int i = 0; i < list.size(); i++) {
            array.set(i, list.get(i));
        }
        return array;
    }
}
