/*
 * Runs under Robolectric and drives each small class of this package with collaborators that are
 * CallLog instances. Each test constructs an instance with its captured values, triggers it
 * through run, apply, a future resolver or a listener method, and then checks the last recorded
 * call: the call's name first, then its arguments in order. In many tests an int constructor
 * argument changes which call name the test expects. ANY marks positions the test cannot know in
 * advance, such as completers created inside getFuture.
 */
package androidx.camera.camera2.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.*;
import androidx.camera.core.impl.utils.CallLog;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/** Each fragment reaches the CameraX member its action names, with its captured values in order. */
@RunWith(RobolectricTestRunner.class)
public class Camera2LambdasTest {
    /**
     * Sentinel for called: it is compared by identity, and any recorded value is accepted at its
     * position.
     */
    private static final Object ANY = new Object();
    /**
     * JUnit creates a new test instance for each test method, so these fixtures and their call
     * logs never carry over between tests.
     */
    private final Camera2CameraImpl cam = new Camera2CameraImpl();
    private final FocusMeteringControl fmc = new FocusMeteringControl();
    private final ZoomControl zoom = new ZoomControl();
    private final ZoomState state = new ZoomState();
    /**
     * Shared list value; several tests use assertSame on it, so it must come back as the same
     * object and not as a copy.
     */
    private final List<Object> list = new ArrayList<>();

    /**
     * Checks only the most recent call. The call must have the same length as the expected one,
     * and every element that is not ANY must be equal. The matched call is returned so a test can
     * pull out values such as a completer. On an empty log, get(-1) throws.
     */
    private static List<Object> called(CallLog log, Object... call) {
        List<Object> last = log.calls.get(log.calls.size() - 1);
        assertEquals(call.length, last.size());
        for (int i = 0; i < call.length; i++) {
            if (call[i] != ANY) assertEquals(call[i], last.get(i));
        }
        return last;
    }

    /**
     * getFuture runs the resolver at once with a fresh Completer, so the resolver's call is
     * already logged when this returns.
     */
    private static ListenableFuture<?> future(CallbackToFutureAdapter.Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }

    /**
     * Builds a Robolectric TotalCaptureResult that holds a single key and value, for the predicate
     * tests below.
     */
    private static TotalCaptureResult result(CaptureResult.Key<Integer> key, int value) {
        return TotalCaptureResultBuilder.newBuilder().set(key, value).build();
    }

    @Test
    public void A() throws Exception {
        ProcessingCaptureSession pcs = new ProcessingCaptureSession();
        SessionConfig cfg = new SessionConfig();
        SynchronizedCaptureSessionOpener opener = new SynchronizedCaptureSessionOpener();
        // The get() waits for the future, so this line also requires A to complete it with the
        // very list it was given.
        assertSame(list, new A(pcs, cfg, null, opener).apply(list).get());
        assertEquals(Arrays.asList("c", cfg, null, opener, list), pcs.calls.get(0));
        SynchronizedCaptureSessionBaseImpl base = new SynchronizedCaptureSessionBaseImpl();
        CameraDeviceCompat device = new CameraDeviceCompat();
        SessionConfigurationCompat config = new SessionConfigurationCompat();
        // Built with four values, A serves as a resolver. The fifth logged element is the
        // completer made by getFuture, hence ANY.
        future(new A(base, list, device, config));
        called(base, "b", list, device, config, ANY);
    }

    @Test
    public void C() {
        CaptureConfig cfg = new CaptureConfig();
        // Each index adds its own suffix to the expected name; for example, i = 2 expects
        // "ProcessingCaptureSession$3.a".
        String[] names = {"$2.a", "$2.b", "$3.a", "$3.b"};
        for (int i = 0; i < 4; i++) {
            new C(cfg, i).run();
            called(cfg, "ProcessingCaptureSession" + names[i]);
        }
    }

    @Test
    public void D() {
        SynchronizedCaptureSessionBaseImpl impl = new SynchronizedCaptureSessionBaseImpl();
        SynchronizedCaptureSession session = new SynchronizedCaptureSession();
        // The same impl and session are expected under "c" for kind 0 and under "a" for kind 1.
        new D(impl, session, 0).run();
        called(impl, "c", session);
        new D(impl, session, 1).run();
        called(impl, "a", session);
    }

