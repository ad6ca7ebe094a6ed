// Stands in for the library's loader callback: gets the registrars found, or the failure.
package unnamed;

import java.util.List;

public interface LoaderCallback {
    void onLoaded(List<RegistrarEntry> registrars);

    void onFailed(Throwable throwable);
}
