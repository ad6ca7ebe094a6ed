/*
 * Serves several unrelated roles in one class: the constructor used fixes kind and decides what
 * primary and secondary hold, and each method casts those two fields to the types its role
 * expects, so casts fail when a method is used on an instance built for another role. Built from a
 * ContextWrapper, it lists active SIM subscriptions and maps 1-based slot numbers to subscription
 * ids, gated by phone permissions. Other constructors give a class-keyed registry of wrappers and
 * constructors, weak listener maps failed with a Status, a font-result poster, a pair of tracked
 * sets, a regex match range, a key=value list printer and a lazily built input method manager.
 */
package unnamed;

import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import com.google.android.gms.common.api.Status;
import com.prinodex.gateway.data.model.SimInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

public final class SimInfoHolder {
    // Selects which role this instance plays and how primary/secondary are interpreted.
    public final int kind;
    /**
     * Role-dependent: for example the constructors map for kind 7, a ContextWrapper for kind 8, a
     * Matcher for kind 5; kind 11 leaves both fields null.
     */
    public Object primary;
    /**
     * Role-dependent partner of primary: the wrappers map for kind 7, the SubscriptionManager for
     * kind 8, the Handler for kind 2.
     */
    public Object secondary;

    public SimInfoHolder(View view) {
        kind = 0;
        this.primary = view;
        // Kotlin's lazy defers building the value until the first getInputMethodManager call,
        // which then reuses it.
        this.secondary = LazyKt.lazy(new IndexedFunction(15, this));
    }

    public SimInfoHolder(int kind) {
        this.kind = kind;
        // Kinds 4, 7, 9, 10 and 11 get dedicated setups; every other value falls to the default
        // pair of TrackedSet(3) used by isTracked, updateRecord and hasPendingEntries.
        switch (kind) {
            case 4:
                this.primary = new ArrayList();
                new FragmentRecordStore();
                new InflaterFactory(this);
                this.secondary = new AtomicInteger();
                Collections.synchronizedMap(new HashMap());
                Collections.synchronizedMap(new HashMap());
                Collections.synchronizedMap(new HashMap());
                new LifecycleCallbacksDispatcher(this);
                new CopyOnWriteArrayList();
                new ArrayDeque();
                new ManagerRunnable(5, this);
                break;
            case 7:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
            case 9:
                Reference<?>[] references = new Reference[16];
                this.primary = new ReferenceTable(references);
                this.secondary = new ReferenceQueue();
                break;
            case 10:
                // Weak keys let the maps drop listeners nothing else references; notifyListeners
                // locks each synchronized wrapper while copying it.
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                break;
            case 11:
                break;
            default:
                this.primary = new TrackedSet(3);
                this.secondary = new TrackedSet(3);
                break;
        }
    }

    public SimInfoHolder(BaseComponent component) {
        kind = 1;
        this.secondary = component;
        this.primary = new ComponentWrapper(component);
    }

    public SimInfoHolder(Matcher primary, String input) {
        kind = 5;
        // The Kotlin intrinsic throws when input is null, before any field is set.
        Intrinsics.checkNotNullParameter(input, "input");
        this.primary = primary;
        this.secondary = input;
    }

    public SimInfoHolder(FontRequestCallback callback, Handler handler) {
        kind = 2;
        this.primary = callback;
        this.secondary = handler;
    }

    public SimInfoHolder(Object wrapInternalList) {
        kind = 6;
        this.secondary = wrapInternalList;
        this.primary = new ArrayList();
    }

    public SimInfoHolder(RegistrySnapshot sourceMap) {
        kind = 7;
        // Copies are taken so registrations on this instance leave the snapshot's maps unchanged.
        this.primary = new HashMap(sourceMap.constructors);
        this.secondary = new HashMap(sourceMap.wrappers);
    }

    public SimInfoHolder(ContextWrapper context) {
        kind = 8;
        Intrinsics.checkNotNullParameter(context, "context");
        this.primary = context;
        // getSystemService may return null; getSimInfoList and getSubscriptionIdForSlot check for
        // that before use.
        this.secondary = (SubscriptionManager) context.getSystemService(SubscriptionManager.class);
    }

