/*
 * Checks each JSON model's Moshi adapter against three tables: exact round trips, the defaults
 * used when keys are absent, and the JsonDataException raised for missing required keys or for
 * nulls in non-null fields. Each test walks one table and gets the adapter from the class in
 * column 0, so covering a new model means adding rows, not methods. Objects that are read are
 * compared with the models' equals. Written JSON is compared as an exact string, so key order and
 * number format matter.
 */
package com.prinodex.gateway.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Every JSON model through real Moshi, which finds the adapters by @JsonClass.
 * Nested models (UpdateInfo, NoticeInfo, ConnectDevice, ConnectUser, JobItem) go through their
 * own adapters inside their parents'.
 */
public class JsonModelsTest {
    /**
     * Built with no adapters added, so each adapter comes from Moshi's lookup by class alone.
     */
    private final Moshi moshi = new Moshi.Builder().build();

    /**
     * Used by the AppInfoResponse row, which nests UPDATE and NOTICE and expects UPDATE_JSON and
     * NOTICE_JSON inside its own text.
     */
    private static final UpdateInfo UPDATE = new UpdateInfo(7, "1.7", "ab12", 2048L, "fixes", true);
    private static final NoticeInfo NOTICE = new NoticeInfo(3, "Hello", "Body");
    /**
     * Keys appear in the order the adapter writes them, because toJson output is compared
     * character for character. The long size 2048 is written without a decimal point.
     */
    private static final String UPDATE_JSON = "{\"version_code\":7,\"version_name\":\"1.7\",\"sha256\":\"ab12\",\"size\":2048,\"changelog\":\"fixes\",\"force\":true}";
    private static final String NOTICE_JSON = "{\"id\":3,\"title\":\"Hello\",\"message\":\"Body\"}";

    /** {class, object, the JSON it is written as and read from} */
    private static final Object[][] ROUND_TRIPS = {
        {AppInfoResponse.class, new AppInfoResponse(true, UPDATE, NOTICE),
            "{\"success\":true,\"update\":" + UPDATE_JSON + ",\"notice\":" + NOTICE_JSON + "}"},
        {ConnectResponse.class, new ConnectResponse(true, "ok", new ConnectDevice(9L, "Pixel", "P8"), new ConnectUser("Ann", 12.5), 5000L, 30),
            "{\"success\":true,\"message\":\"ok\",\"device\":{\"id\":9,\"device_name\":\"Pixel\",\"device_model\":\"P8\"},"
                + "\"user\":{\"name\":\"Ann\",\"sms_credits\":12.5},\"poll_interval_ms\":5000,\"max_per_minute\":30}"},
        {JobsResponse.class, new JobsResponse(true, Arrays.asList(new JobItem(41L, "+33612345678", "hi"), new JobItem(42L, "0612", "yo")), 20, 8, 4),
            "{\"success\":true,\"jobs\":[{\"id\":41,\"receiver_number\":\"+33612345678\",\"message\":\"hi\"},"
                + "{\"id\":42,\"receiver_number\":\"0612\",\"message\":\"yo\"}],\"max_per_minute\":20,\"latest_version_code\":8,\"notice_id\":4}"},
        {DeviceAuth.class, new DeviceAuth("gw_1", "hw", "1.0", true),
            "{\"device_token\":\"gw_1\",\"hardware_id\":\"hw\",\"app_version\":\"1.0\",\"paused\":true}"},
        {ErrorBody.class, new ErrorBody(true, "NOT_LINKED", "unlinked"), "{\"success\":true,\"error\":\"NOT_LINKED\",\"message\":\"unlinked\"}"},
        {QrPayload.class, new QrPayload("gw_abc"), "{\"token\":\"gw_abc\"}"},
        {ReportRequest.class, new ReportRequest("gw_1", "hw", "1.0", 41L, "failed", "NO_SERVICE", "+336"),
            "{\"device_token\":\"gw_1\",\"hardware_id\":\"hw\",\"app_version\":\"1.0\",\"job_id\":41,\"status\":\"failed\",\"error\":\"NO_SERVICE\",\"sim_number\":\"+336\"}"},
        {SimInfo.class, new SimInfo(5, 1, "Orange", "+336"), "{\"subscription_id\":5,\"sim_slot\":1,\"carrier_name\":\"Orange\",\"phone_number\":\"+336\"}"},
        {SimpleResponse.class, new SimpleResponse(true, "done"), "{\"success\":true,\"message\":\"done\"}"},
    };

    /** {class, JSON with keys left out (and one unknown key), what it reads as} */
    private static final Object[][] DEFAULTS = {
        {AppInfoResponse.class, "{}", new AppInfoResponse(false, null, null)},
        {ConnectResponse.class, "{\"device\":{},\"user\":{}}", new ConnectResponse(false, null, new ConnectDevice(0L, null, null), new ConnectUser(null, 0.0), null, null)},
        {JobsResponse.class, "{\"success\":true}", new JobsResponse(true, Collections.emptyList(), null, 0, 0)},
        {DeviceAuth.class, "{\"device_token\":\"t\",\"hardware_id\":\"h\",\"app_version\":\"v\"}", new DeviceAuth("t", "h", "v", false)},
        {ErrorBody.class, "{\"error\":\"E\"}", new ErrorBody(false, "E", null)},
        {NoticeInfo.class, "{\"title\":\"T\"}", new NoticeInfo(0, "T", "")},
        {QrPayload.class, "{\"extra\":{\"a\":[1,2]}}", new QrPayload("")},
        {ReportRequest.class, "{\"device_token\":\"t\",\"hardware_id\":\"h\",\"app_version\":\"v\",\"job_id\":1,\"status\":\"sent\"}",
            new ReportRequest("t", "h", "v", 1L, "sent", null, null)},
        {SimInfo.class, "{\"subscription_id\":2,\"sim_slot\":0,\"carrier_name\":\"C\"}", new SimInfo(2, 0, "C", null)},
        {SimpleResponse.class, "{}", new SimpleResponse(false, null)},
        {UpdateInfo.class, "{\"version_code\":3,\"changelog\":null}", new UpdateInfo(3, "", "", 0L, null, false)},
    };

