// Stands in for the library's table of references (the kind 9 holder's slots).
package unnamed;

import java.lang.ref.Reference;

public final class ReferenceTable {
    public final Reference<?>[] references;

    public ReferenceTable(Reference<?>[] references) {
        this.references = references;
    }
}
