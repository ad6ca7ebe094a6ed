// Stands in for the future's listener node.
package unnamed;

public final class Listener {
}
