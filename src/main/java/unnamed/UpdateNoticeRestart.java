package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of UpdateNoticeContent.showUpdateNotice: composes it again with the same
 * arguments (kind 0 from the early return with nothing to show, kind 1 from the end).
 */
public final class UpdateNoticeRestart implements Function2 {
    public final UpdateState state;
    public final Function0 onDismissNotice;
    public final Function0 onUpdateClick;
    public final Function0 onInstallAgainClick;
    public final ModifierChain modifier;
    public final int changed;
    public final int kind;

    public UpdateNoticeRestart(UpdateState state, Function0 onDismissNotice, Function0 onUpdateClick, Function0 onInstallAgainClick, ModifierChain modifier, int changed, int kind) {
        this.state = state;
        this.onDismissNotice = onDismissNotice;
        this.onUpdateClick = onUpdateClick;
        this.onInstallAgainClick = onInstallAgainClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Bit 0 forces the body to run again instead of skipping.
        UpdateNoticeContent.showUpdateNotice(state, onDismissNotice, onUpdateClick, onInstallAgainClick, modifier, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
