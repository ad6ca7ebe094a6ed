/*
 * Supplies the small composable bodies that buttons, lazy-list items and cards elsewhere draw as
 * their content. Each shared instance carries a fixed index, and invoke switches on it to pick one
 * body. Every body casts its three arguments, null-checks the receiver, then either emits its UI
 * or tells the composer to skip the group. Button bodies show one string resource as text,
 * list-item bodies add headers, bordered cards or spacers, and card bodies show an empty-state
 * message. Text colors and styles are read from the theme palette and typography through the
 * composer each time a body runs.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.prinodex.gateway.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeSlot implements Function3{
  /**
   * Each constant's index selects its case in invoke. The instances hold no other state, so one
   * instance per index can serve every call site that needs that body.
   */
  public static final ComposeSlot NoticeOkButton = new ComposeSlot(0);
  public static final ComposeSlot UpdateLaterButton = new ComposeSlot(1);
  public static final ComposeSlot UpdateInstallButton = new ComposeSlot(2);
  public static final ComposeSlot UpdateButton = new ComposeSlot(3);
  public static final ComposeSlot SendTestSmsButton = new ComposeSlot(4);
  public static final ComposeSlot OpenSettingsButton = new ComposeSlot(5);
  public static final ComposeSlot CloseButton = new ComposeSlot(6);
  public static final ComposeSlot OpenAppInfoButton = new ComposeSlot(7);
  public static final ComposeSlot CloseCardButton = new ComposeSlot(8);
  public static final ComposeSlot CloseSheetButton = new ComposeSlot(9);
  public static final ComposeSlot CancelButton = new ComposeSlot(10);
  public static final ComposeSlot UnpairButton = new ComposeSlot(11);
  public static final ComposeSlot CancelDialogButton = new ComposeSlot(12);
  public static final ComposeSlot SimCardsHeader = new ComposeSlot(13);
  public static final ComposeSlot NoSimCard = new ComposeSlot(14);
  public static final ComposeSlot NoSimSection = new ComposeSlot(15);
  public static final ComposeSlot SpacerTwelveDp = new ComposeSlot(16);
  public static final ComposeSlot RecentActivityHeader = new ComposeSlot(17);
  public static final ComposeSlot NoMessagesCard = new ComposeSlot(18);
  public static final ComposeSlot NoMessagesSection = new ComposeSlot(19);
  public static final ComposeSlot SpacerTwentyFourDp = new ComposeSlot(20);
  /**
   * Fixed at construction. Values 0 to 19 have their own case, while 20 and every other value fall
   * through to the 24.0f spacer body after the switch.
   */
  public final int index;
  public ComposeSlot(int index) {
    this.index = index;
  }
  /**
   * Takes the scope as receiver, the composer and a boxed int of change flags, and returns Unit
   * for every index. A receiver of the wrong scope type for the index fails its cast with
   * ClassCastException. A null receiver passes the cast but is stopped by checkNotNullParameter,
   * whose message uses the scope name given in that case.
   */
  @Override
  public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
    // Starting modifier for the spacer bodies; the other bodies never use it.
    EmptyModifier modifier = EmptyModifier.INSTANCE;
    Unit unit = Unit.INSTANCE;
    // Each slot skips its content when the composer reports nothing changed.
    switch (index){
      case 0-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Renders unless the 16 bit of changed is set, the 1 bit is clear and the composer is
        // skipping. Example: changed 16 gives 16 & 17 = 16, so a skipping composer jumps past the
        // group; changed 17 gives 17 and changed 0 gives 0, and both render.
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          // Mask 131070 has bits 1 through 16 set and only bit 0 clear. Bit 0 lines up with the
          // label, the one argument here that is not a zero, false or null placeholder.
          TextComposables.text(StringResources.get(R.string.notice_ok, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
          // Leaves this group's earlier output in place without reading the string resource again.
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Same as case 0 with the update_later label. Cases 0 to 3 differ only in the string
      // resource and in the scope name used by the null check.
      case 1-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          TextComposables.text(StringResources.get(R.string.update_later, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Cases 2 and 3 name the receiver $this$Button rather than $this$TextButton; that name only
      // shows up in the null-check message.
      case 2-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          TextComposables.text(StringResources.get(R.string.update_install_button, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 3-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          TextComposables.text(StringResources.get(R.string.update_button, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // From here on, button labels read the current typography and color palette through
      // composer.consume and pass primaryStyle plus one palette color. This body uses primary.
      case 4-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.test_sms_send, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          // Mask 65530 leaves bits 0, 2 and 16 clear. Those are the positions of the label, the
          // color and the style, the three values this call supplies.
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 5-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.open_settings, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Close label in the palette's muted color. Cases 8, 10 and 12 also use muted, while case 9
      // shows the same close label in primary.
      case 6-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.close, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 7-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.open_app_info, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 8-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.close, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Same close label as cases 6 and 8, but drawn in primary instead of muted.
      case 9-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.close, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 10-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.cancel, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // The unpair label is the only body drawn in the palette's danger color.
      case 11-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.unpair, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Identical to case 10: the cancel label in the muted color.
      case 12-> {
        ButtonScope scope = (ButtonScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.cancel, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // List header: the sim_cards text in the palette's heading color, followed by a spacer built
      // from the empty modifier and 8.0f, so the next item does not touch the text.
      case 13-> {
        ItemScope scope = (ItemScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.sim_cards, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).heading, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
          SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.b(modifier, 8.0f));
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Card body for the no-SIM state. It passes the SimIcon vector and the no_sim_detected
      // title, and leaves the description and the argument after it null.
      case 14-> {
        CardScope scope = (CardScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          VectorIcon icon = SimIcon.get();
          String title = StringResources.get(R.string.no_sim_detected, composer);
          // Mask 12 sets bits 2 and 3, matching the two null arguments after the title.
          EmptyStateComposables.emptyState(icon, title, null, null, composer, 0, 12);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Builds the SIM section card from c.a, a rounded shape, a 1-wide outline border and the
      // palette's surface color, with CardContents.SIM_SECTION as its content, then adds a spacer.
      case 15-> {
        ItemScope scope = (ItemScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          FillElement fillElement = androidx.compose.foundation.layout.c.a;
          // One value sets both the corner radius and the spacer after the card, so changing it
          // moves both.
          float spacing = 20;
          CornerShape shape = CornerShapes.rounded(spacing);
          // Border and container colors both come from this palette key, read through two separate
          // consume calls.
          CompositionKey colorsKey = ThemeLocals.COLORS;
          BorderLine border = Borders.create(1, ((ColorPalette) composer.consume(colorsKey)).outline);
          CardComposables.card(fillElement, shape, CardStyles.colors(((ColorPalette) composer.consume(colorsKey)).surface, composer), CardStyles.elevation(62, 0), border, CardContents.SIM_SECTION, composer, 196614);
          SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.b(modifier, spacing));
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // List item made only of a spacer, built from the empty modifier and 12.0f.
      case 16-> {
        ItemScope scope = (ItemScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.b(modifier, 12.0f));
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Same layout as case 13, using the recent_activity label.
      case 17-> {
        ItemScope scope = (ItemScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          String label = StringResources.get(R.string.recent_activity, composer);
          TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
          TextComposables.text(label, null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).heading, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
          SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.b(modifier, 8.0f));
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Card body for an empty message list: hourglass icon, no_messages_yet title and
      // no_messages_desc description.
      case 18-> {
        CardScope scope = (CardScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          // The icon lives in a static field, so after the first build later compositions reuse it
          // and skip the path code below.
          VectorIcon icon = HourglassEmptyIcon.cached;
          // Build the hourglass icon on first use and cache it.
          if (icon == null) {
            // All four dimension arguments are 24.0F, and every path coordinate below stays inside
            // that 0 to 24 box.
            VectorIconBuilder builder = new VectorIconBuilder("Rounded.HourglassEmpty", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = FillRule.DEFAULT;
            // Every subpath of this icon is filled with solid black.
            SolidFill fill = new SolidFill(BasicColors.BLACK);
            IconPathBuilder path = new IconPathBuilder(2);
            // The first subpath outlines the whole hourglass. Its top edge is at y 2 and its
            // bottom edge at y 22, and it narrows to x 10 and x 14 at the waist, y 12.
            path.moveTo(8.0F, 2.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(3.17F);
            path.curveToRelative(0.0F, 0.53F, 0.21F, 1.04F, 0.59F, 1.42F);
            path.lineTo(10.0F, 12.0F);
            path.lineToRelative(-3.42F, 3.42F);
            path.curveToRelative(-0.37F, 0.38F, -0.58F, 0.89F, -0.58F, 1.42F);
            path.lineTo(6.0F, 20.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(8.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.verticalLineToRelative(-3.16F);
            path.curveToRelative(0.0F, -0.53F, -0.21F, -1.04F, -0.58F, -1.41F);
            path.lineTo(14.0F, 12.0F);
            path.lineToRelative(3.41F, -3.4F);
            path.curveToRelative(0.38F, -0.38F, 0.59F, -0.89F, 0.59F, -1.42F);
            path.lineTo(18.0F, 4.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.lineTo(8.0F, 2.0F);
            path.close();
            // The second and third subpaths trace the lower chamber, with its apex at (12, 12.5),
            // and the upper chamber, with its apex at (12, 11.5). Each runs the opposite way round
            // from the outer contour.
            path.moveTo(16.0F, 16.5F);
            path.lineTo(16.0F, 19.0F);
            path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
            path.lineTo(9.0F, 20.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            path.verticalLineToRelative(-2.5F);
            path.lineToRelative(4.0F, -4.0F);
            path.lineToRelative(4.0F, 4.0F);
            path.close();
            path.moveTo(12.0F, 11.5F);
            path.lineToRelative(-4.0F, -4.0F);
            path.lineTo(8.0F, 5.0F);
            path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            path.horizontalLineToRelative(6.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
            path.verticalLineToRelative(2.5F);
            path.lineToRelative(-4.0F, 4.0F);
            path.close();
            // Attaches the collected nodes with the black fill, and build then produces the icon
            // that is stored.
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            icon = builder.build();
            HourglassEmptyIcon.cached = icon;
          }
          String title = StringResources.get(R.string.no_messages_yet, composer);
          String description = StringResources.get(R.string.no_messages_desc, composer);
          // Mask 8 sets only bit 3. Unlike case 14, the description at position 2 is filled in
          // here, so only the trailing null is marked.
          EmptyStateComposables.emptyState(icon, title, description, null, composer, 0, 8);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Recent activity card with the same corner, border and colors as case 15, but with
      // CardContents.ACTIVITY_SECTION as content and no spacer after it.
      case 19-> {
        ItemScope scope = (ItemScope) receiver;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((changed & 17) != 16 || !composer.isSkipping()) {
          FillElement fillElement = androidx.compose.foundation.layout.c.a;
          CornerShape shape = CornerShapes.rounded(20);
          CompositionKey colorsKey = ThemeLocals.COLORS;
          BorderLine border = Borders.create(1, ((ColorPalette) composer.consume(colorsKey)).outline);
          CardComposables.card(fillElement, shape, CardStyles.colors(((ColorPalette) composer.consume(colorsKey)).surface, composer), CardStyles.elevation(62, 0), border, CardContents.ACTIVITY_SECTION, composer, 196614);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
    }
    // Reached for index 20 and for any index without a case: a list item holding a spacer built
    // from the empty modifier and 24.0f.
    ItemScope scope = (ItemScope) receiver;
    UiComposer composer = (UiComposer) composerArg;
    int changed = ((Number) changedArg).intValue();
    Intrinsics.checkNotNullParameter(scope, "$this$item");
    if ((changed & 17) != 16 || !composer.isSkipping()) {
      SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.b(modifier, 24.0f));
    } else {
      composer.skipToGroupEnd();
    }
    return unit;
  }
}
