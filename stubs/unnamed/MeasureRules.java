// Stand-in for Compose's MeasurePolicy of a Column: the dp gap between its children.
package unnamed;

public final class MeasureRules {
    public final float spacing;

    public MeasureRules(float spacing) {
        this.spacing = spacing;
    }
}
