/*
 * Moshi adapter between a JSON object with id, device_name and device_model and a ConnectDevice.
 * fromJson dispatches on the index from selectName through nested ifs, reads each value with the
 * matching adapter, and clears one mask bit for each property it sees. After endObject, the mask
 * chooses the direct constructor or the cached defaults constructor. toJson writes the three keys
 * in the order of the options table.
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

public final class ConnectDeviceJsonAdapter extends JsonAdapter<ConnectDevice> {
    public static final int $stable = 8;
    private volatile Constructor<ConnectDevice> constructorRef;
    private final JsonAdapter<Long> longAdapter;
    private final Options options;
    /**
     * Shared by device_name and device_model, which are both nullable Strings.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public ConnectDeviceJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.f("moshi", moshi);
        this.options = Options.of("id", "device_name", "device_model");
        Class<Long> type = Long.TYPE;
        this.longAdapter = moshi.adapter(type, Collections.emptySet(), "id");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "deviceName");
    }

    @Override
    public ConnectDevice fromJson(JsonReader reader) {
        try {
            Intrinsics.f("reader", reader);
            int mask0 = -1;
            // If id is absent, bit 0 stays set and the defaults constructor overrides this initial
            // 0L.
            Long id = 0L;
            String deviceName = null;
            String deviceModel = null;
            reader.beginObject();

            while(reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            // Index 2 is the last option, so no other non-negative index can reach
                            // this point.
                            if (selectName == 2) {
                                deviceModel = this.nullableStringAdapter.fromJson(reader);
                                mask0 &= -5;
                            }
                        } else {
                            deviceName = this.nullableStringAdapter.fromJson(reader);
                            mask0 &= -3;
                        }
                    } else {
                        id = this.longAdapter.fromJson(reader);
                        if (id == null) {
                            // id is read through the primitive long adapter, and a null result is
                            // rejected here instead of being stored.
                            throw Util.unexpectedNull("id", "id", reader);
                        }

                        mask0 &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            // Every property was read: use the primary constructor, else the one that fills in defaults.
            if (mask0 == -8) {
                return new ConnectDevice(id, deviceName, deviceModel);
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    Class longType = Long.TYPE;
                    Class markerType = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    Constructor created = ConnectDevice.class.getDeclaredConstructor(longType, String.class, String.class, Integer.TYPE, markerType);
                    this.constructorRef = created;
                    Intrinsics.e("also(...)", created);
                    constructor = created;
                }

                // Worked case: {"id": 5} gives mask -2; bits 1 and 2 stay set, so deviceName and
                // deviceModel take their defaults while id is 5.
                Object instance = constructor.newInstance(id, deviceName, deviceModel, mask0, (Object)null);
                Intrinsics.e("newInstance(...)", instance);
                return (ConnectDevice)instance;
            }
        } catch (Throwable throwable) {
            // Lookup and parse exceptions propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ConnectDevice value) throws java.io.IOException {
        ConnectDevice device = (ConnectDevice)value;
        Intrinsics.f("writer", writer);
        if (device == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            this.longAdapter.toJson(writer, device.getId());
            writer.name("device_name");
            // A null deviceName goes to the nullable adapter, which writes a JSON null that the
            // writer keeps or drops according to its serializeNulls setting.
            this.nullableStringAdapter.toJson(writer, device.getDeviceName());
            writer.name("device_model");
            this.nullableStringAdapter.toJson(writer, device.getDeviceModel());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 35 is exactly the length of the label.
        StringBuilder $this$buildString$iv = new StringBuilder(35);
        $this$buildString$iv.append("GeneratedJsonAdapter(ConnectDevice)");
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
