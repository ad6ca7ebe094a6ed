// Stand-in for Compose foundation's Arrangement.Top, the default arrangement of a Column.
package unnamed;

public final class ArrangementDefaults {
    public static final AlignSpec DEFAULT = new AlignSpec("top");

    private ArrangementDefaults() {
    }
}
