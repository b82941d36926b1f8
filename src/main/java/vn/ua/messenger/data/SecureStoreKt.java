/*
 * Opens the encrypted preferences file "uam_secure", first making sure an AES-256 GCM master key
 * exists in the Android keystore under a fixed alias. openPrefs is the entry point: it calls
 * createPrefs, waits 300 ms and retries once on any exception. If the retry fails with an error
 * that looksPermanent accepts, it deletes the preferences file, the uam.db database and the
 * keystore key, then builds the store a third time. Errors leave through sneakyThrow without
 * wrapping.
 */
package vn.ua.messenger.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.KeyGenerator;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

import secureprefs.MasterKeyLock;

public abstract class SecureStoreKt {
    private static final SharedPreferences createPrefs(Context context) throws IOException, GeneralSecurityException {
        context.getApplicationContext();
        // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT, as the purposes check below expects.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).setKeySize(256).build();
        Objects.requireNonNull(spec, "KeyGenParameterSpec was null after build() check");
        // Each check repeats a property set on the builder above; any mismatch throws
        // IllegalArgumentException before the keystore is touched.
        if (spec.getKeySize() != 256) {
            throw new IllegalArgumentException("invalid key size, want 256 bits got " + spec.getKeySize() + " bits");
        }
        if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
            throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.getBlockModes()));
        }
        if (spec.getPurposes() != 3) {
            throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.getPurposes());
        }
        if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
            throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.getEncryptionPaddings()));
        }
        if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
            throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        }
        // Holding the shared lock keeps two callers from both seeing the alias missing and
        // generating the key twice.
        synchronized (MasterKeyLock.lock) {
            String keystoreAlias = spec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The keystore must be loaded before containsAlias can be used; AndroidKeyStore takes
            // no load parameters.
            keyStore.load(null);
            // An existing key under the alias is reused; a new one is generated only when the
            // alias is absent.
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGenerator.init(spec);
                    keyGenerator.generateKey();
                } catch (ProviderException e) {
                    // ProviderException is unchecked, so it is rewrapped as
                    // GeneralSecurityException, keeping the original as the cause that
                    // looksPermanent can walk.
                    throw new GeneralSecurityException(e.getMessage(), e);
                }
            }
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("need an Android context");
        }
        // AES256_SIV is deterministic, so the same preference name always encrypts to the same
        // stored key and lookups work. Values use randomized AES256_GCM.
        // Both keysets are stored inside uam_secure itself, so deleting that file also discards
        // them.
        return EncryptedSharedPreferences.create("uam_secure", spec.getKeystoreAlias(), applicationContext, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

    /**
     * Walks the cause chain for at most 8 levels, matching class simple names case-sensitively and
     * messages case-insensitively. For example, a RuntimeException whose cause is an
     * AEADBadTagException matches at depth 2 and returns true.
     */
    private static final boolean looksPermanent(Throwable error) {
        int depth = 0;
        while (error != null && depth < 8) {
            depth++;
            String simpleName = error.getClass().getSimpleName();
            if (StringsKt.contains(simpleName, "AEADBadTag", false) || StringsKt.contains(simpleName, "InvalidProtocolBuffer", false) || StringsKt.contains(simpleName, "UnrecoverableKey", false) || StringsKt.contains(simpleName, "KeyPermanentlyInvalidated", false) || StringsKt.contains(simpleName, "InvalidKeyException", false)) {
                return true;
            }
            String message = error.getMessage();
            if (message != null && StringsKt.contains(message, "decryption failed", true)) {
                return true;
            }
            error = error.getCause();
        }
        return false;
    }

    // Retries once; if the store still fails with a permanent-looking error, it is wiped and recreated.
    static final SharedPreferences openPrefs(Context context) {
        // Only the second failure is examined; the first is discarded, so a transient error gets
        // one more chance before anything is wiped.
        try {
            SharedPreferences preferences;
            try {
                preferences = createPrefs(context);
            } catch (Exception e) {
                // An interrupt during this sleep throws InterruptedException, which the outer
                // catch rethrows unchanged.
                Thread.sleep(300L);
                try {
                    preferences = createPrefs(context);
                } catch (Exception retryError) {
                    // Errors that do not look permanent are rethrown as they are, with no reset.
                    if (!looksPermanent(retryError)) {
                        throw retryError;
                    }
                    Log.w("SecureStore", "secure prefs unreadable, resetting: " + retryError.getClass().getSimpleName());
                    try {
                        // Each delete is best-effort: its failure is captured in a discarded
                        // Result so the remaining steps still run.
                        context.deleteSharedPreferences("uam_secure");
                    } catch (Throwable error) {
                        ResultKt.createFailure(error);
                    }
                    try {
                        context.deleteDatabase("uam.db");
                    } catch (Throwable error) {
                        ResultKt.createFailure(error);
                    }
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        // Removing the master key means the next createPrefs generates a fresh key
                        // instead of reusing the one that failed.
                        keyStore.deleteEntry("_androidx_security_master_key_");
                    } catch (Throwable error) {
                        ResultKt.createFailure(error);
                    }
                    // This third attempt is unguarded; if it fails, the error propagates to the
                    // caller.
                    preferences = createPrefs(context);
                }
            }
            return preferences;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, so callers see the real exception
            // type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
