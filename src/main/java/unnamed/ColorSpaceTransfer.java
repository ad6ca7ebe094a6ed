/*
 * Applies one of an RGB color space's transfer functions to a value: mode 0 uses its OETF, and any
 * other mode uses its EOTF.
 */
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceTransfer implements TransferFunction
{
    public final int mode;
    public final ColorSpace colorSpace;

    public ColorSpaceTransfer(ColorSpace colorSpace, int mode) {
        this.mode = mode;
        this.colorSpace = colorSpace;
    }

    @Override
    public final double convert(double d) {
        // The cast throws ClassCastException if the stored color space is not a ColorSpace.Rgb.
        switch (this.mode)
        {
            default:
            {
                return ((ColorSpace.Rgb)this.colorSpace).getEotf().applyAsDouble(d);
            }
            case 0:
            {
                return ((ColorSpace.Rgb)this.colorSpace).getOetf().applyAsDouble(d);
            }
        }
    }
}
