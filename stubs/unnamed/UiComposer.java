// Stand-in for Jetpack Compose's runtime Composer and the view that hosts a composition
// (ComposeView/setContent). Compose cannot be called from Java (its names are mangled), so this
// composer runs the project's composable Java code and shows what it emits as plain Android views:
// a TextView per text, a Button per button (its label is the text its content emits), a
// LinearLayout per card or column, a blank View per spacer. Every composition builds the views
// anew from the root content; remembered values survive, keyed by their group path and position.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class UiComposer {
    public final Context context;
    // Nothing is kept between compositions but remembered values, so every node is inserted.
    public boolean inserting = true;
    public int groupKeyHash;
    private final ViewGroup root;
    private Function2<? super UiComposer, ? super Integer, ?> content;
    private final Map<String, Object> remembered = new HashMap<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<View> parents = new ArrayDeque<>();
    private String lastSlot;
    private boolean composing;
    private boolean again;

    private static final class Group {
        final String path;
        final boolean node;
        int slots;
        final Map<Integer, Integer> children = new HashMap<>();

        Group(String path, boolean node) {
            this.path = path;
            this.node = node;
        }
    }

    public UiComposer(Context context, ViewGroup root) {
        this.context = context;
        this.root = root;
    }

    public void setContent(Function2<? super UiComposer, ? super Integer, ?> content) {
        this.content = content;
        recompose();
    }

    /** Composes the content again from the root; a request made while composing runs after it. */
    public void recompose() {
        if (composing) {
            again = true;
            return;
        }
        composing = true;
        try {
            do {
                again = false;
                root.removeAllViews();
                groups.clear();
                parents.clear();
                groups.push(new Group("", false));
                parents.push(root);
                content.invoke(this, 0);
            } while (again);
        } finally {
            composing = false;
        }
    }

    /** The text on screen, one line per text, button ("[label]") or text field ("<hint: text>"). */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof EditText) {
            out.append('<').append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append(">\n");
        } else if (view instanceof Button) {
            out.append('[').append(((Button) view).getText()).append(view.isEnabled() ? "" : " (disabled)").append("]\n");
        } else if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    // ---- groups and remembered values

    private void startGroup(int key, boolean node) {
        Group parent = groups.peek();
        int occurrence = parent.children.merge(key, 1, Integer::sum);
        Group group = new Group(parent.path + "/" + key + "." + occurrence, node);
        groups.push(group);
        groupKeyHash = group.path.hashCode();
    }

    public void startRestart(int key) {
        startGroup(key, false);
    }

    public RestartScope endRestart() {
        groups.pop();
        return new RestartScope();
    }

    public void startReplaceGroup(int key) {
        startGroup(key, false);
    }

    public void startReusableNode() {
        startGroup(125, true);
    }

    /** Ends the innermost group; a node group also closes its node. */
    public void endGroup(boolean node) {
        Group group = groups.pop();
        if (group.node) {
            parents.pop();
        }
    }

    public boolean changed(Object value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    /** Never skipping: every composition runs the whole content. */
    public boolean isSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
    }

    public Object rememberedValue() {
        Group group = groups.peek();
        lastSlot = group.path + "#" + group.slots++;
        return remembered.containsKey(lastSlot) ? remembered.get(lastSlot) : ComposerSentinel.EMPTY;
    }

    /** Stores into the slot the last rememberedValue() read. */
    public void updateRememberedValue(Object value) {
        remembered.put(lastSlot, value);
    }

    public Object consume(CompositionKey key) {
        return key.current();
    }

    public LocalValueMap currentLocals() {
        return new LocalValueMap();
    }

    // ---- nodes

    /** The factory gives the orientation of the LinearLayout made for the node. */
    public void createNode(Function0<?> factory) {
        LinearLayout node = new LinearLayout(context);
        node.setOrientation((Integer) factory.invoke());
        add(node);
        parents.push(node);
    }

    /** Views are built anew on every composition, so a reused node is made again. */
    public void useNode() {
        createNode(UiNodeOps.create);
    }

    void setOnNode(NodeSetter setter, Object value) {
        setter.set(parents.peek(), value);
    }

    LinearLayout openColumn() {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        add(column);
        parents.push(column);
        return column;
    }

    void closeColumn() {
        parents.pop();
    }

    int dp(float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    void add(View view) {
        add(view, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void add(View view, int height) {
        ViewGroup parent = (ViewGroup) parents.peek();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        if (parent.getTag() instanceof MeasureRules && parent.getChildCount() > 0) {
            params.topMargin = dp(((MeasureRules) parent.getTag()).spacing);
        }
        parent.addView(view, params);
    }

    void text(String text, long color, TypographyStyle style) {
        if (parents.peek() instanceof Button) {
            Button button = (Button) parents.peek();
            button.setText(button.getText().length() == 0 ? text : button.getText() + " " + text);
            return;
        }
        TextView view = new TextView(context);
        view.setText(text);
        if (color != 0L) {
            view.setTextColor((int) color);
        }
        if (style != null) {
            view.setTextSize(style.sizeSp);
        }
        add(view);
    }

    /** A click runs the action, then composes again so that state the action changed shows. */
    void button(Function0<?> onClick, boolean enabled, Function3<Object, Object, Object, ?> label) {
        Button button = new Button(context);
        button.setEnabled(enabled);
        button.setOnClickListener(v -> {
            onClick.invoke();
            recompose();
        });
        add(button);
        parents.push(button);
        label.invoke(ButtonScope.INSTANCE, this, 0);
        parents.pop();
    }

    /** Typing reports each change and does not compose again, so the field keeps its focus. */
    void textField(String value, String hint, Function1<? super String, ?> onValueChange) {
        EditText field = new EditText(context);
        field.setText(value);
        field.setHint(hint);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onValueChange.invoke(s.toString());
            }
        });
        add(field);
    }
}
