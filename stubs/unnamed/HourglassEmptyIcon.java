// Stand-in for Compose Material icons' Icons.Rounded.HourglassEmpty holder: the icon, once built.
package unnamed;

public final class HourglassEmptyIcon {
    public static VectorIcon cached;

    private HourglassEmptyIcon() {
    }
}
