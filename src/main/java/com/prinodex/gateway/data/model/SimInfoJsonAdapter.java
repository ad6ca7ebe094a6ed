/*
 * Converts between a SimInfo and a JSON object with keys subscription_id, sim_slot, carrier_name
 * and phone_number. The two int keys share one int adapter, and carrier_name uses a String adapter
 * whose nulls are rejected; only phone_number may be null or absent. fromJson flags whether
 * phone_number was seen and checks the three required keys in order. It then builds through the
 * four-argument constructor, or, when phone_number is absent, through a reflective constructor
 * cached in constructorRef. toJson writes all four keys in that order.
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

public final class SimInfoJsonAdapter extends JsonAdapter<SimInfo> {
    /**
     * selectName indexes are 0 for subscription_id, 1 for sim_slot, 2 for carrier_name and 3 for
     * phone_number; bit n of the mask matches index n.
     */
    private final Options options = Options.of("subscription_id", "sim_slot", "carrier_name", "phone_number");
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Looked up on first need and reused; volatile so the stored constructor is visible across
     * threads.
     */
    private volatile Constructor<SimInfo> constructorRef;

    public SimInfoJsonAdapter(Moshi moshi) {
        Intrinsics.f("moshi", moshi);
        java.util.Set<java.lang.annotation.Annotation> noAnnotations = Collections.emptySet();
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "subscriptionId");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "carrierName");
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "phoneNumber");
    }

    @Override
    public SimInfo fromJson(JsonReader reader) {
        try {
            SimInfo result;
            Intrinsics.f("reader", reader);
            reader.beginObject();
            // Stays -1 unless phone_number is present in the JSON.
            int mask = -1;
            Integer subscriptionId = null;
            Integer simSlot = null;
            String carrierName = null;
            String phoneNumber = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    phoneNumber = (String) this.nullableStringAdapter.fromJson(reader);
                                    // Assigns rather than masks because bit 3 (value 8) is the
                                    // only bit that can change, and -9 is -1 without it; a present
                                    // null still counts as present.
                                    mask = -9;
                                }
                            } else {
                                carrierName = (String) this.stringAdapter.fromJson(reader);
                                if (carrierName == null) {
                                    // A JSON null for a required key fails immediately with
                                    // unexpectedNull.
                                    throw Util.unexpectedNull("carrierName", "carrier_name", reader);
                                }
                            }
                        } else {
                            simSlot = (Integer) this.intAdapter.fromJson(reader);
                            if (simSlot == null) {
                                throw Util.unexpectedNull("simSlot", "sim_slot", reader);
                            }
                        }
                    } else {
                        // Both int keys are read through the one intAdapter and unboxed later.
                        subscriptionId = (Integer) this.intAdapter.fromJson(reader);
                        if (subscriptionId == null) {
                            throw Util.unexpectedNull("subscriptionId", "subscription_id", reader);
                        }
                    }
                } else {
                    // Unknown keys are skipped along with their values.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -9 means phone_number appeared, so the plain constructor gets the value read,
            // possibly null; an object with only the other three keys keeps -1 and goes to the
            // reflective branch.
            if (mask == -9) {
                // Explicit nulls were already rejected, so a null local here means the key never
                // appeared; only the first missing key in this order is reported.
                if (subscriptionId == null) {
                    throw Util.missingProperty("subscriptionId", "subscription_id", reader);
                } else if (simSlot == null) {
                    throw Util.missingProperty("simSlot", "sim_slot", reader);
                } else if (carrierName != null) {
                    result = new SimInfo(subscriptionId.intValue(), simSlot.intValue(), carrierName, phoneNumber);
                    return result;
                } else {
                    throw Util.missingProperty("carrierName", "carrier_name", reader);
                }
            } else {
                // Missing properties take their defaults through the synthetic constructor.
                Constructor<SimInfo> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameters are the four property types, the int mask and the
                    // default-constructor marker.
                    constructor = SimInfo.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.e("also(...)", constructor);
                }
                // The int keys and carrier_name have no default, so their absence still fails on
                // this path.
                if (subscriptionId == null) {
                    throw Util.missingProperty("subscriptionId", "subscription_id", reader);
                } else if (simSlot == null) {
                    throw Util.missingProperty("simSlot", "sim_slot", reader);
                } else if (carrierName != null) {
                    // The mask of -1 reaches the constructor with bit 3 set while phoneNumber is
                    // passed as null; reflection unboxes the Integers for the int parameters.
                    Object instance = constructor.newInstance(subscriptionId, simSlot, carrierName, phoneNumber, mask, null);
                    Intrinsics.e("newInstance(...)", instance);
                    result = (SimInfo) instance;
                    return result;
                } else {
                    throw Util.missingProperty("carrierName", "carrier_name", reader);
                }
            }
        } catch (Throwable throwable) {
            // Reader, reflection and missing-property exceptions leave with their original type.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SimInfo value) throws java.io.IOException {
        SimInfo info = value;
        Intrinsics.f("writer", writer);
        if (info == null) {
            // Null values are refused; nullSafe wrapping is needed for nullable use.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("subscription_id");
        this.intAdapter.toJson(writer, Integer.valueOf(info.getSubscriptionId()));
        writer.name("sim_slot");
        this.intAdapter.toJson(writer, Integer.valueOf(info.getSimSlot()));
        writer.name("carrier_name");
        this.stringAdapter.toJson(writer, info.getCarrierName());
        writer.name("phone_number");
        // phone_number is written even when null, handed to the nullable adapter as is.
        this.nullableStringAdapter.toJson(writer, info.getPhoneNumber());
        writer.endObject();
    }

    public String toString() {
        // Capacity 29 matches the length of the appended text.
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(SimInfo)");
        String text = sb.toString();
        Intrinsics.e("toString(...)", text);
        return text;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the throwable unchanged; the declared return type exists
        // only for the throw sneakyThrow(...) call sites.
        throw (T) thrown;
    }
}
