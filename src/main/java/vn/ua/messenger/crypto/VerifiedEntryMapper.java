/*
 * Adapts a one-argument function to map entries: the argument is cast to Map.Entry and handed to
 * formatEntry, whose result is returned.
 */
package vn.ua.messenger.crypto;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import vn.ua.messenger.crypto.compiled.CryptoManager$markVerified$2;

public final class VerifiedEntryMapper implements Function1 {
    @Override
    public final Object invoke(Object entry) {
        return CryptoManager$markVerified$2.formatEntry((Map.Entry) entry);
    }
}
