// Stands in for a library key type used only as a registry key class.
package unnamed;

public final class PrimaryKey {
    private PrimaryKey() {
    }
}
