package unnamed;

import com.prinodex.gateway.data.model.QrPayload;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the raw value of the QR code the scanner saw (null when a frame held none). The value
 * is the pairing QR payload, JSON with the device token; its token goes to onToken. A frame without
 * a QR code, or a code that is not a pairing payload, is ignored and scanning goes on.
 */
public final class ScanResultCallback implements Function1 {
    private static final JsonAdapter<QrPayload> ADAPTER = new Moshi.Builder().build().adapter(QrPayload.class);
    public final Function1 onToken;

    public ScanResultCallback(Function1 onToken) {
        this.onToken = onToken;
    }

    @Override
    public final Object invoke(Object rawValue) {
        if (rawValue == null) {
            return Unit.INSTANCE;
        }
        QrPayload payload;
        try {
            payload = ADAPTER.fromJson((String) rawValue);
        } catch (Exception notPayload) {
            return Unit.INSTANCE;
        }
        if (payload != null && !payload.getToken().isEmpty()) {
            onToken.invoke(payload.getToken());
        }
        return Unit.INSTANCE;
    }
}
