/*
 * Backs the gateway screens. It opens the secure settings store and the database, builds the SIM,
 * server and SMS-sending helpers, and exposes state as read-only StateFlows. Mutable flows hold
 * values this view model changes itself, service state comes from static flows on GatewayService,
 * and job counts come from Room queries that re-run whenever the sms_jobs table changes. When the
 * device is already paired, construction also starts the background service and scheduler.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.prinodex.gateway.data.db.AppDatabase;
import com.prinodex.gateway.data.db.AppDatabase_Impl;
import com.prinodex.gateway.data.model.SimInfo;
import com.prinodex.gateway.service.GatewayService;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GatewayViewModel extends AndroidViewModel {
    /**
     * Accepts only "gw_" followed by exactly 32 lowercase hex digits, anchored at both ends, so
     * uppercase hex, a missing prefix or trailing characters fail.
     */
    public static final Regex TOKEN_PATTERN = new Regex("^gw_[0-9a-f]{32}$");
    public final SecureStorage settings;
    public final AppDatabase database;
    public final SimInfoHolder simManager;
    public final ApiClient serverClient;
    public final SmsSender smsSender;
    public final MutableStateFlow<UiState> statusState;
    public final StateFlow<UiState> status;
    public final MutableStateFlow<Boolean> configuredState;
    public final StateFlow<Boolean> configured;
    public final StateFlow<ConnectionState> connectionState;
    public final StateFlow<Boolean> serviceRunning;
    public final StateFlow<String> serviceStatus;
    public final StateFlow<Integer> sentToday;
    public final StateFlow<Integer> failedToday;
    public final StateFlow<Integer> pendingCount;
    public final StateFlow<List<SmsJob>> recentJobs;
    public final MutableStateFlow<List<SimInfo>> simCardsState;
    public final StateFlow<List<SimInfo>> simCards;
    public final MutableStateFlow<Boolean> autoStartState;
    public final StateFlow<Boolean> autoStart;
    public final MutableStateFlow<Integer> defaultSimSlotState;
    public final StateFlow<Integer> defaultSimSlot;
    public final MutableStateFlow<Long> pollIntervalState;
    public final StateFlow<Long> pollInterval;

    public GatewayViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.settings = SecureStorage.getInstance(application);
        this.database = AppDatabase.getInstance(application);
        simManager = new SimInfoHolder(application);
        serverClient = new ApiClient(application, this.settings);
        SharedPreferences prefs = this.settings.prefs;
        // The send limit comes from the max_per_minute preference, defaulting to 20 when unset,
        // and is read only at construction.
        RateLimiter rateLimiter = new RateLimiter(prefs.getInt("max_per_minute", 20));
        smsSender = new SmsSender(application, simManager, this.database, rateLimiter);
        // The initial status carries the sending-paused flag stored in settings.
        this.statusState = StateFlowKt.MutableStateFlow(UiState.copyWith(new UiState(), false, null, false, this.settings.isSendingPaused(), 7));
        this.status = FlowKt.asStateFlow(this.statusState);
        // Pairing status is sampled once here from settings.
        configuredState = StateFlowKt.MutableStateFlow(this.settings.isPaired());
        configured = FlowKt.asStateFlow(configuredState);
        // These service flows are static, so every view model instance observes the same service
        // state.
        connectionState = GatewayService.connectionStateFlow;
        serviceRunning = GatewayService.serviceRunning;
        serviceStatus = GatewayService.serviceStatus;

        // Jobs sent since the start of today
        SmsJobDao sentDao = this.database.smsJobDao();
        // The cutoff is local midnight of the day the view model was created. For example, one
        // created at 14:30 binds today's 00:00:00.000. It is bound once and is not recomputed when
        // the date changes.
        Calendar sentStart = Calendar.getInstance();
        sentStart.set(Calendar.HOUR_OF_DAY, 0);
        sentStart.set(Calendar.MINUTE, 0);
        sentStart.set(Calendar.SECOND, 0);
        sentStart.set(Calendar.MILLISECOND, 0);
        long sentSince = sentStart.getTimeInMillis();
        // The single parameter is the cutoff in epoch milliseconds, compared against updated_at.
        RoomSQLiteQuery sentQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sms_jobs WHERE state = 'SENT' AND updated_at >= ?", 1);
        sentQuery.bindLong(1, sentSince);
        String[] sentTables = {"sms_jobs"};
        MessageQueryCallable sentCallable = new MessageQueryCallable(sentDao, sentQuery, 4);
        AppDatabase_Impl sentDb = sentDao.database;
        // createFlow watches the listed table and re-runs the callable after each change to it.
        // The false argument means the query does not run inside a transaction.
        Flow sentFlow = CoroutinesRoom.createFlow(sentDb, false, sentTables, sentCallable);
        // WhileSubscribed(5000) keeps the query running for five seconds after the last collector
        // leaves, so a quick resubscription does not restart it. The cached value never expires,
        // and 0 is shown until the first count arrives.
        sentToday = FlowKt.stateIn(sentFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), 0);

        // Jobs failed since the start of today
        SmsJobDao failedDao = this.database.smsJobDao();
        Calendar failedStart = Calendar.getInstance();
        failedStart.set(Calendar.HOUR_OF_DAY, 0);
        failedStart.set(Calendar.MINUTE, 0);
        failedStart.set(Calendar.SECOND, 0);
        failedStart.set(Calendar.MILLISECOND, 0);
        long failedSince = failedStart.getTimeInMillis();
        // Uses the same cutoff scheme as the sent count, computed separately, but counts FAILED
        // rows.
        RoomSQLiteQuery failedQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sms_jobs WHERE state = 'FAILED' AND updated_at >= ?", 1);
        failedQuery.bindLong(1, failedSince);
        String[] failedTables = {"sms_jobs"};
        MessageQueryCallable failedCallable = new MessageQueryCallable(failedDao, failedQuery, 5);
        AppDatabase_Impl failedDb = failedDao.database;
        Flow failedFlow = CoroutinesRoom.createFlow(failedDb, false, failedTables, failedCallable);
        this.failedToday = FlowKt.stateIn(failedFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), 0);

        SmsJobDao pendingDao = this.database.smsJobDao();
        // This count has no date cutoff, so RECEIVED or SENDING jobs from earlier days are
        // included. The query binds zero arguments.
        RoomSQLiteQuery pendingQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sms_jobs WHERE state IN ('RECEIVED', 'SENDING')", 0);
        String[] pendingTables = {"sms_jobs"};
        MessageQueryCallable pendingCallable = new MessageQueryCallable(pendingDao, pendingQuery, 6);
        AppDatabase_Impl pendingDb = pendingDao.database;
        Flow pendingFlow = CoroutinesRoom.createFlow(pendingDb, false, pendingTables, pendingCallable);
        pendingCount = FlowKt.stateIn(pendingFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), 0);

        SmsJobDao recentDao = this.database.smsJobDao();
        RoomSQLiteQuery recentQuery = RoomSQLiteQuery.acquire("SELECT * FROM sms_jobs ORDER BY id DESC LIMIT ?", 1);
        // Only the newest 50 jobs by descending id are fetched, and the limit is bound as a
        // parameter.
        recentQuery.bindLong(1, 50);
        String[] recentTables = {"sms_jobs"};
        MessageQueryCallable recentCallable = new MessageQueryCallable(recentDao, recentQuery, 3);
        AppDatabase_Impl recentDb = recentDao.database;
        Flow recentFlow = CoroutinesRoom.createFlow(recentDb, false, recentTables, recentCallable);
        // The same empty list seeds both the recent jobs and the SIM cards until real data
        // arrives.
        List empty = CollectionsKt.emptyList();
        recentJobs = FlowKt.stateIn(recentFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), empty);

        this.simCardsState = StateFlowKt.MutableStateFlow(empty);
        simCards = FlowKt.asStateFlow(this.simCardsState);
        autoStartState = StateFlowKt.MutableStateFlow(prefs.getBoolean("auto_start", true));
        autoStart = FlowKt.asStateFlow(autoStartState);
        int slot = prefs.getInt("default_sim_slot", -1);
        // A stored -1 means no default slot and is exposed as null. Any other value is passed
        // through unchanged.
        this.defaultSimSlotState = StateFlowKt.MutableStateFlow(slot == -1 ? null : slot);
        defaultSimSlot = FlowKt.asStateFlow(this.defaultSimSlotState);
        // The stored poll interval is clamped to between 3 and 60 seconds. A stored 1000 becomes
        // 3000, 120000 becomes 60000, and an unset value gives 5000.
        pollIntervalState = StateFlowKt.MutableStateFlow(RangesKt.coerceIn(prefs.getLong("poll_interval_ms", 5000L), 3000L, 60000L));
        pollInterval = FlowKt.asStateFlow(pollIntervalState);
        // The SIM list is read once, after its flow exists. Later SIM changes appear only if
        // something sets this flow again.
        this.simCardsState.setValue(simManager.getSimInfoList());
        // Start the background components when the gateway is already configured
        if (this.settings.isPaired()) {
            ServiceStarter.start(application);
            StartupScheduler.schedule(application);
        }
    }

    public String endpoint() {
        return serverClient.getBaseUrl();
    }

    public final void setRunning(boolean running) {
        MutableStateFlow<UiState> state = this.statusState;
        // Stopping clears any error, while starting keeps the current one.
        UiState updated = UiState.copyWith(state.getValue(), false, !running ? null : state.getValue().error, running, false, 9);
        state.setValue(updated);
    }

    public final void setSendingPaused(boolean paused) {
        // The preference is saved with apply, which writes asynchronously, before the status flow
        // is updated.
        this.settings.prefs.edit().putBoolean("sending_paused", paused).apply();
        MutableStateFlow<UiState> state = this.statusState;
        UiState updated = UiState.copyWith(state.getValue(), false, null, false, paused, 7);
        state.setValue(updated);
    }
}
