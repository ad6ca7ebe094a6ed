// Stands in for the component runtime's registrar entry: a registrar class name and its mode.
package unnamed;

public final class RegistrarEntry {
    public final int mode;
    public final String className;

    public RegistrarEntry(int mode, String className) {
        this.mode = mode;
        this.className = className;
    }
}
