/*
 * Receives callbacks from an HTTP/2 connection. Subclasses must handle each new stream, while
 * settings updates are ignored by default once both arguments pass the null checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;

public abstract class ConnectionListener {
    public static final RefusingConnectionListener REFUSE_INCOMING_STREAMS = new RefusingConnectionListener();

    public abstract void onStream(Http2Stream stream);

    public void onSettings(Http2Connection connection, Settings settings) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(settings, "settings");
    }
}
