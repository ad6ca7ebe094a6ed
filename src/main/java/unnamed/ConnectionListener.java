package unnamed;

public abstract class ConnectionListener {
    public static final Vu DEFAULT = new Vu();

    public abstract void onFrame(lv frame);

    public void onConnected(ev connection, CV settings) {
        tx.f("connection", connection);
        tx.f("settings", settings);
    }
}
