// Stand-in for Compose's Modifier chain: keeps only what the stand-in composer shows (filling the
// width, a fixed height, padding in dp). Each step gives a new chain.
package unnamed;

public class ModifierChain {
    public final boolean fillWidth;
    public final float height;
    public final float padStart;
    public final float padTop;
    public final float padEnd;
    public final float padBottom;

    protected ModifierChain(boolean fillWidth, float height, float padStart, float padTop, float padEnd, float padBottom) {
        this.fillWidth = fillWidth;
        this.height = height;
        this.padStart = padStart;
        this.padTop = padTop;
        this.padEnd = padEnd;
        this.padBottom = padBottom;
    }

    public ModifierChain height(float dp) {
        return new ModifierChain(fillWidth, dp, padStart, padTop, padEnd, padBottom);
    }

    public ModifierChain padding(float start, float top, float end, float bottom) {
        return new ModifierChain(fillWidth, height, padStart + start, padTop + top, padEnd + end, padBottom + bottom);
    }
}
