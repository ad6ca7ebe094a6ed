// Stand-in for Compose's TextStyle: only the font size (sp) is shown.
package unnamed;

public final class TypographyStyle {
    public final float sizeSp;

    public TypographyStyle(float sizeSp) {
        this.sizeSp = sizeSp;
    }
}
