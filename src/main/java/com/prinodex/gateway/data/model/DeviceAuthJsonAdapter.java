/*
 * Moshi adapter between a DeviceAuth and a JSON object carrying device_token, hardware_id,
 * app_version and paused. The three strings are required. A JSON null for one of them fails as
 * soon as it is read. A missing one is reported after endObject, checked in the order deviceToken,
 * hardwareId, appVersion, so only the first missing one is named. Only paused is tracked in the
 * mask, and it selects the plain constructor or the cached defaults constructor. toJson writes all
 * four keys.
 */
package com.prinodex.gateway.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.Intrinsics;
import com.squareup.moshi.internal.Util;
import java.util.Collections;
import com.squareup.moshi.JsonReader.Options;

public final class DeviceAuthJsonAdapter extends JsonAdapter<DeviceAuth> {
    public static final int $stable = 8;
    private volatile Constructor<DeviceAuth> constructorRef;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final Options options;
    /**
     * One String adapter serves all three required string properties.
     */
    private final JsonAdapter<String> stringAdapter;

    public DeviceAuthJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.f("moshi", moshi);
        this.options = Options.of("device_token", "hardware_id", "app_version", "paused");
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "deviceToken");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "paused");
    }

    @Override
    public DeviceAuth fromJson(JsonReader reader) {
        try {
            Intrinsics.f("reader", reader);
            int mask0 = -1;
            // If paused is never read, the defaults constructor replaces this initial false.
            Boolean paused = false;
            String deviceToken = null;
            String hardwareId = null;
            String appVersion = null;
            reader.beginObject();

            while(reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        String name = this.stringAdapter.fromJson(reader);
                        // A JSON null for a required string fails here with unexpectedNull; an
                        // absent key is caught after the loop with missingProperty.
                        if (name == null) {
                            throw Util.unexpectedNull("deviceToken", "device_token", reader);
                        }

                        // Required properties leave the mask alone; their presence is checked
                        // through null after the loop.
                        deviceToken = name;
                        break;
                    case 1:
                        String hardware = this.stringAdapter.fromJson(reader);
                        if (hardware == null) {
                            throw Util.unexpectedNull("hardwareId", "hardware_id", reader);
                        }

                        hardwareId = hardware;
                        break;
                    case 2:
                        String version = this.stringAdapter.fromJson(reader);
                        if (version == null) {
                            throw Util.unexpectedNull("appVersion", "app_version", reader);
                        }

                        appVersion = version;
                        break;
                    case 3:
                        paused = this.booleanAdapter.fromJson(reader);
                        if (paused == null) {
                            throw Util.unexpectedNull("paused", "paused", reader);
                        }

                        // Assigned rather than and-ed: paused is the only property tracked, so -9
                        // (bit 3 cleared) simply records that it was read.
                        mask0 = -9;
                    default:
                }
            }

            reader.endObject();
            // Only "paused" has a default; -9 means it was read, so the primary constructor applies.
            if (mask0 == -9) {
                // Checked only after the object has ended, so every key has had its chance to
                // appear; a repeated key overwrites its earlier value.
                if (deviceToken == null) {
                    throw Util.missingProperty("deviceToken", "device_token", reader);
                } else if (hardwareId == null) {
                    throw Util.missingProperty("hardwareId", "hardware_id", reader);
                } else if (appVersion == null) {
                    throw Util.missingProperty("appVersion", "app_version", reader);
                } else {
                    return new DeviceAuth(deviceToken, hardwareId, appVersion, paused);
                }
            } else {
                // Reached when paused is absent and the mask is still -1; the constructor is
                // looked up before the strings are checked, so a missing string still triggers the
                // lookup on the first call.
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    Class booleanType = Boolean.TYPE;
                    Class intType = Integer.TYPE;
                    Class markerType = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    Constructor created = DeviceAuth.class.getDeclaredConstructor(String.class, String.class, String.class, booleanType, intType, markerType);
                    this.constructorRef = created;
                    Intrinsics.e("also(...)", created);
                    constructor = created;
                }

                if (deviceToken == null) {
                    throw Util.missingProperty("deviceToken", "device_token", reader);
                } else if (hardwareId == null) {
                    throw Util.missingProperty("hardwareId", "hardware_id", reader);
                } else if (appVersion == null) {
                    throw Util.missingProperty("appVersion", "app_version", reader);
                } else {
                    // Worked case: all three strings but no paused gives mask -1 with paused still
                    // false, and the defaults constructor supplies paused.
                    Object instance = constructor.newInstance(deviceToken, hardwareId, appVersion, paused, mask0, (Object)null);
                    Intrinsics.e("newInstance(...)", instance);
                    return (DeviceAuth)instance;
                }
            }
        } catch (Throwable throwable) {
            // Missing-property, null and reflection exceptions propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, DeviceAuth value) throws java.io.IOException {
        DeviceAuth auth = (DeviceAuth)value;
        Intrinsics.f("writer", writer);
        if (auth == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("device_token");
            this.stringAdapter.toJson(writer, auth.getDeviceToken());
            writer.name("hardware_id");
            this.stringAdapter.toJson(writer, auth.getHardwareId());
            writer.name("app_version");
            this.stringAdapter.toJson(writer, auth.getAppVersion());
            writer.name("paused");
            this.booleanAdapter.toJson(writer, auth.getPaused());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 32 matches the length of the label.
        StringBuilder $this$buildString$iv = new StringBuilder(32);
        $this$buildString$iv.append("GeneratedJsonAdapter(DeviceAuth)");
        String result = $this$buildString$iv.toString();
        Intrinsics.e("toString(...)", result);
        return result;
    }

    // Rethrows any throwable, checked reflection exceptions included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
