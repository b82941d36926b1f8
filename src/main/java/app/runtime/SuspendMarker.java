package app.runtime;

/** coil.EventListener. */
public interface SuspendMarker extends coil.EventListener {
}