    // ---- Registration / wrapping ----

    public void registerWrapper(WrapperEntry wrapper) throws GeneralSecurityException {
        StringBuilder sb;
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class<?> wrapperClass = wrapper.inputClass();
        HashMap wrappers = (HashMap) this.secondary;
        if (!wrappers.containsKey(wrapperClass)) {
            wrappers.put(wrapperClass, wrapper);
            return;
        }
        WrapperEntry existing = (WrapperEntry) wrappers.get(wrapperClass);
        // A repeat registration is accepted only when both objects consider each other equal;
        // anything else for an already used input class is rejected with GeneralSecurityException,
        // leaving the first entry in place.
        if (existing.equals(wrapper) && wrapper.equals(existing)) {
            return;
        }
        sb = new StringBuilder();
        sb.append("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type");
        sb.append(wrapperClass);
        throw new GeneralSecurityException(sb.toString());
    }

    public void registerConstructor(ConstructorEntry constructor) throws GeneralSecurityException {
        StringBuilder sb;
        // Constructors are keyed by the pair of their key class and PrimitiveKind.class, so two
        // constructors for the same key class collide. A null constructor throws on the field
        // access here.
        ConstructorIndex inputClassObject = new ConstructorIndex(constructor.keyClass, PrimitiveKind.class);
        HashMap constructors = (HashMap) this.primary;
        if (!constructors.containsKey(inputClassObject)) {
            constructors.put(inputClassObject, constructor);
            return;
        }
        ConstructorEntry existing = (ConstructorEntry) constructors.get(inputClassObject);
        if (existing.equals(constructor) && constructor.equals(existing)) {
            return;
        }
        sb = new StringBuilder();
        sb.append("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
        sb.append(inputClassObject);
        throw new GeneralSecurityException(sb.toString());
    }

    public void notifyListeners(boolean dataChanged, Status status) {
        HashMap pendingResults;
        // Each synchronized map is copied while holding its own lock, because the copy constructor
        // iterates it and a synchronized map must be locked during iteration; the loops then run
        // on the copies with no lock held.
        synchronized ((Map) this.primary) {
            pendingResults = new HashMap((Map) this.primary);
        }

        HashMap completionSources;
        synchronized ((Map) this.secondary) {
            completionSources = new HashMap((Map) this.secondary);
        }

        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (dataChanged || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // With dataChanged true every completion source is failed; otherwise only those mapped to
        // true. Each gets a StatusException wrapping the given status through trySetException.
        for (Map.Entry entry : (Set<Map.Entry>) completionSources.entrySet()) {
            if (!dataChanged && !((Boolean) entry.getValue()).booleanValue()) {
                continue;
            }
            ((CompletionSource) entry.getKey()).trySetException(new StatusException(status));
        }
    }

    public void throwNotAttached() {
        throw new IllegalStateException("FragmentManager has not been attached to a host.");
    }

    public void dispatchMessage(FontResult result) {
        int i = result.status;
        // Status 0 posts a success task carrying the typeface; any other status posts a failure
        // task with that code. Posting runs the callback on the handler's thread rather than the
        // caller's.
        if (i == 0) {
            ((Handler) this.secondary).post(new CallbackTask((FontRequestCallback) this.primary, 2, result.typeface));
        } else {
            ((Handler) this.secondary).post(new FailureTask((FontRequestCallback) this.primary, i));
        }
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((Lazy) this.secondary).getValue();
    }

    public boolean hasPendingEntries() {
        // True when either tracked set still holds an item.
        return (((ItemSet) ((TrackedSet) this.secondary).items).isEmpty() && ((ItemSet) ((TrackedSet) this.primary).items).isEmpty()) ? false : true;
    }

    public void appendPair(String key, Object value) {
        ((ArrayList) this.primary).add(key + "=" + value);
    }

    // ---- SIM info ----

    public List<SimInfo> getSimInfoList() {
        // An empty list is returned when permissions are missing or no SubscriptionManager exists;
        // a SecurityException from the query also leaves the list empty, giving an empty result.
        List subscriptions = CollectionsKt.emptyList();
        if (hasSimPermissions()) {
            SubscriptionManager subscriptionManager = (SubscriptionManager) this.secondary;
            if (subscriptionManager != null) {
                try {
                    List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    if (activeSubscriptionInfoList != null) {
                        subscriptions = activeSubscriptionInfoList;
                    }
                } catch (SecurityException e) {
                }
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(subscriptions, 10));
                Iterator iterator = subscriptions.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int position = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SubscriptionInfo subscriptionInfo = (SubscriptionInfo) next;
                    // getSimSlotIndex is 0-based, so adding 1 gives a 1-based slot; a negative
                    // index such as -1 becomes 0 and is replaced by the subscription's 1-based
                    // position, so the second entry would get 2.
                    int simSlotIndex = subscriptionInfo.getSimSlotIndex() + 1;
                    if (simSlotIndex <= 0) {
                        simSlotIndex = position;
                    }
                    CharSequence displayName = subscriptionInfo.getDisplayName();
                    String carrierName;
                    if (displayName != null) {
                        carrierName = StringsKt.trim(displayName.toString()).toString();
                    } else {
                        carrierName = null;
                    }
                    // The display name is rejected when null, blank or equal to "SIM" ignoring
                    // case; the trimmed carrier name is tried next.
                    if (carrierName == null || StringsKt.isBlank(carrierName) || StringsKt.equals(carrierName, "SIM", true)) {
                        CharSequence networkName = subscriptionInfo.getCarrierName();
                        String operatorName;
                        if (networkName != null) {
                            operatorName = StringsKt.trim(networkName.toString()).toString();
                        } else {
                            operatorName = null;
                        }
                        if (operatorName == null || StringsKt.isBlank(operatorName)) {
                            // No usable names: fall back to known operators by MCC+MNC
                            String mccString = subscriptionInfo.getMccString();
                            if (mccString == null) {
                                // Missing codes become empty strings so the concatenation always
                                // yields a key; with both missing the key is empty and the default
                                // branch applies.
                                mccString = "";
                            }
                            String mncString = subscriptionInfo.getMncString();
                            if (mncString == null) {
                                mncString = "";
                            }
                            switch (mccString.concat(mncString)) {
                                case "47001":
                                    carrierName = "Grameenphone";
                                    break;
                                case "47002":
                                    carrierName = "Robi";
                                    break;
                                case "47003":
                                    carrierName = "Banglalink";
                                    break;
                                case "47004":
                                    carrierName = "Teletalk";
                                    break;
                                case "47007":
                                    carrierName = "Airtel";
                                    break;
                                default:
                                    // Only a null or blank name becomes "Carrier"; a rejected
                                    // "SIM"-style name survives. Example: display name " sim "
                                    // with a blank carrier name and an unlisted code ends as
                                    // "sim".
                                    if (carrierName == null || StringsKt.isBlank(carrierName)) {
                                        carrierName = "Carrier";
                                    }
                                    break;
                            }
                        } else {
                            carrierName = operatorName;
                        }
                    }

                    String phoneNumber = null;
                    // getPhoneNumber exists from API 33; a blank result or SecurityException
                    // leaves the number null so getNumber is tried next.
                    if (Build.VERSION.SDK_INT >= 33) {
                        try {
                            String reportedNumber = subscriptionManager.getPhoneNumber(subscriptionInfo.getSubscriptionId());
                            Intrinsics.checkNotNullExpressionValue(reportedNumber, "getPhoneNumber(...)");
                            if (!StringsKt.isBlank(reportedNumber)) {
                                phoneNumber = reportedNumber;
                            }
                        } catch (SecurityException e) {
                        }
                    }
                    if (phoneNumber == null) {
                        String number = subscriptionInfo.getNumber();
                        if (number != null && !StringsKt.isBlank(number)) {
                            phoneNumber = number;
                        }
                    }
                    // Each entry keeps the subscription id, the 1-based slot, the chosen name and
                    // a possibly null number.
                    arrayList.add(new SimInfo(subscriptionInfo.getSubscriptionId(), simSlotIndex, carrierName, phoneNumber));
                    index = position;
                }
                return arrayList;
            }
        }
        return subscriptions;
    }

