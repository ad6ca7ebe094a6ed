// Stands in for androidx.core's font request result (package-private there): a typeface or a
// status code (0 = success).
package unnamed;

import android.graphics.Typeface;

public final class FontResult {
    public final Typeface typeface;
    public final int status;

    public FontResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
