// Stand-in for Compose foundation's Arrangement/Alignment values; the stand-in column always puts
// its children at the start, so these only name the choice.
package unnamed;

public final class AlignSpec {
    public static final AlignSpec CROSS_AXIS = new AlignSpec("start");

    public final String name;

    public AlignSpec(String name) {
        this.name = name;
    }
}