    @Test
    public void E() throws Exception {
        SynchronizedCaptureSessionImpl impl = new SynchronizedCaptureSessionImpl();
        E e = new E(impl);
        // One E instance answers three run overloads. The casts pick the overload, since a bare
        // null would be ambiguous.
        e.run(impl);
        called(impl, "f", impl);
        SessionConfigurationCompat config = new SessionConfigurationCompat();
        // The overload taking a CameraDevice must return a future that is already done.
        assertTrue(e.run((CameraDevice) null, config, list).isDone());
        called(impl, "h", null, config, list);
        // The CaptureRequest overload must return exactly 3, after logging "i" with its two null
        // arguments.
        assertEquals(3, e.run((CaptureRequest) null, null));
        called(impl, "i", null, null);
    }

    @Test
    public void F() {
        TorchControl torch = new TorchControl();
        future(new F(torch, true));
        // The completer comes first and is unknown, so it is ANY; the captured flag true must
        // follow it.
        called(torch, "a", ANY, true);
    }

    @Test
    public void I() {
        future(new I(zoom, state, 0));
        called(zoom, "d", ANY, state);
        future(new I(zoom, state, 1));
        called(zoom, "c", ANY, state);
    }

    @Test
    public void J() {
        ListenableFuture<?> f = future(new I(zoom, state, 0));
        // The completer logged by I's resolver is reused here. Running J with it must complete the
        // future f, which is why isDone turns true.
        Completer c = (Completer) zoom.calls.get(0).get(1);
        new J(zoom, c, state, 0).run();
        called(zoom, "a", c, state);
        assertTrue(f.isDone());
        new J(zoom, c, state, 1).run();
        called(zoom, "b", c, state);
        // Kind 2 takes the camera and an id instead, and expects "t" on cam with the same
        // completer.
        new J(cam, c, "id", 2).run();
        called(cam, "t", c, "id");
    }

    @Test
    public void a() throws Exception {
        CameraCaptureCallback cb = new CameraCaptureCallback();
        CameraCaptureResult res = new CameraCaptureResult();
        new a(cb, 0, res).run();
        called(cb, "onCaptureCompleted", res);
        CameraCaptureFailure failure = new CameraCaptureFailure();
        new a(cb, 1, failure).run();
        called(cb, "onCaptureFailed", failure);
        Camera2CameraControlImpl.CameraControlSessionCallback session = new Camera2CameraControlImpl.CameraControlSessionCallback();
        // After kind 2 runs, the test expects u to log "c" with its own 7 and 9L plus the total
        // result, and the listener list to be empty.
        session.listeners.add(new u(7, 9L, fmc));
        TotalCaptureResult total = TotalCaptureResultBuilder.newBuilder().build();
        new a(session, 2, total).run();
        called(fmc, "c", 7, 9L, total);
        assertTrue(session.listeners.isEmpty());
        List<SessionConfig> errors = new ArrayList<>();
        SessionConfig cfg = new SessionConfig();
        // A method reference serves as the ErrorListener, so errors collects whatever a passes to
        // it. The cast picks the constructor overload.
        new a((SessionConfig.ErrorListener) errors::add, 3, cfg).run();
        assertEquals(Collections.singletonList(cfg), errors);
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        // Kind 4 must release the Surface, which shows here as isValid turning false.
        new a(surface, 4, texture).run();
        assertFalse(surface.isValid());
        new a(cam, 5, "id").run();
        called(cam, "q", "id");
        // The completer created for k's resolver is read back from fmc's log and handed to a with
        // kind 6; f must then resolve to null.
        ListenableFuture<?> f = future(new k(1, fmc));
        Completer c = (Completer) called(fmc, "h", ANY).get(1);
        new a(fmc, 6, c).run();
        called(fmc, "f", c);
        assertNull(f.get());
    }

