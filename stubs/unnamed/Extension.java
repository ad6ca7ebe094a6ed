// Stands in for the library's optional extension type (only null is accepted).
package unnamed;

public final class Extension {
}
