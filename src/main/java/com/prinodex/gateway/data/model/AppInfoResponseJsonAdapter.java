/*
 * Moshi adapter that turns a JSON object with success, update and notice into an AppInfoResponse,
 * and back. fromJson matches each key against the options table, reads the value with that
 * property's adapter from the constructor, and clears the property's bit in a mask. After the
 * object ends, the mask picks either the plain constructor or Kotlin's defaults constructor, which
 * is found by reflection once and cached in constructorRef. toJson writes all three keys in a
 * fixed order.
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

public final class AppInfoResponseJsonAdapter extends JsonAdapter<AppInfoResponse> {
    public static final int $stable = 8;
    /**
     * Volatile so a constructor looked up on one thread is seen by the others; two threads racing
     * here only repeat the same lookup.
     */
    private volatile Constructor<AppInfoResponse> constructorRef;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final Options options;
    private final JsonAdapter<NoticeInfo> nullableNoticeInfoAdapter;
    private final JsonAdapter<UpdateInfo> nullableUpdateInfoAdapter;

    public AppInfoResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.f("moshi", moshi);
        // This order fixes the indices selectName returns: 0 for success, 1 for update, 2 for
        // notice, and -1 for any other key.
        this.options = Options.of("success", "update", "notice");
        Class<Boolean> type = Boolean.TYPE;
        this.booleanAdapter = moshi.adapter(type, Collections.emptySet(), "success");
        this.nullableUpdateInfoAdapter = moshi.adapter(UpdateInfo.class, Collections.emptySet(), "update");
        this.nullableNoticeInfoAdapter = moshi.adapter(NoticeInfo.class, Collections.emptySet(), "notice");
    }

    @Override
    public AppInfoResponse fromJson(JsonReader reader) {
        try {
            Intrinsics.f("reader", reader);
            int mask0 = -1;
            // If success never appears, its mask bit stays set and the defaults constructor
            // overrides this initial false.
            Boolean success = false;
            UpdateInfo update = null;
            NoticeInfo notice = null;
            reader.beginObject();

            while(reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are skipped together with their values, so extra fields in
                        // the JSON do not break parsing.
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
                        update = this.nullableUpdateInfoAdapter.fromJson(reader);
                        // A JSON null here still clears bit 1, so an explicit null makes update
                        // null, while an absent key lets the defaults constructor choose.
                        mask0 &= -3;
                        break;
                    case 2:
                        notice = this.nullableNoticeInfoAdapter.fromJson(reader);
                        mask0 &= -5;
                    default:
                }
            }

            reader.endObject();
            // Every property was read: use the primary constructor, else the one that fills in defaults.
            if (mask0 == -8) {
                return new AppInfoResponse(success, update, notice);
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    Class booleanType = Boolean.TYPE;
                    // Matches the defaults constructor: the three property types, then the int
                    // mask, then the marker type that keeps its signature distinct.
                    Class[] parameterTypes = new Class[]{booleanType, UpdateInfo.class, NoticeInfo.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                    Constructor created = AppInfoResponse.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = created;
                    Intrinsics.e("also(...)", created);
                    constructor = created;
                }

                // Worked case: JSON with only success and notice leaves mask -1 & -2 & -5 = -6,
                // with bit 1 still set, so update takes its default; the marker argument is passed
                // as null.
                Object instance = constructor.newInstance(success, update, notice, mask0, (Object)null);
                Intrinsics.e("newInstance(...)", instance);
                return (AppInfoResponse)instance;
            }
        } catch (Throwable throwable) {
            // Reflection failures such as NoSuchMethodException or InvocationTargetException, and
            // parse errors, propagate as they are, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AppInfoResponse value) throws java.io.IOException {
        AppInfoResponse response = (AppInfoResponse)value;
        Intrinsics.f("writer", writer);
        if (response == null) {
            // A null value is refused; a caller that may pass null has to wrap this adapter with
            // nullSafe().
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("success");
            this.booleanAdapter.toJson(writer, response.getSuccess());
            writer.name("update");
            this.nullableUpdateInfoAdapter.toJson(writer, response.getUpdate());
            writer.name("notice");
            this.nullableNoticeInfoAdapter.toJson(writer, response.getNotice());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // The capacity of 37 is exactly the length of the appended label.
        StringBuilder $this$buildString$iv = new StringBuilder(37);
        $this$buildString$iv.append("GeneratedJsonAdapter(AppInfoResponse)");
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
