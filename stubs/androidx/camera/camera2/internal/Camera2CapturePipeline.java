// Stand-in for CameraX (androidx.camera), not the real library: the still-capture pipeline and its tasks; each member records its call.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.utils.CallLog;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;

public class Camera2CapturePipeline {
    public interface PipelineTask {
        void postCapture();
    }

    public static class Task extends CallLog implements PipelineTask {
        @Override
        public void postCapture() {
            note("postCapture");
        }
    }

    public static class Pipeline extends CallLog {
        public static ListenableFuture b(Pipeline pipeline, Boolean flashNeeded) {
            pipeline.note("b", flashNeeded);
            return done(flashNeeded);
        }

        public static Object d(Pipeline pipeline, CaptureConfig.Builder builder, Completer completer) {
            pipeline.note("d", builder, completer);
            return "Pipeline.d";
        }

        /** True once auto-exposure has converged. */
        public static boolean e(TotalCaptureResult result) {
            Integer state = result.get(CaptureResult.CONTROL_AE_STATE);
            return state != null && state == CaptureResult.CONTROL_AE_STATE_CONVERGED;
        }
    }

    public static class AePreCaptureTask extends Task {
        /** The pre-capture step finished. */
        public static Object a(Void input) {
            return Boolean.TRUE;
        }

        public static Object b(AePreCaptureTask task, Completer completer) {
            task.note("b", completer);
            return "AePreCaptureTask.b";
        }
    }

    public static class ResultListener extends CallLog {
        public interface Checker {
            boolean check(TotalCaptureResult totalCaptureResult);
        }

        public static Object a(ResultListener listener, Completer completer) {
            listener.note("a", completer);
            return "ResultListener.a";
        }
    }

    public static class TorchTask extends Task {
        public static ListenableFuture a(TorchTask task, Void input) {
            task.note("a", input);
            return done(input);
        }

        public static Object b(TorchTask task, Completer completer) {
            task.note("b", completer);
            return "TorchTask.b";
        }

        /** True once the result shows the torch on. */
        public static boolean c(TotalCaptureResult result) {
            Integer mode = result.get(CaptureResult.FLASH_MODE);
            return mode != null && mode == CaptureResult.FLASH_MODE_TORCH;
        }

        /** Whether the result shows the flash fired. */
        public static Object d(TotalCaptureResult result) {
            Integer state = result.get(CaptureResult.FLASH_STATE);
            return state != null && state == CaptureResult.FLASH_STATE_FIRED;
        }
    }
}
