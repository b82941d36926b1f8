package J3;

/** coil.network.NetworkObserver: e() = isOnline. */
public interface e_2 extends coil.network.NetworkObserver {
    boolean e();

    @Override
    default boolean isOnline() {
        return e();
    }
}
