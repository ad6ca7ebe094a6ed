// Stands in for the library-internal mutable boolean holder BoolDefaults shares.
package unnamed;

public final class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
