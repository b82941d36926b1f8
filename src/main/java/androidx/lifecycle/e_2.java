package androidx.lifecycle;

/** androidx.lifecycle.DefaultLifecycleObserver: j = onStart. */
public interface e_2 extends DefaultLifecycleObserver {
    void j(u_2 owner);

    @Override
    default void onStart(LifecycleOwner owner) {
        j(new u_2(owner));
    }
}
