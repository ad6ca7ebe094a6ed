/*
 * Applies a single settings change from an untyped value: the mode given at construction picks
 * which setting the value feeds, and the value is cast to the type that branch expects. Persisted
 * settings are written through the view model's SharedPreferences and then mirrored into the
 * matching state flow, so observers see the new value without rereading storage. The token branch
 * instead validates input, flips the shared status state to busy and hands work to a coroutine in
 * the view model's scope.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Handles one settings change per instance; mode picks the setting, and every branch returns
 * Unit.INSTANCE.
 */
public final class SettingsUpdateHandler implements Function1<Object, Unit> {
    public final GatewayViewModel viewModel;
    /**
     * Fixed for the instance's lifetime; 0 to 3 select a branch and any other value falls to the
     * poll-interval branch.
     */
    public final int mode;

    public SettingsUpdateHandler(GatewayViewModel viewModel, int mode) {

        this.mode = mode;
        this.viewModel = viewModel;

    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // Only true pauses sending; false leaves the current paused state untouched.
                if (((Boolean) obj).booleanValue()) {
                    this.viewModel.setSendingPaused(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean auto = ((Boolean) obj).booleanValue();
                GatewayViewModel gatewayViewModel = this.viewModel;
                // The preference is written before the state flow is set, and apply() queues the
                // disk write rather than blocking.
                SharedPreferences.Editor editor = gatewayViewModel.settings.prefs.edit();
                editor.putBoolean("auto_start", auto);
                editor.apply();
                gatewayViewModel.autoStartState.setValue((Boolean) obj);
                return Unit.INSTANCE;
            }
            case 2: {
                String token = (String) obj;
                GatewayViewModel gatewayViewModel2 = this.viewModel;
                MutableStateFlow<UiState> status = gatewayViewModel2.statusState;
                boolean busy = ((UiState) status.getValue()).busy;
                // While a request is in flight the token is dropped silently, with no status
                // message.
                if (!busy) {
                    String url = UrlUtils.normalize(gatewayViewModel2.endpoint());
                    // builds pointing at the blocked endpoint are rejected
                    boolean isBlocked = url.equals("https://blocked.invalid/");
                    if (!isBlocked) {
                        // The token is trimmed and lowercased with Locale.ROOT so matching does
                        // not depend on the device locale; for example " AbC12 " becomes "abc12"
                        // before the pattern check.
                        String key = StringsKt.trim(token).toString();
                        Locale locale = Locale.ROOT;
                        String lowerCase = key.toLowerCase(locale);
                        boolean matches = GatewayViewModel.TOKEN_PATTERN.matches(lowerCase);
                        if (matches) {
                            // Marking the state busy before launching stops a second submission
                            // from starting a parallel task.
                            status.setValue(UiState.copyWith(status.getValue(), true, null, false, false, 4));
                            // The task receives the normalized lowercase token, not the raw input.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(gatewayViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceTokenTask(gatewayViewModel2, lowerCase));
                            return Unit.INSTANCE;
                        }
                        status.setValue(UiState.copyWith(status.getValue(), false, "Invalid device token. Copy it again from samplegateway.example → Devices.", false, false, 5));
                    } else {
                        status.setValue(UiState.copyWith(status.getValue(), false, "This is not the official SampleGateway app build. Install the app provided by samplegateway.example.", false, false, 5));
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Integer slot = (Integer) obj;
                GatewayViewModel gatewayViewModel3 = this.viewModel;
                SharedPreferences store = gatewayViewModel3.settings.prefs;
                // A null slot clears the stored choice instead of saving a sentinel.
                if (slot == null) {
                    SharedPreferences.Editor editor = store.edit();
                    editor.remove("default_sim_slot");
                    editor.apply();
                } else {
                    SharedPreferences.Editor rawEditor = store.edit();
                    SharedPreferences.Editor editor = rawEditor;
                    int intValue = ((Number) slot).intValue();
                    editor.putInt("default_sim_slot", intValue);
                    editor.apply();
                }
                // Null is mapped to SimDefaults.NO_SLOT here, because the flow holds a value even
                // when nothing is stored.
                gatewayViewModel3.defaultSimSlotState.setValue(slot == null ? SimDefaults.NO_SLOT : slot);
                return Unit.INSTANCE;
            }
            default: {
                // A value that is not a Long throws ClassCastException here, before anything is
                // written.
                long interval = ((Long) obj).longValue();
                GatewayViewModel gatewayViewModel4 = this.viewModel;
                SharedPreferences store = gatewayViewModel4.settings.prefs;
                SharedPreferences.Editor rawEditor = store.edit();
                // the stored interval is kept between 3 and 60 seconds
                long clamped = RangesKt.coerceIn(interval, 3000L, 60000L);
                SharedPreferences.Editor editor = rawEditor;
                // With an input of 1000 the stored value is 3000, and 120000 becomes 60000; the
                // flow below receives the same clamped value.
                editor.putLong("poll_interval_ms", clamped);
                editor.apply();
                gatewayViewModel4.pollIntervalState.setValue(clamped);
                return Unit.INSTANCE;
            }
        }
    }
}