    @Test
    public void b() {
        CameraCaptureCallback cb = new CameraCaptureCallback();
        Camera2CameraImpl.StateCallback.ScheduledReopen reopen = new Camera2CameraImpl.StateCallback.ScheduledReopen();
        Camera2CapturePipeline.TorchTask task = new Camera2CapturePipeline.TorchTask();
        SynchronizedCaptureSession session = new SynchronizedCaptureSession();
        DeferrableSurface surface = new DeferrableSurface();
        SynchronizedCaptureSessionBaseImpl base = new SynchronizedCaptureSessionBaseImpl();
        SynchronizedCaptureSessionImpl impl = new SynchronizedCaptureSessionImpl();
        // targets and logs line up by index. For i = 3 the target is a set holding the session,
        // while the log checked is the session itself.
        Object[] targets = {cb, reopen, task, new LinkedHashSet<>(Collections.singleton(session)), surface, base, impl};
        CallLog[] logs = {cb, reopen, task, session, surface, base, impl};
        String[] names = {"onCaptureCancelled", "a", "postCapture", "close", "close", "e", "g"};
        for (int i = 0; i < 7; i++) {
            new b(i, targets[i]).run();
            called(logs[i], names[i]);
        }
    }

    @Test
    public void c() {
        SessionConfig cfg = new SessionConfig();
        UseCaseConfig use = new UseCaseConfig();
        String[] names = {"l", "e", "i"};
        for (int i = 0; i < 3; i++) {
            // For kinds 0 to 2, the same id, config and use-case config are expected back under
            // "l", "e" and "i" in turn.
            new c(cam, "id", cfg, use, i).run();
            called(cam, names[i], "id", cfg, use);
        }
        CaptureSession session = new CaptureSession();
        ImmediateSurface surface = new ImmediateSurface();
        a callback = new a(cam, 5, "id");
        // Kind 3 has a different constructor shape, and the callback object must be passed on
        // unchanged as the last argument of "j".
        new c(cam, session, surface, callback, 3).run();
        called(cam, "j", session, surface, callback);
    }

    @Test
    public void d() {
        ListenableFuture<?> f = future(new e(cam, 0));
        // Kind 0 of e logs "a" with its completer first, so get(1) picks that completer out for d.
        Completer c = (Completer) cam.calls.get(0).get(1);
        new d(cam, c, 0).run();
        called(cam, "k", c);
        assertTrue(f.isDone());
        new d(cam, c, 1).run();
        called(cam, "c", c);
    }

    @Test
    public void e() {
        String[] names = {"a", "m", "h"};
        for (int i = 0; i < 3; i++) {
            future(new e(cam, i));
            called(cam, names[i], ANY);
        }
        // Besides resolving, e also implements onSurfaceReset, which must log "p" with no
        // arguments.
        new e(cam, 0).onSurfaceReset();
        called(cam, "p");
    }

    @Test
    public void f() throws Exception {
        SynchronizedCaptureSessionBaseImpl impl = new SynchronizedCaptureSessionBaseImpl();
        List<Object> input = new ArrayList<>();
        // Kind 0 with a base session must return the input unchanged, logging the captured list
        // before the input.
        assertSame(input, new f(impl, 0, list).apply(input).get());
        called(impl, "d", list, input);
        // The same class built with a camera and an id serves as a resolver: the completer comes
        // first in "r", then the id.
        future(new f(cam, 0, "id"));
        called(cam, "r", ANY, "id");
        Camera2CapturePipeline.Pipeline pipeline = new Camera2CapturePipeline.Pipeline();
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        future(new f(pipeline, 1, builder));
        called(pipeline, "d", builder, ANY);
    }

    @Test
    public void g() {
        ArrayList<Object> l = new ArrayList<>();
        new g(cam, l, 0).run();
        called(cam, "o", l);
        new g(cam, l, 1).run();
        called(cam, "f", l);
    }

    @Test
    public void h() {
        new h(cam, 0).run();
        called(cam, "g");
        new h(cam, 1).run();
        called(cam, "s");
    }

    @Test
    public void k() throws Exception {
        Camera2CapturePipeline.Pipeline pipeline = new Camera2CapturePipeline.Pipeline();
        // With a Pipeline, k must pass the Boolean through, turning true into a future of true and
        // logging "b".
        assertEquals(true, new k(0, pipeline).apply(true).get());
        called(pipeline, "b", true);
        Camera2CapturePipeline.AePreCaptureTask ae = new Camera2CapturePipeline.AePreCaptureTask();
        future(new k(0, ae));
        called(ae, "b", ANY);
        future(new k(1, fmc));
        called(fmc, "h", ANY);
        Camera2CapturePipeline.ResultListener listener = new Camera2CapturePipeline.ResultListener();
        future(new k(2, listener));
        called(listener, "a", ANY);
        ZslControlImpl zsl = new ZslControlImpl();
        ImageReaderProxy reader = new ImageReaderProxy();
        // k also works as an image-available listener and must forward the reader to the zsl
        // control under "a".
        new k(0, zsl).onImageAvailable(reader);
        called(zsl, "a", reader);
    }

