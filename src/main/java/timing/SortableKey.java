/*
 * A Comparable marker type that adds no members of its own.
 */
package timing;

public interface SortableKey extends Comparable {
}
