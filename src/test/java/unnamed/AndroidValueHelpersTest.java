/*
 * Checks two small Android value wrappers under Robolectric. ColorSpaceTransfer applies an RGB
 * color space's OETF in mode 0 and its EOTF in mode 1, and ThemeKey's equality and hash follow the
 * Resources.Theme it wraps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import android.graphics.ColorSpace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidValueHelpersTest {

    @Test
    public void colorSpaceTransferPicksOetfForModeZeroElseEotf() {
        ColorSpace.Rgb srgb = (ColorSpace.Rgb) ColorSpace.get(ColorSpace.Named.SRGB);
        // A delta of 0.0 requires exactly the platform function's value at 0.5.
        assertEquals(srgb.getOetf().applyAsDouble(0.5), new ColorSpaceTransfer(srgb, 0).convert(0.5), 0.0);
        assertEquals(srgb.getEotf().applyAsDouble(0.5), new ColorSpaceTransfer(srgb, 1).convert(0.5), 0.0);
        // CIE Lab is not a ColorSpace.Rgb, so convert fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> new ColorSpaceTransfer(ColorSpace.get(ColorSpace.Named.CIE_LAB), 0).convert(0.5));
    }

    @Test
    public void themeKeysAreEqualForTheSameTheme() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Resources.Theme theme = resources.newTheme();
        // Two keys over one theme object are equal and hash alike.
        assertEquals(new ThemeKey(theme), new ThemeKey(theme));
        assertEquals(new ThemeKey(theme).hashCode(), new ThemeKey(theme).hashCode());
        Resources.Theme other = resources.newTheme();
        // Applying Theme_Black to a second theme makes its key differ.
        other.applyStyle(android.R.style.Theme_Black, true);
        assertNotEquals(new ThemeKey(theme), new ThemeKey(other));
    }
}
