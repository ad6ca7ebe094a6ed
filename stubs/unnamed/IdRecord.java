// Stands in for the library's registry entry with an id (the registrars build chains of them).
package unnamed;

public final class IdRecord {
    public final int id;

    public IdRecord(int id) {
        this.id = id;
    }
}
