/*
 * Abstract sequence base marked RandomAccess, which leaves setFlag for subclasses to implement.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessBase extends BaseSequence implements RandomAccess, SequenceContract {
	public abstract void setFlag(boolean v);

}
