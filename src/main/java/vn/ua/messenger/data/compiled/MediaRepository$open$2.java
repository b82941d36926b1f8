package vn.ua.messenger.data.compiled;

/** The hex form of one digest byte in MediaRepository.open's check, as MediaByteMapper calls it. */
// Its own package: Kotlin already names open's coroutine class so in vn.ua.messenger.data.
public final class MediaRepository$open$2 {
    public static String formatHexByte(Byte b) {
        return String.format("%02x", b);
    }
}
