// Stand-in for Compose Material's Text composable: shows the text as a TextView (or as the label
// of the button being composed), in the given color and the style's size. The other arguments of
// Text are taken and not used.
package unnamed;

public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, ModifierChain modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object decoration, Object align,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            TypographyStyle style, UiComposer composer, int changed, int changed1, int defaults) {
        composer.text(text, color, style);
    }
}