    public boolean isTracked(TrackedNode node, boolean z) {
        ItemSet pendingAnimations = (ItemSet) ((TrackedSet) this.primary).items;
        boolean contains = pendingAnimations.contains(node);
        // With z true only the primary set counts; with z false membership in either set does.
        if (!z) {
            if (contains || ((ItemSet) ((TrackedSet) this.secondary).items).contains(node)) {
                return true;
            }
            return false;
        }
        return contains;
    }

    public void updateRecord(TrackedNode node, boolean z) {
        TrackedSet enqueueAnimation = (TrackedSet) this.secondary;
        TrackedSet pendingAnimations = (TrackedSet) this.primary;
        // With z true the node goes into both sets; otherwise it is added to the secondary set
        // only when the primary set does not already hold it.
        if (z) {
            pendingAnimations.add(node);
            enqueueAnimation.add(node);
            return;
        }
        ItemSet pendingItems = (ItemSet) pendingAnimations.items;
        if (!pendingItems.contains(node)) {
            enqueueAnimation.add(node);
        }
    }

    public Integer getSubscriptionIdForSlot(int slotIndex) {
        Iterable serviceable;
        if (hasSimPermissions()) {
            SubscriptionManager subscriptionManager = (SubscriptionManager) this.secondary;
            if (subscriptionManager != null) {
                try {
                    Iterable activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    if (activeSubscriptionInfoList != null) {
                        serviceable = activeSubscriptionInfoList;
                    } else {
                        serviceable = CollectionsKt.emptyList();
                    }
                } catch (SecurityException e) {
                    return null;
                }

                Iterator<?> iterator = serviceable.iterator();
                SubscriptionInfo found = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // slotIndex is 1-based as in getSimInfoList, so slotIndex 2 matches a
                    // subscription whose getSimSlotIndex is 1, and the first match wins; unlike
                    // getSimInfoList, no list-position fallback applies.
                    if (((SubscriptionInfo) next).getSimSlotIndex() + 1 == slotIndex) {
                        found = (SubscriptionInfo) next;
                        break;
                    }
                }
                // Null covers every failure: no match, missing permissions, no manager or a
                // SecurityException.
                return found != null ? Integer.valueOf(found.getSubscriptionId()) : null;
            }
            return null;
        }
        return null;
    }

    public boolean hasSimPermissions() {
        // 0 is PackageManager.PERMISSION_GRANTED; READ_PHONE_STATE is required on every API level,
        // and READ_PHONE_NUMBERS as well from API 30.
        boolean granted = ContextCompat.checkSelfPermission((ContextWrapper) this.primary, "android.permission.READ_PHONE_STATE") == 0;
        boolean hasPhoneNumbersPermission = true;
        if (Build.VERSION.SDK_INT >= 30 && ContextCompat.checkSelfPermission((ContextWrapper) this.primary, "android.permission.READ_PHONE_NUMBERS") != 0) {
            hasPhoneNumbersPermission = false;
        }
        return granted && hasPhoneNumbersPermission;
    }


    public IntRange getMatchRange() {
        Matcher matcher = (Matcher) this.primary;
        // until makes the range end-exclusive like Matcher.end(), so a match over 3 to 6 gives
        // 3..5; Matcher.start() throws IllegalStateException when no match has been made.
        return RangesKt.until(matcher.start(), matcher.end());
    }

    @Override
    public String toString() {
        switch (kind) {
            case 4:
                // Kind 4 prints its identity hash in hex, followed by the fixed text "null".
                return new StringBuilder(128).append("FragmentManager{").append(Integer.toHexString(System.identityHashCode(this))).append(" in ").append("null").append("}}").toString();
            case 6:
                StringBuilder buffer = new StringBuilder(100);
                buffer.append(this.secondary.getClass().getSimpleName());
                buffer.append('{');
                ArrayList list = (ArrayList) this.primary;
                int size = list.size();
                // Separators go only between entries, so an empty list prints as "Name{}".
                for (int i = 0; i < size; i++) {
                    buffer.append((String) list.get(i));
                    if (i < size - 1) {
                        buffer.append(", ");
                    }
                }
                buffer.append('}');
                return buffer.toString();
            default:
                return super.toString();
        }
    }
}
