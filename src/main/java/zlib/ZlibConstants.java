/*
 * Holds the five-byte sequence that ZlibStream.deflate matches at the end of deflated output.
 */
package zlib;

import okio.ByteString;

public abstract class ZlibConstants {

    public static final ByteString MASK = ByteString.decodeHex("000000ffff");
}
