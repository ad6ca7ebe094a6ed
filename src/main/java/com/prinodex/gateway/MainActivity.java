/*
 * Renders the app's one screen by hand into a vertical layout inside a scroll view. It shows the
 * pairing form or the dashboard, depending on the view model's configured flag. onCreate merges
 * the view model's state flows and UpdateChecker.state into one stream. Each emission runs
 * stateChanged, which lines up the configured flag with the stored pairing and redraws the whole
 * screen. Button actions either call the view model or UpdateChecker directly, or build a
 * SettingsUpdateHandler with a kind number. QR scanning is held in scanExecutor: a non-null value
 * means a scan is running, and stopScanning releases it.
 */
package com.prinodex.gateway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prinodex.gateway.data.model.SimInfo;
import com.prinodex.gateway.service.GatewayService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.BorderLine;
import unnamed.Borders;
import unnamed.ButtonComposables;
import unnamed.CardComposables;
import unnamed.CardStyles;
import unnamed.ColorPalette;
import unnamed.ComposeSlot;
import unnamed.CornerShapes;
import unnamed.DisposeAction;
import unnamed.EffectScope;
import unnamed.EmptyModifier;
import unnamed.ForwardingHandler;
import unnamed.GatewayViewModel;
import unnamed.ItemScope;
import unnamed.ScanCamera;
import unnamed.ScanResultCallback;
import unnamed.SettingsUpdateHandler;
import unnamed.SmsJob;
import unnamed.TextComposables;
import unnamed.TextFieldComposables;
import unnamed.ThemeLocals;
import unnamed.TypographyLocals;
import unnamed.TypographySet;
import unnamed.UiComposer;
import unnamed.UiState;
import unnamed.UpdateChecker;
import unnamed.UpdateNoticeContent;

/**
 * The app's screen: pairing (typed token or scanned QR code) until the device is paired, then the
 * dashboard with the gateway's state, counts, recent jobs, SIM cards, settings, unpair and the
 * update and notice cards. It composes again whenever the view model's state changes.
 */
public class MainActivity extends Activity implements ViewModelStoreOwner {
    /**
     * Poll intervals offered in settings, in milliseconds; the labels divide by 1000, giving 3 s,
     * 5 s, 15 s and 60 s.
     */
    private static final long[] POLL_CHOICES = {3000L, 5000L, 15000L, 60000L};

