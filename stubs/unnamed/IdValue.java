// Stands in for the library's registry entry with an id (the registrars build chains of them).
package unnamed;

public final class IdValue {
    public final int id;

    public IdValue(int id) {
        this.id = id;
    }
}
