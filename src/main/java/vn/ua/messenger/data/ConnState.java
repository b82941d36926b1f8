package vn.ua.messenger.data;

/**
 * Names the three connection states that ConnectionMonitor can report.
 */
public enum ConnState {
    CONNECTING, CONNECTED, OFFLINE
}
