// Stand-in for kmp-file's facade (io.matthewnelson.kmp.file, here under io.ixvilix), which this mirror
// doesn't serve: the system's directory separator that the project's files read.
package io.ixvilix.kmp.file

import java.io.File

object KmpFile {
    @JvmField val SysDirSep: Char = File.separatorChar
}
