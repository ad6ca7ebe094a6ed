// Stands in for the UI library's layout direction.
package unnamed;

public enum LayoutDirectionKind {
    LTR,
    RTL
}
