package vn.ua.messenger.crypto.compiled;

import java.util.Map;

/** The entry format of markVerifiedDevices' stored list ("device=fingerprint"), as VerifiedEntryMapper calls it. */
// Its own package: Kotlin already names markVerified's coroutine class so in vn.ua.messenger.crypto.
public final class CryptoManager$markVerified$2 {
    public static String formatEntry(Map.Entry entry) {
        return entry.getKey() + "=" + entry.getValue();
    }
}
