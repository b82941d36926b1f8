package secureprefs;

/**
 * The lock androidx.security.crypto.MasterKeys takes around its key check (a private field there,
 * sLock), so callers that check and create the master key themselves hold it here.
 */
public final class MasterKeyLock {
    private MasterKeyLock() {
    }

    public static final Object lock = new Object();
}
