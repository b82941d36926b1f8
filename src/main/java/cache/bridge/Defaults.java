package cache.bridge;

public abstract class Defaults {
    /**
     * A static final reference, so every user shares this N3.m_2.k value.
     */
    public static final N3.m_2 DEFAULT_FACTORY = N3.m_2.k;
}
