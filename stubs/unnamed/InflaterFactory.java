// Stands in for androidx.fragment's FragmentLayoutInflaterFactory (not served): bound to its manager.
package unnamed;

public final class InflaterFactory {
    public final SimInfoHolder manager;

    public InflaterFactory(SimInfoHolder manager) {
        this.manager = manager;
    }
}
