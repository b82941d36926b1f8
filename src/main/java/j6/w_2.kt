package j6

import okio.FileSystem
import okio.ForwardingFileSystem

/** okio.FileSystem: c(path) is exists(path). */
class w_2(delegate: FileSystem) : ForwardingFileSystem(delegate) {
    fun c(path: A_2): Boolean = exists(path.path)
}
