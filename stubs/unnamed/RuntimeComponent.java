// Stands in for the component runtime's generated container: its providers.
package unnamed;

public final class RuntimeComponent {
    public ValueProvider rootProvider;
    public ContextHolder contextHolder;
    public ValueProvider creationProvider;
    public ValueProvider storeProvider;
    public ValueProvider runtimeProvider;
}
