/*
 * A cache key that identifies an entry by its Resources.Theme. The logo drawable id is folded into
 * the hash as a constant.
 */
package unnamed;

import android.content.res.Resources;

import com.prinodex.gateway.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeKey {
    public final Resources.Theme theme;

    public ThemeKey(Resources.Theme theme) {
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) obj;
        if (!Intrinsics.areEqual(this.theme, themeKey.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The drawable id is the same for every key, so only the theme varies the hash. The theme
        // must be non-null here, although equals accepts null.
        return Integer.hashCode(R.drawable.logo) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(theme=" + this.theme;
    }
}
