/*
 * Renders the update card's body into the composer it is invoked with. It reads the palette and
 * the primary text style from the theme locals, then emits texts and buttons in a fixed order from
 * the UpdateInfo, the UpdateState and the download flag. Update and Install run the caller's
 * callbacks, while Later writes the version code into the shared skippedVersion holder.
 */
package unnamed;

import com.prinodex.gateway.data.model.UpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The update card's content: version, changelog, download state, then Later (not for a forced
 * update: skips this version) and Update, or Install once the file is downloaded. Update is
 * disabled while a download runs.
 */
public final class UpdateCardContent implements Function3 {
    public final UpdateInfo info;
    public final boolean isDownloading;
    public final UpdateState state;
    /**
     * Held by reference and written only by the Later click, so the caller sees the skipped
     * version in this same holder.
     */
    public final IntStateHolder skippedVersion;
    public final Function0 onInstallAgainClick;
    public final Function0 onUpdateClick;

    public UpdateCardContent(UpdateInfo info, boolean isDownloading, UpdateState state, IntStateHolder skippedVersion, Function0 onInstallAgainClick, Function0 onUpdateClick) {
        this.info = info;
        this.isDownloading = isDownloading;
        this.state = state;
        this.skippedVersion = skippedVersion;
        this.onInstallAgainClick = onInstallAgainClick;
        this.onUpdateClick = onUpdateClick;
    }

    /**
     * Only the composer argument is used; the scope and the change flags are ignored.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
        // For a versionName X, this gives "Required update X" in the danger colour when the update
        // is forced, and otherwise "Update available X" in the heading colour.
        String title = (info.getForce() ? "Required update " : "Update available ") + info.getVersionName();
        TextComposables.text(title, null, info.getForce() ? colors.danger : colors.heading, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        if (info.getChangelog() != null) {
            TextComposables.text(info.getChangelog(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        if (isDownloading) {
            TextComposables.text("Downloading…", null, colors.muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65530);
        }
        // UpdateChecker sets this error when a download fails or no installer is found, and the
        // next download clears it.
        if (state.error != null) {
            TextComposables.text(state.error, null, colors.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65530);
        }
        if (!info.getForce()) {
            int versionCode = info.getVersionCode();
            ButtonComposables.textButton(() -> {
                skippedVersion.setIntValue(versionCode);
                return Unit.INSTANCE;
            }, ComposeSlot.UpdateLaterButton, composer);
        }
        // Once the file is downloaded, Install stays enabled even while isDownloading is true.
        if (state.status == UpdateStatus.DOWNLOADED) {
            ButtonComposables.button(onInstallAgainClick, true, ComposeSlot.UpdateInstallButton, composer);
        } else {
            ButtonComposables.button(onUpdateClick, !isDownloading, ComposeSlot.UpdateButton, composer);
        }
        return Unit.INSTANCE;
    }
}
