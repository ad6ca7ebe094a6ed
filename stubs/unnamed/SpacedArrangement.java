// Stand-in for Compose foundation's Arrangement.spacedBy(dp).
package unnamed;

public final class SpacedArrangement {
    public final float spacing;

    public SpacedArrangement(float spacing) {
        this.spacing = spacing;
    }
}