    @Test
    public void l() {
        // Kind 0 gives true even for null. Kind 1 maps an empty list to null but returns a
        // non-empty list itself. Kind 2 gives true for FLASH_STATE_FIRED and false for READY.
        assertEquals(true, new l(0).apply(null));
        assertNull(new l(1).apply(Collections.emptyList()));
        list.add(1);
        assertSame(list, new l(1).apply(list));
        assertEquals(true, new l(2).apply(result(CaptureResult.FLASH_STATE, CaptureResult.FLASH_STATE_FIRED)));
        assertEquals(false, new l(2).apply(result(CaptureResult.FLASH_STATE, CaptureResult.FLASH_STATE_READY)));
    }

    @Test
    public void m() {
        // Kind 0 accepts AE CONVERGED and rejects SEARCHING; kind 1 accepts FLASH_MODE_TORCH and
        // rejects OFF.
        assertTrue(new m(0).check(result(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)));
        assertFalse(new m(0).check(result(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_SEARCHING)));
        assertTrue(new m(1).check(result(CaptureResult.FLASH_MODE, CaptureResult.FLASH_MODE_TORCH)));
        assertFalse(new m(1).check(result(CaptureResult.FLASH_MODE, CaptureResult.FLASH_MODE_OFF)));
        ImageProxy image = new ImageProxy();
        // onRemove must close the image it is given.
        new m(0).onRemove(image);
        called(image, "close");
    }

    @Test
    public void p() throws Exception {
        Camera2CapturePipeline.TorchTask task = new Camera2CapturePipeline.TorchTask();
        // apply must log "a" with the null input and return a future of null.
        assertNull(new p(task).apply(null).get());
        called(task, "a", null);
        future(new p(task));
        called(task, "b", ANY);
    }

    @Test
    public void q() {
        CaptureSession session = new CaptureSession();
        // The log is fresh here, so the first call is read directly; it must hold "b" followed by
        // null, 5 and true in order.
        new q(session).onCaptureSequenceCompletedOrAborted(null, 5, true);
        assertEquals(Arrays.asList("b", null, 5, true), session.calls.get(0));
        future(new q(session));
        called(session, "a", ANY);
    }

    @Test
    public void t() {
        FocusMeteringAction action = new FocusMeteringAction();
        // Index 0 of a call holds its name, so get(1) is the first argument: the 300L timeout. The
        // second ANY position is left unchecked.
        future(new t(fmc, action, 300L));
        assertEquals(300L, called(fmc, "b", ANY, ANY, action).get(1));
    }

    @Test
    public void u() {
        // onCaptureResult must return false and log its two captured values before the result.
        assertFalse(new u(4, 250L, fmc).onCaptureResult(null));
        assertEquals(Arrays.asList("c", 4, 250L, null), fmc.calls.get(0));
    }

    @Test
    public void w() {
        String[] names = {"d", "i", "e", "g"};
        for (int i = 0; i < 4; i++) {
            // Kinds 0 to 3 map to "d", "i", "e" and "g". Reading fmc.calls.get(i) relies on each
            // run logging exactly one call.
            new w(i, 5L, fmc).run();
            assertEquals(Arrays.asList(names[i], 5L), fmc.calls.get(i));
        }
    }

    @Test
    public void y() {
        List<Size> sizes = new ArrayList<>(Arrays.asList(new Size(4, 3), new Size(1, 1), new Size(2, 2)));
        // The expected order 1x1, 2x2, 4x3 is ascending by width, by height and by area alike, so
        // this only shows that y sorts these sizes ascending.
        Collections.sort(sizes, new y());
        assertEquals(Arrays.asList(new Size(1, 1), new Size(2, 2), new Size(4, 3)), sizes);
    }

    @Test
    public void z() {
        ProcessingCaptureSession session = new ProcessingCaptureSession();
        // Kind 0 expects "d" and kind 1 expects "e" on the session, with no arguments.
        new z(session, 0).run();
        called(session, "d");
        new z(session, 1).run();
        called(session, "e");
    }
}
