// Stands in for the library's registry entry with an id (the registrars build chains of them).
package unnamed;

public final class IdEntry {
    public final int id;

    public IdEntry(int id) {
        this.id = id;
    }
}
