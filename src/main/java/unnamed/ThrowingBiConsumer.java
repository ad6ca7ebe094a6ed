package unnamed;

public final class ThrowingBiConsumer implements JI {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        By.u(By.n(ch0.class, new Jg0(1)));
    }

    @Override
    public final void a(Object target, Object extra) {
        throw By.i(target);
    }
}
