package vn.ua.messenger.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.DigestInputStream
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import vn.ua.messenger.crypto.MediaCrypto
import vn.ua.messenger.crypto.b64
import vn.ua.messenger.crypto.unb64
import vn.ua.messenger.media.MetadataStripper

/**
 * Encrypted attachments.
 *
 * Each file is encrypted with a FRESH random key + IV before upload; the
 * server only ever stores the ciphertext. The key+IV travel to the
 * recipient inside the [MediaItem]. A received attachment is downloaded,
 * verified against the server's SHA-256, and decrypted into the private
 * cache.
 *
 * **Attachment ids** come from the server and are used as file names;
 * they are ALWAYS validated against a strict allow-list (`[A-Za-z0-9_-]`)
 * so a malicious server cannot write outside the cache dir with a
 * traversal id.
 *
 * **Concurrency.** Parallel open for the same id (double-tap on a
 * thumbnail) would collide on the `.dl` name; a per-id [Mutex] serialises
 * the download.
 */
class MediaRepository(
    private val ctx: Context,
    private val api: UaApi,
    private val config: ConfigRepository,
    private val store: SecureStore,
) {
    /** Decrypted attachments. */
    private val dir = File(ctx.cacheDir, "media").apply { mkdirs() }
    /** Separate work dir: ciphertext / downloads / temps. */
    private val work = File(ctx.cacheDir, "work").apply { mkdirs() }
    /** Per-id locks serialising a parallel open — a double-tap on a thumbnail won't collide on `.dl`. */
    private val locks = ConcurrentHashMap<String, Mutex>()

    /**
     * Removes metadata from photos before upload.
     *
     * 1. The primary strip is done by MetadataStripper at the byte level.
     * 2. The result is then audited by MetadataStripper and, for JPEG only, by the
     *    platform EXIF parser (thumbnail + GPS/device/date keys). If any check finds
     *    metadata → re-encode (clean pixels, no metadata). HEIF is always re-encoded.
     *    If all of that fails, the photo is rejected.
     */
    private fun sanitize(f: PFile): PFile {
        val fmt = MetadataStripper.detect(f.file)
        if (fmt == MetadataStripper.Format.OTHER) return f
        return try {
            // Returning inside the try sends a re-encode failure to the catch, which deletes the
            // photo and rejects it.
            if (fmt == MetadataStripper.Format.HEIF) return reencodeJpeg(f)
            val orientation = if (fmt == MetadataStripper.Format.JPEG) runCatching {
                ExifInterface(f.file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            }.getOrDefault(ExifInterface.ORIENTATION_NORMAL) else 1
            val out = File(work, UUID.randomUUID().toString())
            val primary = MetadataStripper.strip(f.file, out, fmt, orientation)
            // All three checks must pass. If any one fails, the strip output is discarded and the
            // pixels are re-encoded.
            if (primary && MetadataStripper.audit(out, fmt) &&
                !(fmt == MetadataStripper.Format.JPEG && platformSeesMetadata(out))
            ) {
                f.file.delete(); PFile(out, f.mime, f.name, out.length())
            } else {
                // primary missed/left metadata (or the platform parser SEES it) → re-encode (clean pixels).
                out.delete(); reencodeJpeg(f)
            }
        } catch (_: Throwable) {
            // On any failure the staged copy is deleted and the photo is not sent.
            f.file.delete()
            throw AppException("metadata", "Не вдалося видалити метадані (EXIF/GPS) з фото, тому його не надіслано.")
        }
    }

    /** Defence-in-depth audit by the PLATFORM parser (used for JPEG only). */
    private fun platformSeesMetadata(file: File): Boolean = try {
        val e = ExifInterface(file.path)
        if (e.hasThumbnail()) true
        else listOf(
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_SOFTWARE,
        ).any { e.getAttribute(it) != null }
    } catch (_: Throwable) { false }

    /** RE-ENCODE to a CLEAN JPEG (decode → encode) — pixels only, no metadata. */
    private fun reencodeJpeg(f: PFile): PFile {
        val orientation = runCatching {
            ExifInterface(f.file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        }.getOrDefault(ExifInterface.ORIENTATION_NORMAL)
        val matrix = Matrix().apply { when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
            else -> {}
        } }
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(f.file.path, opts)
        val dim = maxOf(opts.outWidth, opts.outHeight)
        var sample = 1
        // Halve until the longest side is at most 6000. For example, 13000 px gives sample 4
        // (13000→6500→3250). If the bounds are unreadable, dim is negative and sample stays 1.
        while (dim / sample > 6000) sample *= 2
        val bmp = BitmapFactory.decodeFile(f.file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalStateException("decode")
        // Only the three pure rotations are applied to the pixels. The output carries no EXIF, so
        // an unapplied orientation would be lost.
        val rotated = if (orientation != ExifInterface.ORIENTATION_ROTATE_90 &&
            orientation != ExifInterface.ORIENTATION_ROTATE_180 &&
            orientation != ExifInterface.ORIENTATION_ROTATE_270) bmp
            else Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        val out = File(work, UUID.randomUUID().toString())
        FileOutputStream(out).use { rotated.compress(Bitmap.CompressFormat.JPEG, 92, it) }
        f.file.delete()
        // Only the last extension is replaced: "a.b.HEIC" becomes "a.b.jpg". A name without a dot
        // keeps its whole text plus ".jpg".
        return PFile(out, "image/jpeg", f.name.substringBeforeLast('.') + ".jpg", out.length())
    }

    /**
     * When photo compression is enabled, downscale a large photo to at most
     * 1920 px and re-encode it as JPEG; the original is kept if the result
     * is not smaller or anything fails.
     */
    private fun compress(f: PFile): PFile {
        if (!store.settings.value.compressPhotos) return f
        if (f.mime != "image/jpeg" && f.mime != "image/png" && f.mime != "image/webp") return f
        // Files under 600,000 bytes are never recompressed.
        if (f.size < 600_000L) return f
        return try {
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(f.file.path, opts)
            var sample = 1
            // Coarse power-of-two sampling is followed by an exact scale. For example, 8000×6000
            // gives sample 4 (2000×1500), then scale 0.96 gives 1920×1440.
            while (maxOf(opts.outWidth, opts.outHeight) / sample > 3000) sample *= 2
            var bmp = BitmapFactory.decodeFile(f.file.path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return f
            val dim = maxOf(bmp.width, bmp.height)
            if (dim > 1920) {
                val scale = 1920f / dim
                bmp = Bitmap.createScaledBitmap(
                    bmp,
                    (bmp.width * scale).toInt().coerceAtLeast(1),
                    (bmp.height * scale).toInt().coerceAtLeast(1),
                    true,
                )
            }
            // This is not wrapped in runCatching. An EXIF read failure falls to the catch and the
            // original is kept.
            val degrees = when (ExifInterface(f.file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
            if (degrees != 0f) {
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, Matrix().apply { postRotate(degrees) }, true)
            }
            val out = File(work, UUID.randomUUID().toString())
            FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            // Keep the original whenever re-encoding does not make the file smaller.
            if (out.length() >= f.size) {
                out.delete(); f
            } else {
                f.file.delete()
                PFile(out, "image/jpeg", f.name.substringBeforeLast('.') + ".jpg", out.length())
            }
        } catch (_: Throwable) { f }
    }

    /** MP4 check: the ftyp box at offset 4. */
    private fun looksLikeMp4(file: File): Boolean = FileInputStream(file).use {
        val head = ByteArray(12)
        // A single read returning fewer than 12 bytes counts as not MP4.
        it.read(head) >= 12 && String(head, 4, 4, Charsets.US_ASCII) == "ftyp"
    }

    /** Display name of a picked document, or "file". */
    private fun nameOf(uri: Uri): String =
        ctx.contentResolver.query(uri, null, null, null, null)?.use { c ->
            val idx = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // The index is -1 when the provider has no display-name column, and the name then
            // falls back to "file".
            if (c.moveToFirst() && idx >= 0) c.getString(idx) else null
        } ?: "file"

    /** The decrypted attachment in the LOCAL cache. */
    fun fileFor(attachmentId: String): File {
        if (!validId(attachmentId)) throw AppException("bad_media", "Некоректний ідентифікатор вкладення.")
        return File(dir, attachmentId)
    }

    /**
     * Copy the picked [uris] into the work dir, strip metadata, optionally
     * compress, and check them against the server's upload limits.
     */
    suspend fun prepare(uris: List<Uri>): Prepared = withContext(Dispatchers.IO) {
        val up = config.current.uploads
        if (!up.enabled) throw AppException("uploads_disabled", "Передачу файлів вимкнено на сервері.")
        if (uris.isEmpty()) throw AppException("empty", "Нічого не вибрано.")
        val files = uris.map { uri ->
            val mime = (ctx.contentResolver.getType(uri) ?: "application/octet-stream").lowercase()
            val tmp = File(work, UUID.randomUUID().toString())
            val input = ctx.contentResolver.openInputStream(uri)
                ?: throw AppException("open", "Не вдалося відкрити вибраний файл.")
            input.use { inp -> FileOutputStream(tmp).use { outp -> inp.copyTo(outp) } }
            // Sanitize runs before compress, so compress reads its orientation from the stripped
            // or re-encoded file.
            compress(sanitize(PFile(tmp, mime, nameOf(uri), tmp.length())))
        }

        // For example, 25 MB is 26,214,400 bytes.
        val maxFile = up.maxFileSizeMb * 1024L * 1024L
        if (files.any { it.size > maxFile }) {
            files.forEach { it.file.delete() }
            throw AppException("too_large", "Файл більший за ${up.maxFileSizeMb} МБ.")
        }
        if (files.sumOf { it.size } > up.maxRequestSizeMb * 1024L * 1024L) {
            files.forEach { it.file.delete() }
            throw AppException("too_large", "Сумарний розмір перевищує ${up.maxRequestSizeMb} МБ.")
        }

        fun fail(code: String, msg: String): Nothing {
            files.forEach { it.file.delete() }
            throw AppException(code, msg)
        }

        val kind = when {
            files.all { it.mime in up.photoMimes } -> "photo"
            files.size == 1 && files[0].mime in up.videoMimes -> "video"
            files.size == 1 && files[0].mime.startsWith("video/") -> "badvideo"
            files.size == 1 -> "file"
            else -> "mixed"
        }
        when (kind) {
            "badvideo" -> fail("bad_video", "Підтримується лише відео у форматі MP4.")
            "mixed" -> fail("mixed", "Можна надіслати або до ${up.maxPhotos} фото, або одне відео/файл.")
            "photo" -> if (files.size > up.maxPhotos) fail("too_many", "Не більше ${up.maxPhotos} фото за раз.")
            "video" -> if (!looksLikeMp4(files[0].file)) fail("bad_video", "Підтримується лише відео у форматі MP4.")
        }
        Prepared(kind, files)
    }

    /**
     * Encrypt the prepared files with fresh keys, upload the ciphertext in one
     * request and return the [MediaItem] list (each carries its own key+IV and
     * the server's SHA-256 for a later integrity check). onProgress reports
     * upload progress from 0.0 to 1.0.
     */
    suspend fun encryptAndUpload(
        prepared: Prepared,
        onProgress: (Float) -> Unit,
    ): List<MediaItem> = withContext(Dispatchers.IO) {
        val up = config.current.uploads
        // fresh key + IV per file
        val keys = prepared.files.map { MediaCrypto.newKey() }
        val ivs = prepared.files.map { MediaCrypto.newIv() }
        val cipher = mutableListOf<File>()
        try {
            prepared.files.forEachIndexed { i, f ->
                val out = File(work, "${UUID.randomUUID()}.enc")
                // Registered before writing, so the finally block also deletes a partially written
                // file if encryption throws.
                cipher.add(out)
                f.file.inputStream().use { inp ->
                    out.outputStream().use { outp ->
                        MediaCrypto.encrypt(inp, outp, keys[i], ivs[i])
                    }
                }
            }
            // At least 1 so the progress division never divides by zero when every ciphertext file
            // is empty.
            val total = cipher.sumOf { it.length() }.coerceAtLeast(1)
            // Limits are checked again on the ciphertext sizes, because that is what is actually
            // sent.
            if (cipher.any { it.length() > up.maxFileSizeMb * 1024L * 1024L } ||
                total > up.maxRequestSizeMb * 1024L * 1024L
            ) throw AppException("too_large", "Файл після шифрування перевищує ліміт ${up.maxFileSizeMb} МБ.")

            val octet = "application/octet-stream".toMediaType()
            var sent = 0L
            val parts = ArrayList<MultipartBody.Part>(10)
            parts.add(MultipartBody.Part.createFormData("kind", prepared.kind))
            cipher.forEach { c ->
                val body = ProgressBody(c, octet) { n ->
                    sent += n
                    onProgress(sent.toFloat() / total)
                }
                // Every part carries the same placeholder filename. The real name travels only
                // inside the MediaItem.
                parts.add(MultipartBody.Part.createFormData("files[]", "blob.bin", body))
            }
            // declared MIME type of each original file
            prepared.files.forEach { parts.add(MultipartBody.Part.createFormData("declared_mimes[]", it.mime)) }
            val resp = apiCall { api.upload(parts) }
            // Results are matched to files by index after sorting by position. A response shorter
            // than the file list throws instead of pairing a file with a missing entry.
            val byPos = resp.attachments.sortedBy { it.position }

            return@withContext prepared.files.mapIndexed { i, f ->
                val meta = byPos.getOrNull(i)
                    ?: throw AppException("upload", "Сервер повернув неповну відповідь про вкладення.")
                // store the plaintext DIRECTLY as the local decrypted
                // cache under fileFor(id) — no decryption needed later.
                f.file.renameTo(fileFor(meta.id))
                MediaItem(
                    id = meta.id,
                    key = b64(keys[i]),
                    iv = b64(ivs[i]),
                    mime = f.mime,
                    name = f.name,
                    size = f.size,
                    kind = prepared.itemKind,
                    sha256 = meta.sha256,
                    dur = prepared.dur,
                )
            }
        } finally {
            // ciphertext and leftover staging files of this batch go away on any outcome.
            cipher.forEach { it.delete() }
            // UUID names are hex only, so a work file never starts with "att" and gets deleted
            // here. Files already renamed into the cache no longer exist at this path and are
            // skipped.
            prepared.files.forEach { if (it.file.exists() && !it.file.name.startsWith("att")) it.file.delete() }
        }
    }

    /** Sweep: drop work files older than two hours. */
    fun purgeStaleWork() {
        // Two hours is 7,200,000 ms.
        val cutoff = System.currentTimeMillis() - 2 * 60 * 60 * 1000L
        work.listFiles()?.forEach { if (it.lastModified() < cutoff) it.deleteRecursively() }
    }

    /** Wrap a recorded VOICE clip (m4a) as a single-file upload with item kind voice. */
    suspend fun prepareVoice(file: File, durMs: Long): Prepared = withContext(Dispatchers.IO) {
        if (!config.current.uploads.enabled) {
            file.delete()
            throw AppException("uploads_disabled", "Передачу файлів вимкнено на сервері.")
        }
        // The upload kind is "file" while the item kind is "voice", so the server's kind checks
        // treat it as one ordinary file.
        Prepared("file", listOf(PFile(file, "audio/mp4", "voice.m4a", file.length())),
            itemKind = "voice", dur = durMs)
    }

    /**
     * Download the attachment and decrypt it into its local cache file.
     * Idempotent: if already on disk (e.g. the sender's own upload or an
     * earlier download) — return immediately; download+decrypt run under
     * a per-id [Mutex].
     *
     * Pipeline **download → SHA-256 → decrypt**.
     */
    suspend fun open(item: MediaItem): File = withContext(Dispatchers.IO) {
        if (!validItem(item)) {
            throw AppException("bad_media", "Некоректне вкладення.")
        }
        val out = fileFor(item.id)
        if (out.exists()) return@withContext out // decrypted in the local cache
        // Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so racing callers for one id end
        // up sharing the same Mutex.
        val mu = locks.getOrPut(item.id) { Mutex() }
        mu.withLock {
            // Checked again under the lock: a coroutine that waited here finds the file its
            // predecessor produced and does not download it a second time.
            if (out.exists()) return@withContext out // another coroutine finished already
            // 1) download + feed SHA-256 in the stream (no intermediate array).
            val dl = File(work, "${item.id}.dl")
            val digest = MessageDigest.getInstance("SHA-256")
            apiCall { api.download(item.id) }.use { body ->
                DigestInputStream(body.source().inputStream(), digest).use { din ->
                    dl.outputStream().use { dlOut -> din.copyTo(dlOut) }
                }
            }
            // 2) integrity BEFORE decrypting.
            val got = digest.digest().joinToString("") { "%02x".format(it) }
            val want = item.sha256
            // A null or empty sha256 skips the integrity check. The hex digest is lowercase, so
            // the server value is compared ignoring case.
            if (!want.isNullOrEmpty() && !got.equals(want, ignoreCase = true)) {
                dl.delete()
                throw AppException("integrity", "Файл пошкоджено (контрольна сума).")
            }
            // 3) decrypt into the cache.
            val tmp = File(dir, "${item.id}.tmp")
            try {
                dl.inputStream().use { inp ->
                    tmp.outputStream().use { outp ->
                        MediaCrypto.decrypt(inp, outp, unb64(item.key), unb64(item.iv))
                    }
                }
                // Any failure in decrypt or rename surfaces as "decrypt". The original exception
                // is not passed on.
                tmp.renameTo(out)
            } catch (e: Exception) {
                tmp.delete()
                throw AppException("decrypt", "Не вдалося розшифрувати файл.")
            } finally {
                // The downloaded ciphertext is removed on every outcome.
                dl.delete()
            }
            out
        }
    }

    /** Erase the whole local cache: decrypted attachments and work files. */
    fun clearCache() {
        dir.deleteRecursively(); work.deleteRecursively()
        // Both directories are recreated because the other methods write into them without
        // creating them.
        dir.mkdirs(); work.mkdirs()
    }

    /** Erase ONLY the decrypted attachments in [dir]. */
    fun clearDecrypted() {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    companion object {
        // strict allow-list: only safe path chars, no dots/separators.
        private val ID_RE = Regex("[A-Za-z0-9_-]{1,64}")
        private val KINDS = setOf("photo", "video", "file", "voice")
        // well-formed `type/subtype`, each part at most 127 chars.
        private val MIME_RE = Regex("[a-z0-9][a-z0-9!#\$&^_.+-]{0,126}/" +
                "[a-z0-9][a-z0-9!#\$&^_.+-]{0,126}")

        /** Valid attachment id (prevents path traversal via the id). */
        fun validId(id: String): Boolean = ID_RE.matches(id)

        /** MediaItem shape safe to download/decrypt: valid id, known kind,
         *  non-negative size, and a 32-byte key / 12-byte IV in valid b64. */
        fun validItem(m: MediaItem): Boolean = validId(m.id) && m.kind in KINDS && m.size >= 0 &&
            try { unb64(m.key).size == 32 && unb64(m.iv).size == 12 } catch (_: Throwable) { false }

        /** Validated MIME for opening an attachment in a viewer.
         *  Returns null for Android install packages (by the package-archive mime
         *  or a `.apk`/`.apks`/`.xapk` name, after trim + lowercase); otherwise the
         *  normalised mime if it is a well-formed `type/subtype`, else
         *  `application/octet-stream`. */
        fun safeViewMime(mime: String, name: String?): String? {
            val m = mime.trim().lowercase()
            val n = (name ?: "").trim().lowercase()
            // Install packages are refused by mime or by file name, so a package with an innocent
            // mime is still caught by its name.
            if (m == BLOCKED_MIME ||
                n.endsWith(".apk") || n.endsWith(".apks") || n.endsWith(".xapk")
            ) return null
            // For example, " Image/JPEG" becomes "image/jpeg", while "text" with no subtype
            // becomes application/octet-stream.
            return if (m.matches(MIME_RE)) m else "application/octet-stream"
        }
        private const val BLOCKED_MIME = "application/vnd.android.package-archive"
    }
}
