package j6;

/** okio.ByteString. */
public final class m_2 extends okio.ByteString {
    public m_2(byte[] data) {
        super(data);
    }
}
