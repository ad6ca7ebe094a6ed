/*
 * Checks ContentUriTrigger's equality: two triggers are equal, with equal hashes, only when both
 * the descendant flag and the URI match, and two URIs parsed from one string count as the same.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentUriTriggerTest {
    @Test
    public void equalOnlyForSameUriAndDescendantFlag() {
        Uri uri = Uri.parse("content://sms/inbox");
        ContentUriTrigger trigger = new ContentUriTrigger(true, uri);
        ContentUriTrigger same = new ContentUriTrigger(true, Uri.parse("content://sms/inbox"));
        assertEquals(trigger, same);
        assertEquals(trigger.hashCode(), same.hashCode());
        assertNotEquals(trigger, new ContentUriTrigger(false, uri));
        assertNotEquals(trigger, new ContentUriTrigger(true, Uri.parse("content://sms/sent")));
    }
}
