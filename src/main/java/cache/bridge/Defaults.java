package cache.bridge;

import coil.transition.Transition;

public abstract class Defaults {
    /**
     * A static final reference, so every user shares this Transition.Factory.NONE value.
     */
    public static final Transition.Factory DEFAULT_FACTORY = Transition.Factory.NONE;
}
