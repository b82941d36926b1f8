// Stand-in for kmp-tor's resource-exec-tor loader (io.matthewnelson.kmp.tor.resource.exec.tor, here under
// io.ixvilix), which this mirror doesn't serve. The real one unpacks a bundled tor executable; this one hands
// out Debian's tor (package tor, installed by .ci/run).
package io.ixvilix.kmp.tor.resource.exec.tor

import java.io.File

sealed class ResourceLoader {
    /** The tor executable to run. */
    class Tor(val executable: File) : ResourceLoader()
}

object ResourceLoaderTorExec {
    /** The first tor on the PATH, else /usr/bin/tor; nothing is unpacked into [resourceDir]. */
    fun getOrCreate(resourceDir: File): ResourceLoader.Tor {
        val onPath = System.getenv("PATH").orEmpty().split(File.pathSeparatorChar)
            .filter { it.isNotEmpty() }
            .map { File(it, "tor") }
            .firstOrNull { it.canExecute() }
        return ResourceLoader.Tor(onPath ?: File("/usr/bin/tor"))
    }
}
