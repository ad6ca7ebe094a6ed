package androidx.camera.camera2.internal;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders Size objects by delegating to MeteringRepeatingSession.b; comparing anything that is not
 * a Size throws ClassCastException.
 */
public final class y implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object size, Object size2) {
        return MeteringRepeatingSession.b((Size) size, (Size) size2);
    }
}
