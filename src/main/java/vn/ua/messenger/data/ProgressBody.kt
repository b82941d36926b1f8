/*
 * Wraps a file as an OkHttp request body that copies it to the network sink in chunks of up to
 * 16384 bytes, calling onBytes with each chunk's size after writing it, so the counts sum to
 * contentLength.
 */
package vn.ua.messenger.data

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source
import java.io.File

/** Request body that streams [file] and reports every chunk written through [onBytes]. */
internal class ProgressBody(
    private val file: File,
    private val type: MediaType?,
    private val onBytes: (Long) -> Unit,
) : RequestBody() {
    override fun contentLength() = file.length()
    override fun contentType() = type
    override fun writeTo(sink: BufferedSink) {
        file.source().use { src ->
            val buf = Buffer()
            var read: Long
            // read returns -1 at end of file, and sink.write drains every byte just read from buf,
            // so buf is empty before each pass.
            while (src.read(buf, 16384).also { read = it } != -1L) {
                sink.write(buf, read)
                onBytes(read)
            }
        }
    }
}
