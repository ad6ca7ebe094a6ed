/*
 * Converts between a ReportRequest and a JSON object with seven keys. Five are required:
 * device_token, hardware_id, app_version and status as Strings, and job_id as a long. Two are
 * optional Strings: error and sim_number. fromJson rejects JSON null for required keys while
 * reading and tracks only the two optional keys in a bit mask. After checking the required keys in
 * a fixed order, it builds the object with the seven-argument constructor, or with a reflective
 * constructor cached in constructorRef when an optional key is absent. toJson writes all seven
 * keys in the same order.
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

public final class ReportRequestJsonAdapter extends JsonAdapter<ReportRequest> {
    /**
     * Array position sets the selectName index, from 0 for device_token to 6 for sim_number; bit n
     * of the mask belongs to index n, but only bits 5 and 6 are ever cleared.
     */
    private final Options options = Options.of("device_token", "hardware_id", "app_version", "job_id", "status", "error", "sim_number");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Long> longAdapter;
    /**
     * Used only for error and sim_number, whose nulls are accepted, while results from
     * stringAdapter are null-checked.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Cached after the first reflective lookup; volatile so other threads see the stored value.
     */
    private volatile Constructor<ReportRequest> constructorRef;

    public ReportRequestJsonAdapter(Moshi moshi) {
        Intrinsics.f("moshi", moshi);
        java.util.Set<java.lang.annotation.Annotation> noAnnotations = Collections.emptySet();
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "deviceToken");
        this.longAdapter = moshi.adapter(Long.TYPE, noAnnotations, "jobId");
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "error");
    }

    @Override
    public ReportRequest fromJson(JsonReader reader) {
        try {
            ReportRequest result;
            Intrinsics.f("reader", reader);
            reader.beginObject();
            String deviceToken = null;
            String hardwareId = null;
            String appVersion = null;
            Long jobId = null;
            String status = null;
            String error = null;
            String simNumber = null;
            // Each bit still set marks a property absent from the JSON.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        deviceToken = (String) this.stringAdapter.fromJson(reader);
                        if (deviceToken == null) {
                            // Required keys are null-checked on read, so after the loop a null
                            // local can only mean the key never appeared.
                            throw Util.unexpectedNull("deviceToken", "device_token", reader);
                        }
                        continue;
                    case 1:
                        hardwareId = (String) this.stringAdapter.fromJson(reader);
                        if (hardwareId == null) {
                            throw Util.unexpectedNull("hardwareId", "hardware_id", reader);
                        }
                        continue;
                    case 2:
                        appVersion = (String) this.stringAdapter.fromJson(reader);
                        if (appVersion == null) {
                            throw Util.unexpectedNull("appVersion", "app_version", reader);
                        }
                        continue;
                    case 3:
                        jobId = (Long) this.longAdapter.fromJson(reader);
                        if (jobId == null) {
                            throw Util.unexpectedNull("jobId", "job_id", reader);
                        }
                        continue;
                    case 4:
                        status = (String) this.stringAdapter.fromJson(reader);
                        if (status == null) {
                            throw Util.unexpectedNull("status", "status", reader);
                        }
                        continue;
                    case 5:
                        error = (String) this.nullableStringAdapter.fromJson(reader);
                        // -33 clears bit 5 (value 32). An explicit null still clears it, so null
                        // is kept instead of a default.
                        mask &= -33;
                        continue;
                    case 6:
                        simNumber = (String) this.nullableStringAdapter.fromJson(reader);
                        // -65 clears bit 6 (value 64), with the same treatment of an explicit
                        // null.
                        mask &= -65;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -97 is -1 with bits 5 and 6 cleared, reached only when both optional keys were
            // present; for example, a request without sim_number ends at -33 and goes to the
            // reflective branch.
            if (mask == -97) {
                // Checks run in declaration order, so only the first missing required key is
                // reported.
                if (deviceToken == null) {
                    throw Util.missingProperty("deviceToken", "device_token", reader);
                } else if (hardwareId == null) {
                    throw Util.missingProperty("hardwareId", "hardware_id", reader);
                } else if (appVersion == null) {
                    throw Util.missingProperty("appVersion", "app_version", reader);
                } else if (jobId == null) {
                    throw Util.missingProperty("jobId", "job_id", reader);
                } else if (status == null) {
                    throw Util.missingProperty("status", "status", reader);
                } else {
                    result = new ReportRequest(deviceToken, hardwareId, appVersion, jobId.longValue(), status, error, simNumber);
                    return result;
                }
            } else {
                // Missing properties take their defaults through the synthetic constructor.
                Constructor<ReportRequest> constructor = this.constructorRef;
                // The lookup happens before the required checks below, so the first call caches
                // the constructor even if it then throws for a missing key.
                if (constructor == null) {
                    // The parameter list is the seven property types, followed by the int mask and
                    // the default-constructor marker.
                    constructor = ReportRequest.class.getDeclaredConstructor(String.class, String.class, String.class, Long.TYPE, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = constructor;
                    Intrinsics.e("also(...)", constructor);
                }
                // Required keys have no default, so they are checked again on this path in the
                // same order.
                if (deviceToken == null) {
                    throw Util.missingProperty("deviceToken", "device_token", reader);
                } else if (hardwareId == null) {
                    throw Util.missingProperty("hardwareId", "hardware_id", reader);
                } else if (appVersion == null) {
                    throw Util.missingProperty("appVersion", "app_version", reader);
                } else if (jobId == null) {
                    throw Util.missingProperty("jobId", "job_id", reader);
                } else if (status != null) {
                    // Nine slots hold the seven values, the mask at index 7 and null for the
                    // marker at index 8; jobId stays boxed and reflection unboxes it for the long
                    // parameter.
                    Object[] args = new Object[9];
                    args[0] = deviceToken;
                    args[1] = hardwareId;
                    args[2] = appVersion;
                    args[3] = jobId;
                    args[4] = status;
                    args[5] = error;
                    args[6] = simNumber;
                    args[7] = mask;
                    args[8] = null;
                    Object instance = constructor.newInstance(args);
                    Intrinsics.e("newInstance(...)", instance);
                    result = (ReportRequest) instance;
                    return result;
                } else {
                    throw Util.missingProperty("status", "status", reader);
                }
            }
        } catch (Throwable throwable) {
            // Reflective and reader exceptions, and the exception built by missingProperty, leave
            // with their original type.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ReportRequest value) throws java.io.IOException {
        ReportRequest request = value;
        Intrinsics.f("writer", writer);
        if (request == null) {
            // Null requests are refused; nullable use needs this adapter wrapped with nullSafe.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("device_token");
        this.stringAdapter.toJson(writer, request.getDeviceToken());
        writer.name("hardware_id");
        this.stringAdapter.toJson(writer, request.getHardwareId());
        writer.name("app_version");
        this.stringAdapter.toJson(writer, request.getAppVersion());
        writer.name("job_id");
        this.longAdapter.toJson(writer, Long.valueOf(request.getJobId()));
        writer.name("status");
        this.stringAdapter.toJson(writer, request.getStatus());
        writer.name("error");
        // The optional values may be null here and go to the nullable adapter unchanged.
        this.nullableStringAdapter.toJson(writer, request.getError());
        writer.name("sim_number");
        this.nullableStringAdapter.toJson(writer, request.getSimNumber());
        writer.endObject();
    }

    public String toString() {
        // Capacity 35 is exactly the length of the appended text.
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(ReportRequest)");
        String text = sb.toString();
        Intrinsics.e("toString(...)", text);
        return text;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable is rethrown as is; the RuntimeException return
        // type only serves callers writing throw sneakyThrow(...).
        throw (T) thrown;
    }
}
