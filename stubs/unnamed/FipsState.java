// Stands in for Tink's FIPS state (TinkFipsUtil keeps it private): whether only FIPS primitives are
// allowed, and the logger for its checks.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class FipsState {
    public static final AtomicBoolean restrictedToFips = new AtomicBoolean(false);
    public static final Logger logger = Logger.getLogger(FipsState.class.getName());

    private FipsState() {
    }
}
