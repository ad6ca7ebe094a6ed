// Stands in for the library's wrapper around a component.
package unnamed;

public final class ComponentWrapper {
    public final BaseComponent component;

    public ComponentWrapper(BaseComponent component) {
        this.component = component;
    }
}
