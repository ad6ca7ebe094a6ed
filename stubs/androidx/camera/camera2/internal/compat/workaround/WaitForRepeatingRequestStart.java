// Stand-in for CameraX (androidx.camera), not the real library: the wait-for-repeating-request workaround's two steps.
package androidx.camera.camera2.internal.compat.workaround;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Unlike the CameraX class, this stub keeps only the two callback interfaces.
 */
public class WaitForRepeatingRequestStart {
    public interface SingleRepeatingRequest {
        int run(CaptureRequest request, CameraCaptureSession.CaptureCallback listener);
    }

    public interface OpenCaptureSession {
        ListenableFuture run(CameraDevice cameraDevice, SessionConfigurationCompat config, List surfaces);
    }
}
