package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import com.google.android.gms.common.api.Status;
import com.prinodex.gateway.data.model.SimInfo;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class SimInfoHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SimInfoHolder simManager(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS");
        }
        SubscriptionManager manager = app.getSystemService(SubscriptionManager.class);
        shadowOf(manager).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).setDisplayName("  Robi Axiata ")
                        .setNumber("+8801811000000").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(12).setSimSlotIndex(1).setDisplayName("sim").setCarrierName(" ")
                        .setMcc("470").setMnc("01").setNumber(" ").buildSubscriptionInfo());
        shadowOf(manager).setPhoneNumber(11, "");
        shadowOf(manager).setPhoneNumber(12, "");
        return new SimInfoHolder(app);
    }

    @Test
    public void simListNamesCarriersAndSlotsOneBased() {
        // Second SIM: generic "SIM" name and blank carrier, so the operator comes from MCC+MNC.
        assertEquals(List.of(new SimInfo(11, 1, "Robi Axiata", "+8801811000000"),
                new SimInfo(12, 2, "Grameenphone", null)), simManager(true).getSimInfoList());
    }

    @Test
    public void subscriptionIdForOneBasedSlot() {
        SimInfoHolder sims = simManager(true);
        assertEquals(Integer.valueOf(12), sims.getSubscriptionIdForSlot(2));
        assertNull(sims.getSubscriptionIdForSlot(3));
    }

    @Test
    public void withoutPhonePermissionsNothingIsRead() {
        SimInfoHolder sims = simManager(false);
        assertFalse(sims.hasSimPermissions());
        assertTrue(sims.getSimInfoList().isEmpty());
        assertNull(sims.getSubscriptionIdForSlot(1));
    }

    @Test
    public void viewHolderLooksUpInputMethodManagerLazily() {
        SimInfoHolder holder = new SimInfoHolder(new View(app));
        assertSame(app.getSystemService(InputMethodManager.class), holder.getInputMethodManager());
    }

    @Test
    public void fontResultIsDeliveredOnTheHandlerThread() {
        List<Object> delivered = new ArrayList<>();
        FontRequestCallback callback = new FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                delivered.add(typeface);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                delivered.add(reason);
            }
        };
        SimInfoHolder holder = new SimInfoHolder(callback, new Handler(Looper.getMainLooper()));
        holder.dispatchMessage(new FontResult(Typeface.DEFAULT, 0));
        holder.dispatchMessage(new FontResult(null, -3));
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.DEFAULT, -3), delivered);
    }

    @Test
    public void matchRangeAndToStringHelper() {
        Matcher matcher = Pattern.compile("b+").matcher("abbc");
        assertTrue(matcher.find());
        assertEquals("1..2", new SimInfoHolder(matcher, "abbc").getMatchRange().toString());
        SimInfoHolder helper = new SimInfoHolder(new StringBuilder());
        assertEquals("StringBuilder{}", helper.toString());
        helper.appendPair("a", 1);
        helper.appendPair("b", null);
        assertEquals("StringBuilder{a=1, b=null}", helper.toString());
    }

    @Test
    public void registryAcceptsOnlyEqualDuplicatesAndCopiesTheSnapshot() throws Exception {
        RegistrySnapshot snapshot = new RegistrySnapshot();
        SimInfoHolder registry = new SimInfoHolder(snapshot);
        WrapperEntry wrapper = new WrapperEntry(String.class);
        registry.registerWrapper(wrapper);
        registry.registerWrapper(wrapper);
        registry.registerConstructor(new ConstructorEntry(Integer.class));
        assertTrue(snapshot.wrappers.isEmpty());
        assertThrows(GeneralSecurityException.class, () -> registry.registerWrapper(new WrapperEntry(String.class)));
        assertThrows(GeneralSecurityException.class, () -> registry.registerConstructor(new ConstructorEntry(Integer.class)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void refreshFailsOnlyFlaggedCompletionSources() {
        SimInfoHolder listeners = new SimInfoHolder(10);
        CompletionSource flagged = new CompletionSource();
        CompletionSource unflagged = new CompletionSource();
        ((Map<Object, Boolean>) listeners.secondary).put(flagged, true);
        ((Map<Object, Boolean>) listeners.secondary).put(unflagged, false);
        listeners.notifyListeners(false, new Status(7));
        assertEquals(7, ((StatusException) flagged.exception).status.statusCode);
        assertNull(unflagged.exception);
        listeners.notifyListeners(true, new Status(8));
        assertEquals(8, ((StatusException) unflagged.exception).status.statusCode);
    }

    @Test
    public void trackedSets() {
        SimInfoHolder sets = new SimInfoHolder(3);
        TrackedNode queued = new TrackedNode();
        assertFalse(sets.hasPendingEntries());
        sets.updateRecord(queued, false);
        assertTrue(sets.hasPendingEntries() && sets.isTracked(queued, false));
        assertFalse(sets.isTracked(queued, true));
        sets.updateRecord(queued, true);
        assertTrue(sets.isTracked(queued, true));
    }
}
