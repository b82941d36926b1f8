package markers;

/** Kotlin's read-only collection marker. */
public interface SequenceIterator extends kotlin.jvm.internal.markers.KMappedMarker {
}
