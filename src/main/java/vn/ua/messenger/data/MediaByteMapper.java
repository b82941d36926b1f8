/*
 * Exposes formatHexByte as a Kotlin one-argument function; invoke casts its input to Byte, so any
 * other type throws.
 */
package vn.ua.messenger.data;

import kotlin.jvm.functions.Function1;
import vn.ua.messenger.data.compiled.MediaRepository$open$2;

public final class MediaByteMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return MediaRepository$open$2.formatHexByte((Byte) obj);
    }
}
