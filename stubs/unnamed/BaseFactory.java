// Stands in for the component container's root factory (see PartsFactory): it has no parts.
package unnamed;

public final class BaseFactory extends PartsFactory {
    public static final BaseFactory INSTANCE = new BaseFactory();
}
