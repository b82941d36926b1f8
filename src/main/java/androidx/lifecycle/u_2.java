package androidx.lifecycle;

/** androidx.lifecycle.LifecycleOwner (held here). */
public final class u_2 {
    public final LifecycleOwner owner;

    public u_2(LifecycleOwner owner) {
        this.owner = owner;
    }
}
