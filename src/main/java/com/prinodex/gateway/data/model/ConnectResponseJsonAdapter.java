/*
 * Moshi adapter for the connect reply: success, message, device, user, poll_interval_ms and
 * max_per_minute map to a ConnectResponse, and back. The nested device and user objects are parsed
 * by the ConnectDevice and ConnectUser adapters obtained from the same Moshi, so one fromJson call
 * reads the whole reply. Each key that is read clears one of six mask bits. If all six are cleared
 * the plain constructor is used; otherwise the cached defaults constructor is used. toJson writes
 * every key in options order.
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

public final class ConnectResponseJsonAdapter extends JsonAdapter<ConnectResponse> {
    public static final int $stable = 8;
    private volatile Constructor<ConnectResponse> constructorRef;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final Options options;
    private final JsonAdapter<ConnectDevice> nullableConnectDeviceAdapter;
    private final JsonAdapter<ConnectUser> nullableConnectUserAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    /**
     * These boxed Long and Integer adapters accept JSON null, unlike the primitive adapter used
     * for success.
     */
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public ConnectResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.f("moshi", moshi);
        // Indices 0 to 5 follow this order and map to the mask bits 1, 2, 4, 8, 16 and 32 that
        // fromJson clears.
        this.options = Options.of("success", "message", "device", "user", "poll_interval_ms", "max_per_minute");
        Class<Boolean> type = Boolean.TYPE;
        this.booleanAdapter = moshi.adapter(type, Collections.emptySet(), "success");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "message");
        this.nullableConnectDeviceAdapter = moshi.adapter(ConnectDevice.class, Collections.emptySet(), "device");
        this.nullableConnectUserAdapter = moshi.adapter(ConnectUser.class, Collections.emptySet(), "user");
        this.nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "pollIntervalMs");
        this.nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "maxPerMinute");
    }

    @Override
    public ConnectResponse fromJson(JsonReader reader) {
        try {
            Intrinsics.f("reader", reader);
            int mask0 = -1;
            // When success is absent, its bit stays set and the defaults constructor replaces this
            // initial false.
            Boolean success = false;
            String message = null;
            ConnectDevice device = null;
            ConnectUser user = null;
            Long pollIntervalMs = null;
            Integer maxPerMinute = null;
            reader.beginObject();

            while(reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        success = this.booleanAdapter.fromJson(reader);
                        if (success == null) {
                            throw Util.unexpectedNull("success", "success", reader);
                        }

                        mask0 &= -2;
                        break;
                    case 1:
                        message = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        // The nested object is consumed in full here, so afterwards the reader is
                        // positioned at this object's next key.
                        device = this.nullableConnectDeviceAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        user = this.nullableConnectUserAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        // A present null still clears bit 4, so an explicit null keeps
                        // pollIntervalMs null, while an absent key takes the default.
                        pollIntervalMs = this.nullableLongAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                    case 5:
                        maxPerMinute = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -33;
                    default:
                }
            }

            reader.endObject();
            // Every property was read: use the primary constructor, else the one that fills in defaults.
            if (mask0 == -64) {
                return new ConnectResponse(success, message, device, user, pollIntervalMs, maxPerMinute);
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    Class booleanType = Boolean.TYPE;
                    Class markerType = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    // Long.class and Integer.class, not the primitive types, because these two
                    // properties are nullable; the list must match exactly, or
                    // getDeclaredConstructor throws NoSuchMethodException.
                    Constructor created = ConnectResponse.class.getDeclaredConstructor(booleanType, String.class, ConnectDevice.class, ConnectUser.class, Long.class, Integer.class, Integer.TYPE, markerType);
                    this.constructorRef = created;
                    Intrinsics.e("also(...)", created);
                    constructor = created;
                }

                // Worked case: a reply with only success and message leaves mask -1 & -2 & -3 =
                // -4; bits 2 to 5 stay set, so device, user, pollIntervalMs and maxPerMinute take
                // their defaults.
                Object instance = constructor.newInstance(success, message, device, user, pollIntervalMs, maxPerMinute, mask0, (Object)null);
                Intrinsics.e("newInstance(...)", instance);
                return (ConnectResponse)instance;
            }
        } catch (Throwable throwable) {
            // NoSuchMethodException from the lookup and JsonDataException from parsing both
            // propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ConnectResponse value) throws java.io.IOException {
        ConnectResponse response = (ConnectResponse)value;
        Intrinsics.f("writer", writer);
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("success");
            this.booleanAdapter.toJson(writer, response.getSuccess());
            writer.name("message");
            this.nullableStringAdapter.toJson(writer, response.getMessage());
            writer.name("device");
            this.nullableConnectDeviceAdapter.toJson(writer, response.getDevice());
            writer.name("user");
            this.nullableConnectUserAdapter.toJson(writer, response.getUser());
            writer.name("poll_interval_ms");
            this.nullableLongAdapter.toJson(writer, response.getPollIntervalMs());
            writer.name("max_per_minute");
            this.nullableIntAdapter.toJson(writer, response.getMaxPerMinute());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 37 equals the length of the label.
        StringBuilder $this$buildString$iv = new StringBuilder(37);
        $this$buildString$iv.append("GeneratedJsonAdapter(ConnectResponse)");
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
