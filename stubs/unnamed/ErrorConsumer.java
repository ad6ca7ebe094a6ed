// Stands in for the library's two-argument callback that the registrars and chain invokers implement
// (one interface, one method).
package unnamed;

public interface ErrorConsumer {
    void invoke(Object target, Object argument);
}
