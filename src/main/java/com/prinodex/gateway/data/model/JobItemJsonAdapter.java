package com.prinodex.gateway.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.JsonReader;
import unnamed.JsonUtil;
import unnamed.JsonWriter;
import unnamed.Intrinsics;
import unnamed.NoAnnotations;
import unnamed.ReaderOptions;

/**
 * All three keys are required. A JSON null throws at once, and an absent key throws after the
 * object ends.
 */
public final class JobItemJsonAdapter extends JsonAdapter<JobItem> {
    private final ReaderOptions options = ReaderOptions.of("id", "receiver_number", "message");
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> stringAdapter;

    public JobItemJsonAdapter(Moshi moshi) {
        Intrinsics.f("moshi", moshi);
        NoAnnotations noAnnotations = NoAnnotations.INSTANCE;
        this.longAdapter = moshi.b(Long.TYPE, noAnnotations, "id");
        this.stringAdapter = moshi.b(String.class, noAnnotations, "receiverNumber");
    }

    /**
     * No reflection is used here, so no checked exceptions need rethrowing.
     */
    @Override
    public JobItem fromJson(JsonReader reader) {
        Intrinsics.f("reader", reader);
        reader.c();
        // These are boxed so that null means "not seen". A repeated key overwrites the earlier
        // value.
        Long id = null;
        String receiverNumber = null;
        String message = null;
        while (reader.p()) {
            int index = reader.C(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2 && (message = (String) this.stringAdapter.fromJson(reader)) == null) {
                            throw JsonUtil.unexpectedNull("message", "message", reader);
                        }
                    } else if ((receiverNumber = (String) this.stringAdapter.fromJson(reader)) == null) {
                        throw JsonUtil.unexpectedNull("receiverNumber", "receiver_number", reader);
                    }
                } else if ((id = (Long) this.longAdapter.fromJson(reader)) == null) {
                    throw JsonUtil.unexpectedNull("id", "id", reader);
                }
            } else {
                reader.D();
                reader.I();
            }
        }
        reader.m();
        // Missing keys are reported one at a time, in the order id, receiver_number, message.
        if (id == null) {
            throw JsonUtil.missingProperty("id", "id", reader);
        }
        long longValue = id.longValue();
        if (receiverNumber == null) {
            throw JsonUtil.missingProperty("receiverNumber", "receiver_number", reader);
        } else if (message != null) {
            return new JobItem(longValue, receiverNumber, message);
        } else {
            throw JsonUtil.missingProperty("message", "message", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, JobItem value) {
        JobItem item = value;
        Intrinsics.f("writer", writer);
        if (item == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.o("id");
        this.longAdapter.toJson(writer, Long.valueOf(item.getId()));
        writer.o("receiver_number");
        this.stringAdapter.toJson(writer, item.getReceiverNumber());
        writer.o("message");
        this.stringAdapter.toJson(writer, item.getMessage());
        writer.k();
    }

    public String toString() {
        // 29 is the exact length of "GeneratedJsonAdapter(JobItem)".
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(JobItem)");
        String text = sb.toString();
        Intrinsics.e("toString(...)", text);
        return text;
    }
}
