package vn.ua.messenger.tor;

/** The phases of the Tor lifecycle. */
public enum TorPhase {
    /**
     * Declaration order fixes ordinal(), so inserting or reordering phases shifts those values.
     */
    OFF,
    STARTING,
    BOOTSTRAPPING,
    READY,
    ERROR,
}