    /**
     * The activity holds its own view model store, so ViewModelProvider(this, …) keys the view
     * model to this activity; onDestroy clears it.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    /**
     * Collects the merged state flows on the main thread; onDestroy cancels it.
     */
    private final CoroutineScope uiScope = CoroutineScopeKt.MainScope();
    private GatewayViewModel viewModel;
    private UiComposer composer;
    /**
     * The token field's text lives here because each composition redraws the field from this
     * value; unpair resets it to empty.
     */
    private String typedToken = "";
    /**
     * Non-null exactly while the camera is scanning; scanning() reads this and nothing else.
     */
    private ExecutorService scanExecutor;
    /**
     * First press of Unpair only sets this flag, and the second press, on the confirm prompt,
     * really unpairs.
     */
    private boolean confirmUnpair;

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidViewModelFactory hands the application to the view model's constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(GatewayViewModel.class);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at density 2.0 this gives 32 px of padding on each side.
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        scroll.addView(root);
        setContentView(scroll);
        composer = new UiComposer(this, root);
        // The emitted values are ignored: an emission from any of these flows only signals that
        // something changed, and the screen then reads every current value again.
        Flow<?> changes = FlowKt.merge(viewModel.status, viewModel.configured, viewModel.connectionState,
                viewModel.serviceRunning, viewModel.serviceStatus, viewModel.sentToday, viewModel.failedToday,
                viewModel.pendingCount, viewModel.recentJobs, viewModel.simCards, viewModel.autoStart,
                viewModel.defaultSimSlot, viewModel.pollInterval, UpdateChecker.state);
        // launchIn ties the collection to uiScope, so cancelling that scope stops further calls to
        // stateChanged.
        FlowKt.launchIn(FlowKt.onEach(changes, (value, continuation) -> {
            stateChanged();
            return Unit.INSTANCE;
        }), uiScope);
        // The content lambda draws the whole screen; each recompose runs it again from the top.
        composer.setContent((c, changed) -> {
            screen(c);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels collection first, so no emission reaches stateChanged or the composer while the
        // activity is torn down.
        CoroutineScopeKt.cancel(uiScope, null);
        // Releases the camera and executor if a scan was still running.
        stopScanning();
        // Clears the view models only on a real finish, not on a configuration change.
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    /** The text on screen, for the app runner and tests. */
    public String screenText() {
        return composer.screenText();
    }

    /** Pairing ends with the pairing stored: the dashboard follows the stored state. */
    private void stateChanged() {
        // The stored pairing wins: if it says paired while configured is false, configured is set
        // to true and this same pass draws the dashboard.
        boolean paired = viewModel.settings.isPaired();
        // Writes only on a mismatch, so an emission of configuredState does not trigger a
        // redundant write.
        if (paired != viewModel.configured.getValue()) {
            viewModel.configuredState.setValue(paired);
        }
        // Redraws after every emission, whichever flow sent it.
        composer.recompose();
    }

    private void screen(UiComposer c) {
        if (viewModel.configured.getValue()) {
            dashboard(c);
        } else {
            pairing(c);
        }
    }

    // ---- pairing

    private void pairing(UiComposer c) {
        // The status is read again on each composition; busy disables both buttons and error shows
        // below them.
        UiState state = viewModel.status.getValue();
        heading("Pair this gateway", c);
        text("Enter the device token from samplegateway.example → Devices, or scan its QR code.", c);
        // While scanning, the token field and the Connect and Scan buttons are hidden and only
        // Cancel is shown.
        if (scanning()) {
            text("Point the camera at the pairing QR code.", c);
            ButtonComposables.textButton(() -> {
                stopScanning();
                return Unit.INSTANCE;
            }, ComposeSlot.CancelButton, c);
        } else {
            TextFieldComposables.textField(typedToken, value -> {
                typedToken = value;
                return Unit.INSTANCE;
            }, "Device token", c);
            // Passes the field's current text, even when it is empty, and does nothing else while
            // a request is busy.
            ButtonComposables.button(() -> submit(typedToken), !state.busy, label("Connect"), c);
            ButtonComposables.button(() -> {
                startScanning();
                return Unit.INSTANCE;
            }, !state.busy, label("Scan QR code"), c);
        }
        if (state.busy) {
            text("Connecting…", c);
        }
        if (state.error != null) {
            text(state.error, c);
        }
    }

    /**
     * Typed and scanned tokens both take this path: a SettingsUpdateHandler of kind 2 invoked with
     * the token.
     */
    private Unit submit(String token) {
        return new SettingsUpdateHandler(viewModel, 2).invoke(token);
    }

    private boolean scanning() {
        return scanExecutor != null;
    }

    /** The camera's frames are analysed on their own executor; a QR code's token goes to submit. */
    private void startScanning() {
        // A fresh single-thread executor per scan; assigning it is what makes scanning() true.
        scanExecutor = Executors.newSingleThreadExecutor();
        Function1<String, Unit> onToken = token -> {
            // Stops scanning before submitting, so a later frame with the same code cannot submit
            // it a second time.
            stopScanning();
            submit(token);
            // Scanning state is not a flow, so an explicit recompose is needed to bring back the
            // token form.
            composer.recompose();
            return Unit.INSTANCE;
        };
        // Raw QR values from the camera pass through the handlers wrapped here to
        // ScanResultCallback, which parses the JSON and calls onToken only for a non-empty token.
        ScanCamera.bind(scanExecutor, new ForwardingHandler(2, new ScanResultCallback(new ForwardingHandler(0, onToken))));
    }

    private void stopScanning() {
        // Does nothing when no scan is running, so onDestroy and Cancel can both call it.
        if (scanExecutor != null) {
            ((DisposeAction) new ForwardingHandler(1, scanExecutor).invoke(new EffectScope())).dispose();
            // Clearing the field marks the scan as ended for scanning().
            scanExecutor = null;
        }
    }

    // ---- dashboard

    private void dashboard(UiComposer c) {
        // Status and counters are read on each composition; the error line appears only when the
        // status carries one.
        UiState state = viewModel.status.getValue();
        heading("Gateway", c);
        text("Status: " + viewModel.serviceStatus.getValue(), c);
        text("Connection: " + viewModel.connectionState.getValue(), c);
        text("Service: " + (viewModel.serviceRunning.getValue() ? "running" : "stopped"), c);
        if (state.error != null) {
            text(state.error, c);
        }
        text("Sent today: " + viewModel.sentToday.getValue(), c);
        text("Failed today: " + viewModel.failedToday.getValue(), c);
        text("Pending: " + viewModel.pendingCount.getValue(), c);

        // The three callbacks dismiss the notice, start the update download, or run the install
        // again, each given this activity.
        UpdateNoticeContent.showUpdateNotice(UpdateChecker.state.getValue(),
                () -> {
                    UpdateChecker.dismissNotice(this);
                    return Unit.INSTANCE;
                },
                () -> {
                    UpdateChecker.startDownload(this);
                    return Unit.INSTANCE;
                },
                () -> {
                    UpdateChecker.installAgain(this);
                    return Unit.INSTANCE;
                }, EmptyModifier.INSTANCE, c, 0);
        ComposeSlot.SpacerTwelveDp.invoke(ItemScope.INSTANCE, c, 0);

        ComposeSlot.RecentActivityHeader.invoke(ItemScope.INSTANCE, c, 0);
        // An empty list shows the no-messages section and the loop below draws no cards.
        List<SmsJob> jobs = viewModel.recentJobs.getValue();
        if (jobs.isEmpty()) {
            ComposeSlot.NoMessagesSection.invoke(ItemScope.INSTANCE, c, 0);
        }
        for (SmsJob job : jobs) {
            // Example: receiver 123 in state SENT with no error code gives "123 · SENT"; with an
            // error code, " · " and the code are appended.
            String line = job.getReceiverNumber() + " · " + job.getState()
                    + (job.getErrorCode() != null ? " · " + job.getErrorCode() : "");
            card(c, line, job.getMessage());
        }
        ComposeSlot.SpacerTwentyFourDp.invoke(ItemScope.INSTANCE, c, 0);

        ComposeSlot.SimCardsHeader.invoke(ItemScope.INSTANCE, c, 0);
        List<SimInfo> sims = viewModel.simCards.getValue();
        if (sims.isEmpty()) {
            ComposeSlot.NoSimSection.invoke(ItemScope.INSTANCE, c, 0);
        }
        for (SimInfo sim : sims) {
            // Example: slot 1 with carrier name X gives the title "SIM 1 · X", with the phone
            // number as detail.
            card(c, "SIM " + sim.getSimSlot() + " · " + sim.getCarrierName(), sim.getPhoneNumber());
        }

        settings(state, c);
    }

    private void settings(UiState state, UiComposer c) {
        heading("Settings", c);
        // The pause flag comes from the view model's UiState, not from stored settings.
        text("Sending: " + (state.paused ? "paused" : "active"), c);
        if (state.paused) {
            // Resume calls the view model directly, while Pause goes through a
            // SettingsUpdateHandler of kind 0 with true.
            ButtonComposables.button(() -> {
                viewModel.setSendingPaused(false);
                return Unit.INSTANCE;
            }, true, label("Resume sending"), c);
        } else {
            ButtonComposables.button(() -> new SettingsUpdateHandler(viewModel, 0).invoke(true), true, label("Pause sending"), c);
        }

        boolean autoStart = viewModel.autoStart.getValue();
        text("Auto-start: " + (autoStart ? "on" : "off"), c);
        // Kind 1 receives the negation of the value read during this composition.
        ButtonComposables.button(() -> new SettingsUpdateHandler(viewModel, 1).invoke(!autoStart), true,
                label(autoStart ? "Turn auto-start off" : "Turn auto-start on"), c);

        Integer slot = viewModel.defaultSimSlot.getValue();
        text("Default SIM: " + (slot == null ? "automatic" : "SIM " + slot), c);
        // Kind 3 with null selects automatic SIM choice; the loop below passes 1 or 2.
        ButtonComposables.button(() -> new SettingsUpdateHandler(viewModel, 3).invoke(null), true, label("Automatic"), c);
        // SIM slots count from 1, as SimInfoHolder gives them.
        for (int i = 1; i <= 2; i++) {
            // A boxed copy for each button, because the lambda cannot capture the changing loop
            // variable i.
            Integer choice = i;
            ButtonComposables.button(() -> new SettingsUpdateHandler(viewModel, 3).invoke(choice), true, label("SIM " + i), c);
        }

        // Integer division: 15000 ms shows as "15 s".
        text("Poll interval: " + viewModel.pollInterval.getValue() / 1000 + " s", c);
        for (long choice : POLL_CHOICES) {
            // Kind 4 receives the interval in milliseconds.
            ButtonComposables.button(() -> new SettingsUpdateHandler(viewModel, 4).invoke(choice), true, label(choice / 1000 + " s"), c);
        }

        if (!confirmUnpair) {
            ButtonComposables.textButton(() -> {
                confirmUnpair = true;
                return Unit.INSTANCE;
            }, ComposeSlot.UnpairButton, c);
        } else {
            text("Unpair this device? The gateway stops and forgets its token.", c);
            ButtonComposables.textButton(() -> {
                unpair();
                return Unit.INSTANCE;
            }, ComposeSlot.UnpairButton, c);
            ButtonComposables.textButton(() -> {
                confirmUnpair = false;
                return Unit.INSTANCE;
            }, ComposeSlot.CancelDialogButton, c);
        }
    }

    /** Stops the service, forgets the pairing and returns to the pairing screen. */
    private void unpair() {
        // Asks GatewayService to stop through its ACTION_STOP intent before the pairing is
        // forgotten.
        startService(new Intent(this, GatewayService.class).setAction(GatewayService.ACTION_STOP));
        // Clears the stored pairing, then resets status and sets configured to false so the next
        // composition shows the pairing form.
        viewModel.settings.clearPairing();
        viewModel.statusState.setValue(new UiState());
        viewModel.configuredState.setValue(false);
        // Resets the confirm step and the typed token, so a later pairing starts with an empty
        // form.
        confirmUnpair = false;
        typedToken = "";
    }

    // ---- small pieces

    private static void card(UiComposer c, String title, String detail) {
        // Border and background come from the theme palette: a 1-unit outline border on the
        // surface color.
        ColorPalette colors = (ColorPalette) c.consume(ThemeLocals.COLORS);
        BorderLine border = Borders.create(1, colors.outline);
        CardComposables.card(androidx.compose.foundation.layout.c.a, CornerShapes.rounded(12), CardStyles.colors(colors.surface, c),
                CardStyles.elevation(62, 0), border, (scope, composer, changed) -> {
                    text(title, (UiComposer) composer);
                    // A null or empty detail draws the title alone, as for a SIM with no phone
                    // number.
                    if (detail != null && !detail.isEmpty()) {
                        text(detail, (UiComposer) composer);
                    }
                    return Unit.INSTANCE;
                }, c, 196614);
    }

    /**
     * Wraps a string as the button content slot; the composer arrives as Object and is cast.
     */
    private static Function3<Object, Object, Object, Unit> label(String text) {
        return (scope, composer, changed) -> {
            text(text, (UiComposer) composer);
            return Unit.INSTANCE;
        };
    }

    /**
     * Headings use the palette's heading color and the current primary typography style.
     */
    private static void heading(String text, UiComposer c) {
        ColorPalette colors = (ColorPalette) c.consume(ThemeLocals.COLORS);
        TextComposables.text(text, null, colors.heading, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((TypographySet) c.consume(TypographyLocals.CURRENT)).primaryStyle, c, 0, 0, 65530);
    }

    /**
     * Body text is drawn with the text composable's default color and style.
     */
    private static void text(String text, UiComposer c) {
        TextComposables.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
    }
}
