/*
 * Draws a notice card's body when invoked as a composable slot. It shows the title in the heading
 * color with the primary style, then the message in the default style, then an OK text button.
 */
package unnamed;

import com.prinodex.gateway.data.model.NoticeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The notice card's content: title, message and an OK button that dismisses the notice.
 */
public final class NoticeCardContent implements Function3 {
    public final NoticeInfo notice;
    public final int kind;
    public final Function0 onDismissNotice;

    public NoticeCardContent(NoticeInfo notice, int kind, Function0 onDismissNotice) {
        this.notice = notice;
        this.kind = kind;
        this.onDismissNotice = onDismissNotice;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // The composer arrives as Object through Function3 and is cast; the scope argument is not
        // read.
        UiComposer composer = (UiComposer) composerArg;
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
        TextComposables.text(notice.getTitle(), null, colors.heading, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        TextComposables.text(notice.getMessage(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        // The OK button only calls the supplied callback; dismissing and storing the notice state
        // are up to the caller.
        ButtonComposables.textButton(onDismissNotice, ComposeSlot.NoticeOkButton, composer);
        return Unit.INSTANCE;
    }
}
