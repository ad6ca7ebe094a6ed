/*
 * Builds the SIM card icon lazily: the first get assembles a single path into a vector and stores
 * it in a static field, and later calls return that same object.
 */
package unnamed;

/**
 * The SIM card icon of the no-SIM card, built on first use.
 */
public final class SimIcon {
    private static VectorIcon cached;

    private SimIcon() {
    }

    public static VectorIcon get() {
        if (cached == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Rounded.SimCard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            IconPathBuilder path = new IconPathBuilder(2);
            path.moveTo(18.0F, 2.0F);
            path.horizontalLineToRelative(-7.17F);
            // With the step before, the outline runs from (18,2) left to (10.83,2) and then
            // diagonally to (4,8.83), which cuts off the card's top-left corner.
            path.lineTo(4.0F, 8.83F);
            path.lineTo(4.0F, 20.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(12.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(20.0F, 4.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, new SolidFill(BasicColors.BLACK));
            cached = builder.build();
        }
        return cached;
    }
}