    /** {class, JSON refused, part of Moshi's message (nulls for primitives name only the path)} */
    private static final Object[][] REFUSED = {
        {DeviceAuth.class, "{\"hardware_id\":\"h\",\"app_version\":\"v\"}", "Required value 'deviceToken' (JSON name 'device_token') missing"},
        {DeviceAuth.class, "{\"device_token\":\"t\",\"hardware_id\":\"h\",\"app_version\":\"v\",\"paused\":null}", "$.paused"},
        {JobItem.class, "{\"id\":1,\"receiver_number\":\"r\"}", "Required value 'message' missing"},
        {JobItem.class, "{\"id\":null,\"receiver_number\":\"r\",\"message\":\"m\"}", "$.id"},
        {ReportRequest.class, "{\"device_token\":\"t\",\"hardware_id\":\"h\",\"app_version\":\"v\",\"job_id\":1}", "Required value 'status' missing"},
        {ReportRequest.class, "{\"device_token\":\"t\",\"hardware_id\":\"h\",\"app_version\":\"v\",\"job_id\":null,\"status\":\"s\"}", "$.job_id"},
        {SimInfo.class, "{\"subscription_id\":2,\"sim_slot\":0}", "Required value 'carrierName' (JSON name 'carrier_name') missing"},
        {SimInfo.class, "{\"subscription_id\":2,\"sim_slot\":null,\"carrier_name\":\"C\"}", "$.sim_slot"},
        {AppInfoResponse.class, "{\"success\":null}", "$.success"},
        {ConnectResponse.class, "{\"device\":{\"id\":null}}", "$.device.id"},
        {ConnectResponse.class, "{\"user\":{\"sms_credits\":null}}", "$.user.sms_credits"},
        {ErrorBody.class, "{\"success\":null}", "$.success"},
        {JobsResponse.class, "{\"jobs\":null}", "Non-null value 'jobs' was null at $.jobs"},
        {JobsResponse.class, "{\"notice_id\":null}", "$.notice_id"},
        {NoticeInfo.class, "{\"title\":null}", "Non-null value 'title' was null at $.title"},
        {QrPayload.class, "{\"token\":null}", "Non-null value 'token' was null at $.token"},
        {SimpleResponse.class, "{\"success\":null}", "$.success"},
        {UpdateInfo.class, "{\"size\":null}", "$.size"},
    };

    /**
     * Rows hold the class as Object, so this cast is unchecked; it holds as long as column 0 is a
     * Class.
     */
    @SuppressWarnings("unchecked")
    private JsonAdapter<Object> adapter(Object type) {
        return moshi.adapter((Class<Object>) type);
    }

    @Test
    public void eachModelGoesToJsonAndBack() throws Exception {
        // For each row, writing row[1] must give exactly row[2], and reading row[2] must give an
        // object equal to row[1].
        for (Object[] row : ROUND_TRIPS) {
            JsonAdapter<Object> adapter = adapter(row[0]);
            // The assertion message names the class, so a failure shows which row broke.
            assertEquals(row[0] + " written", row[2], adapter.toJson(row[1]));
            assertEquals(row[0] + " read", row[1], adapter.fromJson((String) row[2]));
        }
    }

    @Test
    public void absentOptionalKeysTakeTheirDefaults() throws Exception {
        // For example, the UpdateInfo row reads version_code 3 and an explicit null changelog. It
        // expects empty strings for the absent version_name and sha256, size 0 and force false,
        // while changelog stays null.
        for (Object[] row : DEFAULTS) {
            // The QrPayload row also shows an unknown key holding a nested object being skipped,
            // with token falling back to an empty string.
            assertEquals(row[0] + " " + row[1], row[2], adapter(row[0]).fromJson((String) row[1]));
        }
    }

    @Test
    public void missingRequiredKeysAndNullsForNonNullFieldsAreRefused() {
        // There are two kinds of refusal. An absent required key gives Moshi's Required value
        // message. A null in a primitive field is checked only by its JSON path, such as
        // $.device.id inside a nested model.
        for (Object[] row : REFUSED) {
            // Fails with the row as the message if the read throws nothing, or throws something
            // other than JsonDataException.
            JsonDataException e = assertThrows(row[0] + " " + row[1], JsonDataException.class,
                () -> adapter(row[0]).fromJson((String) row[1]));
            // Matches a substring of Moshi's message and shows the full message if the check
            // fails.
            assertTrue(e.getMessage(), e.getMessage().contains((String) row[2]));
        }
    }
}
