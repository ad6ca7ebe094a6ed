// Stands in for OkHttp's default HTTP/2 connection listener
// (ConnectionListener.REFUSE_INCOMING_STREAMS): it refuses every stream the peer opens.
package unnamed;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;

public final class RefusingConnectionListener extends ConnectionListener {
    @Override
    public void onStream(Http2Stream stream) {
        stream.closeLater(ErrorCode.REFUSED_STREAM);
    }
}
