package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The contents of the dashboard's empty-state cards: no SIM detected, no messages yet.
 */
public final class CardContents {
    public static final Function3 SIM_SECTION = ComposeSlot.NoSimCard;
    public static final Function3 ACTIVITY_SECTION = ComposeSlot.NoMessagesCard;

    private CardContents() {
    }
}
