// Stand-in for Compose's MutableIntState (mutableIntStateOf). The stand-in composer composes
// again after every click, so a write needs no snapshot notification.
package unnamed;

public final class IntStateHolder {
    private int value;

    public IntStateHolder(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }

    public void setIntValue(int value) {
        this.value = value;
    }
}
