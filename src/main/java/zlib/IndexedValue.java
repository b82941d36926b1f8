package zlib;

import j6.m_2;

/**
 * Pairs an index with its value; both fields are set only once.
 */
public final class IndexedValue {

    public final int index;
    public final m_2 value;

    public IndexedValue(int index, m_2 value) {
        this.index = index;
        this.value = value;
    }
}
