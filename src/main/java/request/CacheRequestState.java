package request;

/** Coil's request delegate (internal to Coil): what ties a running request to its lifecycle. */
public interface CacheRequestState extends androidx.lifecycle.DefaultLifecycleObserver {
}
