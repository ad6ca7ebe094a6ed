/*
 * Converts between a JSON object with keys id, receiver_number and message and a JobItem whose
 * three properties are all required. fromJson reads each known key through a long or String
 * adapter obtained from Moshi, rejects explicit nulls as it goes, and skips unknown keys. After
 * the object closes, it reports the first missing key in the order id, receiver_number, message.
 * toJson writes the same three keys from the item's getters.
 */
package com.prinodex.gateway.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonWriter;
import unnamed.Intrinsics;
import java.util.Collections;
import com.squareup.moshi.JsonReader.Options;

public final class JobItemJsonAdapter extends JsonAdapter<JobItem> {
    /**
     * selectName returns 0, 1 and 2 for id, receiver_number and message, and -1 for anything else.
     */
    private final Options options = Options.of("id", "receiver_number", "message");
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> stringAdapter;

    public JobItemJsonAdapter(Moshi moshi) {
        Intrinsics.f("moshi", moshi);
        java.util.Set<java.lang.annotation.Annotation> noAnnotations = Collections.emptySet();
        this.longAdapter = moshi.adapter(Long.TYPE, noAnnotations, "id");
        // One String adapter serves both receiver_number and message.
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "receiverNumber");
    }

    @Override
    public JobItem fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.f("reader", reader);
        reader.beginObject();
        Long id = null;
        String receiverNumber = null;
        String message = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // The read and the null check happen in one condition, so a null message
                        // throws unexpectedNull at once, before any later keys are read.
                        if (index == 2 && (message = (String) this.stringAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("message", "message", reader);
                        }
                    } else if ((receiverNumber = (String) this.stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("receiverNumber", "receiver_number", reader);
                    }
                } else if ((id = (Long) this.longAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("id", "id", reader);
                }
            } else {
                // Unknown names and their values are skipped whole.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // No mask is kept because nothing has a default: nulls were already rejected, so any key
        // still null here was never seen and fails with missingProperty. For example, an object
        // with only id and message fails on receiver_number.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        long longValue = id.longValue();
        if (receiverNumber == null) {
            throw Util.missingProperty("receiverNumber", "receiver_number", reader);
        } else if (message != null) {
            return new JobItem(longValue, receiverNumber, message);
        } else {
            throw Util.missingProperty("message", "message", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, JobItem value) throws java.io.IOException {
        JobItem item = value;
        Intrinsics.f("writer", writer);
        if (item == null) {
            // Null items are refused; wrap this adapter with nullSafe to accept them.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        // Keys are written in a fixed order, with the primitive id boxed for the long adapter.
        this.longAdapter.toJson(writer, Long.valueOf(item.getId()));
        writer.name("receiver_number");
        this.stringAdapter.toJson(writer, item.getReceiverNumber());
        writer.name("message");
        this.stringAdapter.toJson(writer, item.getMessage());
        writer.endObject();
    }

    public String toString() {
        // Capacity 29 matches the appended text's length.
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(JobItem)");
        String text = sb.toString();
        Intrinsics.e("toString(...)", text);
        return text;
    }
}
