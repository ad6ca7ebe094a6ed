// Stands in for androidx.fragment's FragmentStore (not served); the manager only creates it.
package unnamed;

public final class FragmentRecordStore {
}
