/*
 * Composable that shows, in a padded column, a notice card when the state has notice info and an
 * update card when it has update info worth showing; it shows nothing when neither applies. The
 * skipped version code lives in remembered saved state. After every pass, a restart block is
 * registered so the composer can call showUpdateNotice again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.prinodex.gateway.data.model.NoticeInfo;
import com.prinodex.gateway.data.model.UpdateInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateNoticeContent {
    
    /**
     * Each parameter owns a 3-bit slot in changed: state at bits 0-2, onDismissNotice at 3-5,
     * onUpdateClick at 6-8 and onInstallAgainClick at 9-11.
     */
    public static void showUpdateNotice(UpdateState state, Function0 onDismissNotice, Function0 onUpdateClick, Function0 onInstallAgainClick, ModifierChain modifier, UiComposer composer, int changed) {
        ModifierChain modifier2;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onDismissNotice, "onDismissNotice");
        Intrinsics.checkNotNullParameter(onUpdateClick, "onUpdateClick");
        Intrinsics.checkNotNullParameter(onInstallAgainClick, "onInstallAgainClick");
        composer.startRestart(1004775442);
        int dirty = changed;
        // A slot left zero by the caller is filled by asking the composer, with 4 meaning changed
        // and 2 meaning unchanged.
        if ((changed & 6) == 0) {
            dirty |= (composer.changed(state) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= (composer.changedInstance(onDismissNotice) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= (composer.changedInstance(onUpdateClick) ? 256 : 128);
        }
        if ((changed & 3072) == 0) {
            dirty |= (composer.changedInstance(onInstallAgainClick) ? 2048 : 1024);
        }
        // 24576 fills the modifier slot. If all four parameters are unchanged, dirty is
        // 2|16|128|1024|24576 = 25746, and 25746 & 9363 = 9362, so the body is skipped when the
        // composer allows it.
        if (((dirty |= 24576) & 9363) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Object[] inputs = new Object[0];
            composer.startReplaceGroup(1490902845);
            // The StateFactory is created only on the first composition and kept in the slot
            // table, so later passes reuse the same initializer.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerSentinel.EMPTY) {
                remembered = new StateFactory(0);
                composer.updateRememberedValue(remembered);
            }
            Function0 initializer = (Function0) remembered;
            composer.endGroup(false);
            IntStateHolder skippedVersion = (IntStateHolder) SavedStates.remember(inputs, null, initializer, composer, 3072, 6);
            UpdateInfo updateInfo = state.updateInfo;
            // a non-forced update whose version was already skipped is not shown
            if (updateInfo == null || !updateInfo.getForce() && updateInfo.getVersionCode() == skippedVersion.getIntValue()) {
                // For example, a non-forced update with version code 7 is dropped when the skipped
                // version is 7, but a forced one with the same code stays.
                updateInfo = null;
            }
            NoticeInfo noticeInfo = state.noticeInfo;
            if (updateInfo == null && noticeInfo == null) {
                // With nothing to show, the restart scope closes before any layout is built and
                // gets the mode 0 restart block.
                RestartScope scope = composer.endRestart();
                if (scope != null) {
                    scope.updateBlock = new UpdateNoticeRestart(state, onDismissNotice, onUpdateClick, onInstallAgainClick, empty, changed, 0);
                }
                return;
            }
            FillElement fill = androidx.compose.foundation.layout.c.a;
            float corner = 16;
            ModifierChain padded = androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.b.g(fill, corner, 0.0F, 2),
                    0.0F, 12, 0.0F, 0.0F, 13);
            AlignSpec arrangement = ArrangementDefaults.DEFAULT;
            MeasureRules policy = ColumnPolicies.columnPolicy(new SpacedArrangement(10), AlignSpec.CROSS_AXIS, composer, 6);
            int keyHash = composer.groupKeyHash;
            LocalValueMap locals = composer.currentLocals();
            ModifierChain materialized = ModifierMaterializer.materialize(composer, padded);
            PresetAction nodeFactory = UiNodeOps.create;
            // The layout node is created when inserting and reused otherwise; its measure policy,
            // locals, key hash and modifier are then written to it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, policy);
            NodeUpdater.set(composer, UiNodeOps.setLocals, locals);
            NodeSetter keyHashSetter = UiNodeOps.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.set(composer, UiNodeOps.setModifier, materialized);
            // Each card sits in its own replace group, so the notice card and the update card can
            // appear or disappear independently.
            composer.startReplaceGroup(281164427);
            if (noticeInfo != null) {
                CornerShape shape = CornerShapes.rounded(corner);
                BorderLine border = Borders.create(1, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).borderColor);
                CardComposables.card(fill, shape, CardStyles.colors(((ColorPalette) composer.consume(ThemeLocals.COLORS)).noticeColor, composer), CardStyles.elevation(62, 0), border,
                        ComposableLambdas.remember(799504085, new NoticeCardContent(noticeInfo, 0, onDismissNotice), composer), composer, 196614);
            }
            composer.endGroup(false);
            composer.startReplaceGroup(281210108);
            if (updateInfo != null) {
                UpdateStatus downloading = UpdateStatus.DOWNLOADING;
                boolean isDownloading = state.status == downloading;
                CornerShape shape = CornerShapes.rounded(corner);
                BorderLine border = Borders.create(1, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).borderColor);
                long cardColor;
                // Forced updates use the urgent color and others the regular color. Each branch
                // opens a group with its own key.
                if (updateInfo.getForce()) {
                    composer.startReplaceGroup(281219540);
                    cardColor = ((ColorPalette) composer.consume(ThemeLocals.COLORS)).urgentColor;
                } else {
                    composer.startReplaceGroup(281220756);
                    cardColor = ((ColorPalette) composer.consume(ThemeLocals.COLORS)).regularColor;
                }
                composer.endGroup(false);
                CardComposables.card(fill, shape, CardStyles.colors(cardColor, composer), CardStyles.elevation(62, 0), border,
                        ComposableLambdas.remember(109699276, new UpdateCardContent(updateInfo, isDownloading, state, skippedVersion, onInstallAgainClick, onUpdateClick), composer),
                        composer, 196614);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            modifier2 = empty;
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            // The original changed value is passed on, so a restart repeats the same parameter
            // comparisons.
            scope.updateBlock = new UpdateNoticeRestart(state, onDismissNotice, onUpdateClick, onInstallAgainClick, modifier2, changed, 1);
        }
    }
}
