package unnamed;

import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Handles one settings change per instance; mode picks the setting, and every branch returns
 * UnitValue.INSTANCE.
 */
public final class SettingsUpdateHandler implements ValueFunction {
    public final GatewayViewModel viewModel;
    public final int mode;

    public SettingsUpdateHandler(GatewayViewModel viewModel, int mode) {

        this.mode = mode;
        this.viewModel = viewModel;

    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 to 3 expect Boolean, Boolean, String and Integer; any other mode treats the
        // value as a Long, and a wrong type throws ClassCastException.
        switch (this.mode) {
            case 0: {
                // Only true pauses sending; false leaves the state unchanged.
                if (((Boolean) obj).booleanValue()) {
                    this.viewModel.setSendingPaused(true);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                boolean auto = ((Boolean) obj).booleanValue();
                GatewayViewModel gatewayViewModel = this.viewModel;
                PrefsEditor editor = (PrefsEditor) ((PrefsStore) gatewayViewModel.prefs.store).edit();
                editor.putBoolean("auto_start", auto);
                editor.apply();
                // The preference is written first; apply() saves to disk in the background, so the
                // flow can change before the write finishes.
                gatewayViewModel.autoStartFlow.update(null, (Boolean) obj);
                return UnitValue.INSTANCE;
            }
            case 2: {
                String token = (String) obj;
                GatewayViewModel gatewayViewModel2 = this.viewModel;
                StateHolder status = gatewayViewModel2.statusFlow;
                boolean busy = ((UiState) status.getValue()).busy;
                // While a request is busy, a new token is dropped without a message, so repeated
                // submits cannot start a second task.
                if (!busy) {
                    String url = UrlUtils.normalize(gatewayViewModel2.endpoint());
                    // builds pointing at the blocked endpoint are rejected
                    boolean isBlocked = url.equals("https://blocked.invalid/");
                    if (!isBlocked) {
                        String key = StringExtensions.trim(token).toString();
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT keeps lowercasing the same on every device, so the match
                        // does not depend on the user's language.
                        String lowerCase = key.toLowerCase(locale);
                        boolean matches = GatewayViewModel.EMPTY_KEY.matches(lowerCase);
                        if (matches) {
                            // Busy is set before the task starts, so the check above blocks a
                            // second submit.
                            status.update(null, UiState.copyWith((UiState) status.getValue(), true, null, false, false, 4));
                            Coroutines.launch(ViewModelScopes.of(gatewayViewModel2), null, null, new DeviceTokenTask(gatewayViewModel2, lowerCase, null), 3);
                            return UnitValue.INSTANCE;
                        }
                        status.update(null, UiState.copyWith((UiState) status.getValue(), false, "Invalid device token. Copy it again from samplegateway.example → Devices.", false, false, 5));
                    } else {
                        status.update(null, UiState.copyWith((UiState) status.getValue(), false, "This is not the official SampleGateway app build. Install the app provided by samplegateway.example.", false, false, 5));
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                Integer slot = (Integer) obj;
                GatewayViewModel gatewayViewModel3 = this.viewModel;
                PrefsStore store = (PrefsStore) gatewayViewModel3.prefs.store;
                // A null slot removes the key, and the flow gets SimDefaults.NO_SLOT instead.
                if (slot == null) {
                    PrefsEditor editor = (PrefsEditor) store.edit();
                    editor.remove("default_sim_slot");
                    editor.apply();
                } else {
                    SharedPreferences.Editor rawEditor = store.edit();
                    PrefsEditor editor = (PrefsEditor) rawEditor;
                    int intValue = ((Number) slot).intValue();
                    editor.putInt("default_sim_slot", intValue);
                    editor.apply();
                }
                gatewayViewModel3.simSlotFlow.update(null, slot == null ? SimDefaults.NO_SLOT : slot);
                return UnitValue.INSTANCE;
            }
            default: {
                long interval = ((Long) obj).longValue();
                GatewayViewModel gatewayViewModel4 = this.viewModel;
                PrefsStore store = (PrefsStore) gatewayViewModel4.prefs.store;
                SharedPreferences.Editor rawEditor = store.edit();
                // the stored interval is kept between 3 and 60 seconds
                long clamped = RangeUtil.coerceIn(interval, 3000L, 60000L);
                PrefsEditor editor = (PrefsEditor) rawEditor;
                editor.putLong("poll_interval_ms", clamped);
                editor.apply();
                gatewayViewModel4.pollIntervalFlow.update(null, Long.valueOf(interval));
                return UnitValue.INSTANCE;
            }
        }
    }
}
