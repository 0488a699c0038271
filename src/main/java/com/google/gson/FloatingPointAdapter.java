package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson's default double (kind 0) and float (kind 1) adapters: NaN and infinities are refused when
 * written.
 */
public final class FloatingPointAdapter extends TypeAdapter<Number> {
    public final int kind;

    public FloatingPointAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return kind == 0 ? (Number) in.nextDouble() : (Number) (float) in.nextDouble();
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        double checked = kind == 0 ? value.doubleValue() : value.floatValue();
        if (Double.isNaN(checked) || Double.isInfinite(checked)) {
            throw new IllegalArgumentException(checked + " is not a valid double value as per JSON specification. To override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
        if (kind == 0) {
            out.value(checked);
        } else {
            out.value(value instanceof Float ? value : (Number) value.floatValue());
        }
    }
}
