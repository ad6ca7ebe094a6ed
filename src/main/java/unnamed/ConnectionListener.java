package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;

public abstract class ConnectionListener {
    public static final RefusingConnectionListener DEFAULT = new RefusingConnectionListener();

    public abstract void onFrame(Http2Stream frame);

    public void onConnected(Http2Connection connection, Settings settings) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(settings, "settings");
    }
}
