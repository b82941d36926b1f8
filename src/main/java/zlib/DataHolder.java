/*
 * Wraps one immutable okio ByteString in a final public field.
 */
package zlib;

import okio.ByteString;

public final class DataHolder {

    public final ByteString data;

    public DataHolder(ByteString data) {
        this.data = data;
    }
}
