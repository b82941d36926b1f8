/*
 * Answers host-platform questions for the JVM build by asking OSInfo for the current host and
 * testing its OSHost subtype.
 */
package io.ixvilix.kmp.tor.runtime.core.internal;

import io.ixvilix.kmp.file.KmpFile;
import io.ixvilix.kmp.tor.common.core.OSHost;
import io.ixvilix.kmp.tor.common.core.OSInfo;

public final class _NonNativePlatformKt {
    /**
     * Returns the size of [platform.posix.sockaddr_un.sun_path] for interacting
     * with AF_UNIX sockets for the current [OSInfo.osHost].
     * */
    public static final int getAFUnixSunPathSize() {
        OSHost osHost = OSInfo.INSTANCE.osHost();
        // FreeBSD and macOS give 104, Windows and Linux give 108, and any other host falls back to
        // 104.
        return !(osHost instanceof OSHost.FreeBSD || osHost instanceof OSHost.MacOS)
                && (osHost instanceof OSHost.Windows || osHost instanceof OSHost.Linux) ? 108 : 104;
    }

    public static final boolean getIsAndroidHost() {
        return OSInfo.INSTANCE.osHost() instanceof OSHost.Linux.Android;
    }

    public static final boolean getIsDarwinMobile() {
        // Always false on this platform.
        return false;
    }

    public static final boolean getIsUnixLikeHost() {
        OSHost osHost = OSInfo.INSTANCE.osHost();
        // Known Unix hosts return true; an unknown host counts as Unix-like only if it is not
        // Windows and the file separator is '/'.
        return osHost instanceof OSHost.FreeBSD || osHost instanceof OSHost.Linux || osHost instanceof OSHost.MacOS
                || !(osHost instanceof OSHost.Windows) && KmpFile.SysDirSep == '/';
    }
}
