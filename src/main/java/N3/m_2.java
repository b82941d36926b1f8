package N3;

import coil.transition.Transition;

/** Coil's shared no-transition factory. */
public final class m_2 {
    public static final m_2 k = new m_2(Transition.Factory.NONE);

    public final Transition.Factory factory;

    public m_2(Transition.Factory factory) {
        this.factory = factory;
    }
}
