// Stand-in for Compose foundation's ColumnKt.columnMeasurePolicy.
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static MeasureRules columnPolicy(SpacedArrangement arrangement, AlignSpec alignment, UiComposer composer, int changed) {
        // This stub ignores alignment, unlike Compose.
        return new MeasureRules(arrangement.spacing);
    }
}
