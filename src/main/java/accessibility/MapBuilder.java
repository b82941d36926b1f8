package accessibility;

/**
 * kotlin.collections.builders.MapBuilder as its iterators use it: length, modCount, presenceArray
 * (negative = removed slot), checkIsMutable and removeEntryAt. The stdlib keeps these members
 * private (its synthetic accessors can't be called from Java), so this holds that iteration state
 * itself.
 */
public class MapBuilder {
    public int[] presenceArray = new int[0];
    public int length;
    public int modCount;
    public boolean readOnly;

    public final void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final void removeEntryAt(int index) {
        presenceArray[index] = -1;
        modCount++;
    }
}
