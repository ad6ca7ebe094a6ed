/*
 * Adapts one callback shape to three uses chosen by kind. Kind 0 passes a non-null token on to a
 * Function1 target. Kind 1 returns a DisposeAction over the target executor when a disposable
 * effect starts. Every other kind takes a barcode list, finds its first QR code and reports that
 * code's raw value to a ScanResultCallback target.
 */
package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingHandler implements Function1{
  /**
   * The target's type must match kind; a mismatch fails with ClassCastException at the cast.
   */
  public final int kind;
  public final Object target;
  public ForwardingHandler(int kind, Object target){
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final Object invoke(Object argument){
    switch (kind){
      case 0 -> {
        String token = (String) argument;
        Intrinsics.checkNotNullParameter(token, "token");
        ((Function1) target).invoke(token);
        return Unit.INSTANCE;
      }
      case 1 -> {
        EffectScope scope = (EffectScope) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        return new DisposeAction(9, (ExecutorService) target);
      }
    }
    List barcodes = (List) argument;
    Intrinsics.checkNotNull(barcodes);
    Barcode qrCode = null;
    Iterator iterator = barcodes.iterator();
    while (true){
      if (!iterator.hasNext()) break;
      Object candidate = iterator.next();
      // 256 is the QR code barcode format
      if (((Barcode) candidate).getFormat() == Barcode.FORMAT_QR_CODE){
        qrCode = (Barcode) candidate;
        break;
      }
    }
    String rawValue;
    // An empty list, or one with no QR code, reports null to the callback.
    if (qrCode == null){
      rawValue = null;
    } else {
      rawValue = qrCode.getRawValue();
    }
    ((ScanResultCallback) target).invoke(rawValue);
    return Unit.INSTANCE;
  }
}
