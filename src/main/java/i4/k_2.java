package i4;

import j6.m_2;

import okio.ByteString;

/** okio.ByteString.decodeHex. */
public final class k_2 {
    private k_2() {
    }

    public static m_2 n(String hex) {
        return new m_2(ByteString.decodeHex(hex).toByteArray());
    }
}
