// Stand-in for kmp-tor-common's host detection (io.matthewnelson.kmp.tor.common.core, here under io.ixvilix),
// which this mirror doesn't serve: OSInfo.osHost() and the OSHost kinds the project's files test for.
package io.ixvilix.kmp.tor.common.core

sealed class OSHost(val path: String) {
    object FreeBSD : OSHost("freebsd")
    open class Linux internal constructor(path: String) : OSHost(path) {
        object Android : Linux("android")
        object Libc : Linux("linux-libc")
    }
    object MacOS : OSHost("macos")
    object Windows : OSHost("mingw")
    class Unknown(name: String) : OSHost(name)

    override fun toString() = path
}

object OSInfo {
    fun osHost(): OSHost {
        val vm = System.getProperty("java.vm.vendor").orEmpty() + System.getProperty("java.runtime.name").orEmpty()
        val os = System.getProperty("os.name").orEmpty().lowercase()
        return when {
            vm.contains("Android", ignoreCase = true) -> OSHost.Linux.Android
            os.startsWith("linux") -> OSHost.Linux.Libc
            os.startsWith("mac") || os.startsWith("darwin") -> OSHost.MacOS
            os.startsWith("windows") -> OSHost.Windows
            os.startsWith("freebsd") -> OSHost.FreeBSD
            else -> OSHost.Unknown(os)
        }
    }
}
