// Stand-in for Compose Material's Typography: the style the project reads.
package unnamed;

public final class TypographySet {
    public final TypographyStyle primaryStyle;

    public TypographySet(TypographyStyle primaryStyle) {
        this.primaryStyle = primaryStyle;
    }
}
