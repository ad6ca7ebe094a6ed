// Stand-in for CameraX (androidx.camera), not the real library: the audio stream; each step run on it is recorded.
package androidx.camera.video.internal.audio;

import androidx.camera.core.impl.utils.CallLog;

public class BufferedAudioStream extends CallLog {
    public static void a(BufferedAudioStream stream) {
        stream.note("a");
    }

    public static void b(BufferedAudioStream stream) {
        stream.note("b");
    }

    public static void c(BufferedAudioStream stream) {
        stream.note("c");
    }

    public static void f(BufferedAudioStream stream) {
        stream.note("f");
    }
}
