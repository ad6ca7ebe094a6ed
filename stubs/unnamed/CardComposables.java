// Stand-in for Compose Material's Card: a vertical LinearLayout with the container color, rounded
// corners and border, holding what its content emits.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function3;

public final class CardComposables {
    private CardComposables() {
    }

    public static void card(ModifierChain modifier, CornerShape shape, CardStyles.CardColors colors,
            CardStyles.CardElevation elevation, BorderLine border, Function3 content, UiComposer composer, int changed) {
        LinearLayout card = composer.openColumn();
        GradientDrawable background = new GradientDrawable();
        background.setColor((int) colors.container);
        background.setCornerRadius(composer.dp(shape.radius));
        if (border != null) {
            background.setStroke(composer.dp(border.width), (int) border.color);
        }
        card.setBackground(background);
        // This stub adds 12dp of inner padding and ignores elevation, while the Material Card adds
        // no padding of its own and draws its elevation.
        int inner = composer.dp(12f);
        card.setPadding(inner + composer.dp(modifier.padStart), inner + composer.dp(modifier.padTop),
                inner + composer.dp(modifier.padEnd), inner + composer.dp(modifier.padBottom));
        content.invoke(CardScope.INSTANCE, composer, 0);
        composer.closeColumn();
    }
}
