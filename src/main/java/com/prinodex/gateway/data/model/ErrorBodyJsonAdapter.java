/*
 * Converts between a JSON object with the keys success, error and message and an ErrorBody,
 * reading through JsonReader and writing through JsonWriter. The constructor obtains a boolean
 * adapter and a nullable String adapter from the given Moshi, and fromJson and toJson hand each
 * value to them. fromJson records in a bit mask which of the three keys it met. When all three
 * appear it calls the three-argument constructor; otherwise it calls a longer constructor, found
 * by reflection once and cached in constructorRef.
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

public final class ErrorBodyJsonAdapter extends JsonAdapter<ErrorBody> {
    /**
     * Key order fixes the indexes selectName returns: 0 for success, 1 for error, 2 for message,
     * and -1 for any other name.
     */
    private final Options options = Options.of("success", "error", "message");
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Volatile so that a constructor stored by one thread is seen by others; if two threads race
     * on the first lookup, the later store just replaces the earlier one.
     */
    private volatile Constructor<ErrorBody> constructorRef;

    public ErrorBodyJsonAdapter(Moshi moshi) {
        Intrinsics.f("moshi", moshi);
        java.util.Set<java.lang.annotation.Annotation> noAnnotations = Collections.emptySet();
        this.booleanAdapter = moshi.adapter(boolean.class, noAnnotations, "success");
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "error");
    }

    @Override
    public ErrorBody fromJson(JsonReader reader) {
        try {
            ErrorBody result;
            Intrinsics.f("reader", reader);
            // FALSE is only a placeholder, so that a missing success key still yields a non-null
            // Boolean to unbox or pass on; bit 0 stays set in that case.
            Boolean success = Boolean.FALSE;
            reader.beginObject();
            // Each bit still set marks a property absent from the JSON.
            int mask = -1;
            String error = null;
            String message = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                message = (String) this.nullableStringAdapter.fromJson(reader);
                                // -5 clears bit 2 (value 4). A present key clears its bit even
                                // when its value is null, so an explicit null is kept rather than
                                // defaulted, and a repeated key overwrites the earlier value.
                                mask &= -5;
                            }
                        } else {
                            error = (String) this.nullableStringAdapter.fromJson(reader);
                            mask &= -3;
                        }
                    } else {
                        success = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (success == null) {
                            // A JSON null for the non-null boolean is rejected here, while an
                            // absent key is not an error.
                            throw Util.unexpectedNull("success", "success", reader);
                        }
                        mask &= -2;
                    }
                } else {
                    // Unknown keys are consumed, name and value, so the loop moves on to the next
                    // property.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -8 is -1 with bits 0, 1 and 2 cleared, so this holds only when all three keys were
            // read; for example, a body with only success leaves -2 and takes the reflective path.
            if (mask == -8) {
                result = new ErrorBody(success.booleanValue(), error, message);
            } else {
                // Missing properties take their defaults through the synthetic constructor.
                Constructor<ErrorBody> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = ErrorBody.class.getDeclaredConstructor(Boolean.TYPE, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.e("also(...)", constructor);
                }
                // The mask goes in the int slot and null fills the marker slot, matching the
                // parameter types given to getDeclaredConstructor.
                Object instance = constructor.newInstance(success, error, message, mask, null);
                Intrinsics.e("newInstance(...)", instance);
                result = (ErrorBody) instance;
            }
            return result;
        } catch (Throwable throwable) {
            // Reflection failures and reader IOExceptions leave with their original type, even
            // though fromJson declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ErrorBody value) throws java.io.IOException {
        ErrorBody body = value;
        Intrinsics.f("writer", writer);
        if (body == null) {
            // Null values are refused; writing a nullable value needs this adapter wrapped with
            // nullSafe.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("success");
        // All three keys are written in a fixed order, and a null error or message is passed to
        // the nullable adapter as is.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(body.getSuccess()));
        writer.name("error");
        this.nullableStringAdapter.toJson(writer, body.getError());
        writer.name("message");
        this.nullableStringAdapter.toJson(writer, body.getMessage());
        writer.endObject();
    }

    public String toString() {
        // Capacity 31 equals the length of the appended text, so the builder never grows.
        StringBuilder sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(ErrorBody)");
        String text = sb.toString();
        Intrinsics.e("toString(...)", text);
        return text;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
