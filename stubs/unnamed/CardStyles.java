// Stand-in for Compose Material's CardDefaults: the card's container color and its elevation.
package unnamed;

public final class CardStyles {
    private CardStyles() {
    }

    public static final class CardColors {
        public final long container;

        CardColors(long container) {
            this.container = container;
        }
    }

    public static final class CardElevation {
        public final float elevation;

        CardElevation(float elevation) {
            this.elevation = elevation;
        }
    }

    public static CardColors colors(long container, UiComposer composer) {
        return new CardColors(container);
    }

    /** elevation(defaultElevation) with Kotlin's defaults mask; the stand-in cards are flat. */
    public static CardElevation elevation(int defaults, int changed) {
        return new CardElevation(0f);
    }
}
