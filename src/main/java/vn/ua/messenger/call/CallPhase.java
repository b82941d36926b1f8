/*
 * Lists the phases a call can be in, from idle to failed.
 */
package vn.ua.messenger.call;

public enum CallPhase {
    IDLE, CONNECTING, CONNECTED, FAILED
}
