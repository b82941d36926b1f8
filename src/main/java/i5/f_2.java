package i5;

/**
 * kotlin.collections.builders.MapBuilder as its iterators use it: p = length, r = modCount,
 * m = presenceArray (negative = removed slot), c() = checkIsMutable, l(int) = removeEntryAt. The
 * stdlib keeps these members private (its synthetic accessors can't be called from Java), so this
 * holds that iteration state itself.
 */
public class f_2 {
    public int[] m = new int[0];
    public int p;
    public int r;
    public boolean readOnly;

    public final void c() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final void l(int index) {
        m[index] = -1;
        r++;
    }
}
