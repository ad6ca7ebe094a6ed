/*
 * Moshi adapter between a JSON object with name and sms_credits and a ConnectUser. fromJson reads
 * each key it recognises and records which properties it saw in a two-bit mask. It builds the
 * object directly when both appeared, and otherwise through the defaults constructor, which is
 * reflected once and cached. toJson writes name and then sms_credits.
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

public final class ConnectUserJsonAdapter extends JsonAdapter<ConnectUser> {
    public static final int $stable = 8;
    private volatile Constructor<ConnectUser> constructorRef;
    private final JsonAdapter<Double> doubleAdapter;
    private final Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public ConnectUserJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.f("moshi", moshi);
        this.options = Options.of("name", "sms_credits");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "name");
        // Primitive double adapter: sms_credits has to be a number and cannot be null.
        this.doubleAdapter = moshi.adapter(Double.TYPE, Collections.emptySet(), "smsCredits");
    }

    @Override
    public ConnectUser fromJson(JsonReader reader) {
        try {
            Intrinsics.f("reader", reader);
            int mask0 = -1;
            String name = null;
            // If sms_credits is absent, its bit stays set and the defaults constructor replaces
            // this initial 0.0.
            Double smsCredits = 0.0;
            reader.beginObject();

            while(reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            Double credits = this.doubleAdapter.fromJson(reader);
                            if (credits == null) {
                                // The error names both the Kotlin property smsCredits and the JSON
                                // key sms_credits, so the message points to the field as it was
                                // sent.
                                throw Util.unexpectedNull("smsCredits", "sms_credits", reader);
                            }

                            smsCredits = credits;
                            mask0 &= -3;
                        }
                    } else {
                        name = this.nullableStringAdapter.fromJson(reader);
                        // Bit 0 belongs to name and bit 1 to smsCredits, matching the options
                        // order.
                        mask0 &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            // Every property was read: use the primary constructor, else the one that fills in defaults.
            if (mask0 == -4) {
                return new ConnectUser(name, smsCredits);
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    Class doubleType = Double.TYPE;
                    Class[] parameterTypes = new Class[]{String.class, doubleType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                    Constructor created = ConnectUser.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = created;
                    Intrinsics.e("also(...)", created);
                    constructor = created;
                }

                // Worked case: {"name":"A"} leaves mask -2, so only smsCredits takes its default;
                // an empty object passes -1, and both properties take their defaults.
                Object instance = constructor.newInstance(name, smsCredits, mask0, (Object)null);
                Intrinsics.e("newInstance(...)", instance);
                return (ConnectUser)instance;
            }
        } catch (Throwable throwable) {
            // Lookup and parse exceptions propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ConnectUser value) throws java.io.IOException {
        ConnectUser user = (ConnectUser)value;
        Intrinsics.f("writer", writer);
        if (user == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("name");
            // A null name goes to the nullable adapter instead of being rejected.
            this.nullableStringAdapter.toJson(writer, user.getName());
            writer.name("sms_credits");
            this.doubleAdapter.toJson(writer, user.getSmsCredits());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 33 is exactly the length of the label.
        StringBuilder $this$buildString$iv = new StringBuilder(33);
        $this$buildString$iv.append("GeneratedJsonAdapter(ConnectUser)");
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
