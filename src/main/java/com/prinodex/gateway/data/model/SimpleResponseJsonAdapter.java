/*
 * Converts between a SimpleResponse and a JSON object with keys success and message, using a
 * boolean adapter and a nullable String adapter from Moshi. fromJson records in a bit mask which
 * of the two keys appeared. It uses the two-argument constructor when both did; otherwise it uses
 * a reflective constructor cached in constructorRef, which receives the mask. toJson writes both
 * keys.
 */
package com.prinodex.gateway.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonWriter;
import unnamed.Intrinsics;
import java.util.Collections;
import com.squareup.moshi.JsonReader.Options;

public final class SimpleResponseJsonAdapter extends JsonAdapter<SimpleResponse> {
    /**
     * Index 0 is success and maps to bit 0; index 1 is message and maps to bit 1.
     */
    private final Options options = Options.of("success", "message");
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Volatile so that a constructor cached by one thread is visible to others.
     */
    private volatile Constructor<SimpleResponse> constructorRef;

    public SimpleResponseJsonAdapter(Moshi moshi) {
        Intrinsics.f("moshi", moshi);
        java.util.Set<java.lang.annotation.Annotation> noAnnotations = Collections.emptySet();
        this.booleanAdapter = moshi.adapter(boolean.class, noAnnotations, "success");
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "message");
    }

    @Override
    public SimpleResponse fromJson(JsonReader reader) {
        try {
            SimpleResponse result;
            Intrinsics.f("reader", reader);
            // FALSE is only a placeholder so that a missing success can still be unboxed or passed
            // on; bit 0 stays set in that case.
            Boolean success = Boolean.FALSE;
            reader.beginObject();
            // Each bit still set marks a property absent from the JSON.
            int mask = -1;
            String message = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            message = (String) this.nullableStringAdapter.fromJson(reader);
                            // -3 clears bit 1 (value 2). An explicit null still clears it, so null
                            // is kept rather than defaulted.
                            mask &= -3;
                        }
                    } else {
                        success = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (success == null) {
                            // A JSON null for success fails here; only an absent key falls back.
                            throw Util.unexpectedNull("success", "success", reader);
                        }
                        mask &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -4 is -1 with bits 0 and 1 cleared; for example, a body with only message leaves -3
            // and takes the reflective path.
            if (mask == -4) {
                result = new SimpleResponse(success.booleanValue(), message);
            } else {
                // Missing properties take their defaults through the synthetic constructor.
                Constructor<SimpleResponse> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = SimpleResponse.class.getDeclaredConstructor(Boolean.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.e("also(...)", constructor);
                }
                // The arguments follow the parameter list: success, message, the int mask, and
                // null for the marker.
                Object instance = constructor.newInstance(success, message, mask, null);
                Intrinsics.e("newInstance(...)", instance);
                result = (SimpleResponse) instance;
            }
            return result;
        } catch (Throwable throwable) {
            // Exceptions from reading or reflection leave with their own type.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SimpleResponse value) throws java.io.IOException {
        SimpleResponse response = value;
        Intrinsics.f("writer", writer);
        if (response == null) {
            // Null responses are refused; wrap this adapter with nullSafe to write them.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("success");
        // Both keys are written, success first, and a null message goes to the nullable adapter
        // unchanged.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(response.getSuccess()));
        writer.name("message");
        this.nullableStringAdapter.toJson(writer, response.getMessage());
        writer.endObject();
    }

    public String toString() {
        // Capacity 36 equals the appended text's length.
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(SimpleResponse)");
        String text = sb.toString();
        Intrinsics.e("toString(...)", text);
        return text;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the original throwable; the return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
