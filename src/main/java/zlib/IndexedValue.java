/*
 * Pairs an int index with a ByteString value in two final public fields.
 */
package zlib;

import okio.ByteString;

public final class IndexedValue {

    public final int index;
    public final ByteString value;

    public IndexedValue(int index, ByteString value) {
        this.index = index;
        this.value = value;
    }
}
