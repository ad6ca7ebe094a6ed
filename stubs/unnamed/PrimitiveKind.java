// Stands in for the primitive class the registry pairs with each key class.
package unnamed;

public final class PrimitiveKind {
}
