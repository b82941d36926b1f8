package zlib;

import j6.m_2;

/**
 * Holds one value in a final field set only by the constructor.
 */
public final class DataHolder {

    public final m_2 data;

    public DataHolder(m_2 data) {
        this.data = data;
    }
}
