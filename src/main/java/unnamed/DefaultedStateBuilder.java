/*
 * Builds StateNode instances in one of two kinds fixed by the constructor. The no-argument form
 * uses the default preset action and owns a DefaultSink that getSink returns. The two-argument
 * form passes its function to the base class, gives each node the stored ValueFactory, and leaves
 * getSink to the base class.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultedStateBuilder extends NodeBase {

    // 0: nodes without a factory and a default sink; otherwise nodes use the given factory
    public final int kind;

    // kind 0: the default sink; otherwise: the node factory
    public final Object holder;

    public DefaultedStateBuilder() {
        super(PresetAction.DEFAULT);

        this.kind = 0;
        this.holder = new DefaultSink();
    }

    public DefaultedStateBuilder(Function0<?> nullFactory, ValueFactory listFactory) {
        super(nullFactory);

        this.kind = 1;
        this.holder = listFactory;
    }

    @Override
    public final StateNode newNode(Object o) {

        switch (kind) {
            case 0: {
                // The third argument is true exactly when o is null.
                return new StateNode(this, o, o == null, null, true);
            }

            default: {
                return new StateNode(this, o, o == null, (ValueFactory) holder, true);
            }
        }

    }

    @Override
    public StateSink getSink() {
        switch (kind) {

            case 0: {
                return (DefaultSink) holder;
            }

            default: {
                return super.getSink();
            }
        }
    }

}
