package unnamed;

import android.app.Application;

import com.prinodex.gateway.data.db.AppDatabase;
import com.prinodex.gateway.data.db.AppDatabase_Impl;
import com.prinodex.gateway.service.GatewayService;

import java.util.Calendar;

public final class GatewayViewModel extends y6 {
    public static final eQ EMPTY = new eQ("");
    public final VR settings;
    public final AppDatabase database;
    public final Bw simManager;
    public final y7 serverClient;
    public final DZ smsSender;
    public final KX statusState;
    public final nP status;
    public final KX configuredState;
    public final nP configured;
    public final nP connectionState;
    public final nP serviceRunning;
    public final nP serviceStatus;
    public final nP sentToday;
    public final nP failedToday;
    public final nP pendingCount;
    public final nP recentJobs;
    public final KX simCardsState;
    public final nP simCards;
    public final KX autoStartState;
    public final nP autoStart;
    public final KX defaultSimSlotState;
    public final nP defaultSimSlot;
    public final KX pollIntervalState;
    public final nP pollInterval;

    public GatewayViewModel(Application application) {
        super(application);
        tx.f("application", application);
        this.settings = VR.i.d(application);
        this.database = AppDatabase.m.v(application);
        simManager = new Bw(application);
        serverClient = new y7(application, this.settings);
        sp prefs = (sp) this.settings.d;
        jP rateLimiter = new jP(prefs.getInt("max_per_minute", 20));
        smsSender = new DZ(application, simManager, this.database, rateLimiter);
        this.statusState = Db0.a(new th());
        this.status = new nP(this.statusState);
        configuredState = Db0.a(this.settings.t());
        configured = new nP(configuredState);
        connectionState = z40.c;
        serviceRunning = GatewayService.r;
        serviceStatus = GatewayService.t;

        // Jobs sent since the start of today
        yW sentDao = this.database.q();
        Calendar sentStart = Calendar.getInstance();
        sentStart.set(Calendar.HOUR_OF_DAY, 0);
        sentStart.set(Calendar.MINUTE, 0);
        sentStart.set(Calendar.SECOND, 0);
        sentStart.set(Calendar.MILLISECOND, 0);
        long sentSince = sentStart.getTimeInMillis();
        SR sentQuery = SR.k(1, "SELECT COUNT(*) FROM sms_jobs WHERE state = 'SENT' AND updated_at >= ?");
        sentQuery.z(1, sentSince);
        String[] sentTables = {"sms_jobs"};
        uW sentCallable = new uW(sentDao, sentQuery, 4);
        AppDatabase_Impl sentDb = sentDao.a;
        Pj sentFlow = new Pj(sentDb, sentTables, sentCallable, null);
        sentToday = Sp0.c(new vS(sentFlow), Yb0.a(this), QV.a(2, 5000L), 0);

        // Jobs failed since the start of today
        yW failedDao = this.database.q();
        Calendar failedStart = Calendar.getInstance();
        failedStart.set(Calendar.HOUR_OF_DAY, 0);
        failedStart.set(Calendar.MINUTE, 0);
        failedStart.set(Calendar.SECOND, 0);
        failedStart.set(Calendar.MILLISECOND, 0);
        long failedSince = failedStart.getTimeInMillis();
        SR failedQuery = SR.k(1, "SELECT COUNT(*) FROM sms_jobs WHERE state = 'FAILED' AND updated_at >= ?");
        failedQuery.z(1, failedSince);
        String[] failedTables = {"sms_jobs"};
        uW failedCallable = new uW(failedDao, failedQuery, 5);
        AppDatabase_Impl failedDb = failedDao.a;
        Pj failedFlow = new Pj(failedDb, failedTables, failedCallable, null);
        this.failedToday = Sp0.c(new vS(failedFlow), Yb0.a(this), QV.a(2, 5000L), 0);

        yW pendingDao = this.database.q();
        SR pendingQuery = SR.k(0, "SELECT COUNT(*) FROM sms_jobs WHERE state IN ('RECEIVED', 'SENDING')");
        String[] pendingTables = {"sms_jobs"};
        uW pendingCallable = new uW(pendingDao, pendingQuery, 6);
        AppDatabase_Impl pendingDb = pendingDao.a;
        Pj pendingFlow = new Pj(pendingDb, pendingTables, pendingCallable, null);
        pendingCount = Sp0.c(new vS(pendingFlow), Yb0.a(this), QV.a(2, 5000L), 0);

        yW recentDao = this.database.q();
        SR recentQuery = SR.k(1, "SELECT * FROM sms_jobs ORDER BY id DESC LIMIT ?");
        recentQuery.z(1, 50);
        String[] recentTables = {"sms_jobs"};
        uW recentCallable = new uW(recentDao, recentQuery, 3);
        AppDatabase_Impl recentDb = recentDao.a;
        Pj recentFlow = new Pj(recentDb, recentTables, recentCallable, null);
        vS recentSource = new vS(recentFlow);
        Ce scope = Yb0.a(this);
        DX started = QV.a(2, 5000L);
        Wo empty = Wo.d;
        recentJobs = Sp0.c(recentSource, scope, started, empty);

        this.simCardsState = Db0.a(empty);
        simCards = new nP(this.simCardsState);
        autoStartState = Db0.a(prefs.getBoolean("auto_start", true));
        autoStart = new nP(autoStartState);
        int slot = prefs.getInt("default_sim_slot", -1);
        this.defaultSimSlotState = Db0.a(slot == -1 ? null : Integer.valueOf(slot));
        defaultSimSlot = new nP(this.defaultSimSlotState);
        pollIntervalState = Db0.a(Pv0.g(prefs.getLong("poll_interval_ms", 5000L), 3000L, 60000L));
        pollInterval = new nP(pollIntervalState);
        this.simCardsState.h(null, simManager.e());
        // Start the background components when the gateway is already configured
        if (this.settings.t()) {
            zq0.a(application);
            xy0.a(application);
        }
    }

    public final void setRunning(boolean running) {
        KX state = this.statusState;
        th updated = th.a((th) state.getValue(), false, !running ? null : ((th) state.getValue()).b, running, false, 9);
        state.h(null, updated);
    }

    public final void setSendingPaused(boolean paused) {
        KX state = this.statusState;
        th updated = th.a((th) state.getValue(), false, null, false, paused, 7);
        state.h(null, updated);
    }
}
