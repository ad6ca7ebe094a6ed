// Stands in for Play services' service connection config (the supervisor's map key).
package unnamed;

public final class ConnectionConfig {
    public final String packageName;

    public ConnectionConfig(String packageName) {
        this.packageName = packageName;
    }
}
