// Stands in for the UI library's integer rectangle: a = left, b = top.
package unnamed;

public final class IntBounds {
    public final int a;
    public final int b;

    public IntBounds(int left, int top) {
        this.a = left;
        this.b = top;
    }
}
