/*
 * Holds one shared DefaultedStateBuilder built from the ALTERNATE preset action and the default
 * preset factory.
 */
package unnamed;

public abstract class DefaultFactories {

    public static final DefaultedStateBuilder DEFAULT = new DefaultedStateBuilder(PresetAction.ALTERNATE, PresetFactory.DEFAULT);

}
