/*
 * Exposes one shared BooleanHolder, built with false when the class first loads.
 */
package unnamed;

public abstract class BoolDefaults {
	public static final BooleanHolder DEFAULT;

	static {
		DEFAULT = new BooleanHolder(false);
	}
}
