package j6

import java.io.File
import okio.Path

/** okio.Path (a final class, so held here): e() is toFile(), d(name) is resolve(name). */
class A_2(@JvmField val path: Path) {
    fun e(): File = path.toFile()

    fun d(child: String): A_2 = A_2(path.resolve(child))

    override fun equals(other: Any?) = other is A_2 && other.path == path

    override fun hashCode() = path.hashCode()

    override fun toString() = path.toString()
}
