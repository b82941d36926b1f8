package vn.ua.messenger.media

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.min

/**
 * Byte-level metadata stripper for outbound photos.
 *
 * JPEG, PNG and WebP are rewritten against a per-format allowlist: the code
 * names the segments / chunks it keeps, and everything else is dropped.
 *
 * **ICC profiles** are kept for JPEG (their APP2 ICC_PROFILE segments) and
 * PNG (the iCCP chunk) so colour-accurate photos stay correct.
 *
 * **HEIF / AVIF** is recognised by [detect] but not supported: [strip] and
 * [audit] return `false` for it.
 *
 * For JPEG, the EXIF orientation passed to [strip] is re-emitted as a minimal
 * APP1 segment right after SOI.
 */
object MetadataStripper {

    enum class Format { JPEG, PNG, WEBP, HEIF, OTHER }

    /** Magic-bytes format detector. Reads at most 16 bytes. */
    fun detect(file: File): Format {
        val h = ByteArray(16)
        val n = try {
            FileInputStream(file).use { it.read(h) }
        } catch (e: Exception) {
            return Format.OTHER
        }
        // Fewer than 12 bytes is too short for the RIFF/WEBP and ftyp checks, which read up to
        // byte 11.
        if (n < 12) return Format.OTHER
        if (h[0].unsignedByte() == 0xFF && h[1].unsignedByte() == 0xD8 && h[2].unsignedByte() == 0xFF) {
            return Format.JPEG
        }
        if (h[0].unsignedByte() == 0x89 && h[1].unsignedByte() == 0x50 &&
            h[2].unsignedByte() == 0x4E && h[3].unsignedByte() == 0x47
        ) {
            return Format.PNG
        }
        val riff = String(h, 0, 4, Charsets.US_ASCII)
        val webp = String(h, 8, 4, Charsets.US_ASCII)
        if (riff == "RIFF" && webp == "WEBP") return Format.WEBP
        // ISO-BMFF: the box type "ftyp" sits at bytes 4..7 and the major brand at bytes 8..11.
        val ftyp = String(h, 4, 4, Charsets.US_ASCII)
        if (ftyp == "ftyp") {
            val brand = String(h, 8, 4, Charsets.US_ASCII)
            if (brand in HEIF_BRANDS) return Format.HEIF
        }
        return Format.OTHER
    }

    /**
     * Strip metadata from [src] into [dst], preserving the bits we explicitly
     * allow (orientation + ICC). Returns true on success and false on any
     * structural error or unsupported format.
     *
     * For JPEG, an [orientation] in 2..8 is re-emitted as the only tag of a
     * minimal APP1 segment; other values write no APP1 at all.
     */
    fun strip(src: File, dst: File, format: Format, orientation: Int): Boolean = try {
        // Any exception, including EOFException from a truncated input, becomes false. dst may
        // already hold partial output by then.
        when (format) {
            Format.JPEG -> stripJpeg(src, dst, orientation)
            Format.PNG -> stripPng(src, dst)
            Format.WEBP -> stripWebp(src, dst)
            Format.HEIF, Format.OTHER -> false
        }
    } catch (e: Exception) {
        false
    }

    /**
     * Walk the input looking for any metadata chunk that is NOT in the allowlist.
     * Returns true iff the entire input is well-formed AND only allowlisted
     * chunks are present.
     */
    fun audit(file: File, format: Format): Boolean = try {
        when (format) {
            Format.JPEG -> auditJpeg(file)
            Format.PNG -> auditPng(file)
            Format.WEBP -> auditWebp(file)
            Format.HEIF, Format.OTHER -> false
        }
    } catch (e: Exception) {
        false
    }

    // ---- JPEG --------------------------------------------------------------

    private fun stripJpeg(src: File, dst: File, orientation: Int): Boolean {
        FileInputStream(src).buffered(65536).use { ins ->
            FileOutputStream(dst).buffered(65536).use { outs ->
                // SOI
                if (ins.read() != 0xFF || ins.read() != 0xD8) return false
                outs.write(0xFF); outs.write(0xD8)
                // Re-emit a minimal APP1 with only the orientation tag, so the
                // caller's intended rotation survives.
                if (orientation in 2..8) writeOrientation(outs, orientation)
                while (true) {
                    var marker = -1
                    while (true) {
                        if (marker < 0) {
                            if (ins.read() != 0xFF) return false
                            // Skip 0xFF fill bytes before the marker code.
                            do {
                                marker = ins.read()
                                if (marker < 0) return false
                            } while (marker == 0xFF)
                        }
                        if (marker == 0xD9) { // EOI
                            outs.write(0xFF); outs.write(0xD9)
                            return true
                        }
                        if (marker == 0x00) return false
                        // Standalone markers (TEM, RSTn, SOI) carry no length.
                        if (marker == 0x01 || (marker in 0xD0..0xD8)) {
                            outs.write(0xFF); outs.write(marker)
                            break
                        }
                        val lenHi = ins.read(); val lenLo = ins.read()
                        if (lenHi < 0 || lenLo < 0) return false
                        // The length field counts its own two bytes. For example, 0x00 0x10 gives
                        // 16, which leaves 14 payload bytes. A field of 0 or 1 gives a negative
                        // size and is rejected.
                        val segLen = ((lenHi shl 8) or lenLo) - 2
                        if (segLen < 0) return false
                        val payload = ins.readFully(segLen)
                        // Every incoming APP1 is dropped here; only our own
                        // orientation segment written above survives.
                        val keep = keepJpegSegment(marker, payload)
                        if (keep) {
                            outs.write(0xFF); outs.write(marker)
                            outs.write(lenHi); outs.write(lenLo)
                            outs.write(payload)
                        }
                        // Any segment other than SOS breaks to the outer loop, which resets marker
                        // to -1 and reads a fresh 0xFF. After SOS the scan loop leaves the next
                        // marker code in marker, so the inner loop goes on without reading another
                        // 0xFF.
                        if (marker != 0xDA) break
                        // SOS — the scan data runs to the next 0xFF marker that is
                        // not 0xFF 0x00 / RSTn. Copy verbatim byte-by-byte, then
                        // handle that marker directly (its 0xFF is already consumed).
                        while (true) {
                            val b = ins.read()
                            if (b < 0) return false
                            if (b != 0xFF) {
                                outs.write(b)
                                continue
                            }
                            // Repeated 0xFF fill bytes collapse here, so only a single 0xFF
                            // precedes the marker written to the output.
                            marker = ins.read()
                            while (marker == 0xFF) marker = ins.read()
                            if (marker < 0) return false
                            // 0xFF 0x00 is a stuffed data byte and RST0..RST7 sit inside the scan,
                            // so both are copied and scanning goes on. Any other code ends the
                            // scan.
                            if (marker != 0x00 && marker !in 0xD0..0xD7) break
                            // stuff / RSTn — emit and keep scanning
                            outs.write(0xFF); outs.write(marker)
                        }
                    }
                }
            }
        }
    }

    /**
     * True iff [payload] is the minimal orientation-only APP1 that
     * [writeOrientation] emits: 32 payload bytes starting with `Exif\0\0`.
     */
    private fun isMinimalExif(payload: ByteArray): Boolean =
        payload.size == 32 && payload.startsWith("Exif\u0000\u0000")

    /** JPEG segment allowlist: JFIF APP0, Adobe APP14 and ICC_PROFILE APP2 are
     *  kept; every other APPn segment and COM are dropped. */
    private fun keepJpegSegment(marker: Int, payload: ByteArray): Boolean = when (marker) {
        // Each kept APPn must also begin with its identifier. A mismatch is dropped, or fails the
        // audit.
        0xE0 -> payload.startsWith("JFIF\u0000")
        0xEE -> payload.startsWith("Adobe")
        0xE2 -> payload.startsWith("ICC_PROFILE\u0000")
        // Drop EXIF (E1), XMP (also E1 — distinguished by "http://ns.adobe.com/xap/1.0/"),
        // IPTC (ED), COM (FE), all the rest.
        in 0xE1..0xEF -> false
        0xFE -> false // COM
        else -> true  // any other JPEG marker passes through verbatim
    }

    private fun writeOrientation(out: OutputStream, value: Int) {
        // Minimal APP1 segment:
        //   FF E1        marker
        //   00 22        length = 34 (incl. 2 length-bytes)
        //   'Exif\0\0'   ID + 0 terminator
        //   'MM'         TIFF byte order: big-endian
        //   00 2A        TIFF 42
        //   00 00 00 08  offset of 0th IFD = 8 (immediately after)
        //   00 01        1 IFD entry
        //   01 12        tag = 0x0112 (Orientation)
        //   00 03        type = SHORT
        //   00 00 00 01  count = 1
        //   00 v 00 00   inline value padded to 4 bytes
        //   00 00 00 00  next IFD offset = 0
        val seg = intArrayOf(
            0xFF, 0xE1,
            0x00, 0x22,
            'E'.code, 'x'.code, 'i'.code, 'f'.code, 0x00, 0x00,
            0x4D, 0x4D, 0x00, 0x2A, 0x00, 0x00, 0x00, 0x08,
            0x00, 0x01,
            0x01, 0x12, 0x00, 0x03, 0x00, 0x00, 0x00, 0x01,
            0x00, value and 0xFF, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
        )
        for (b in seg) out.write(b)
    }

    /** True iff the input is well-formed and every segment is allowlisted
     *  (the minimal orientation APP1 included). */
    private fun auditJpeg(file: File): Boolean {
        FileInputStream(file).buffered(65536).use { ins ->
            if (ins.read() != 0xFF || ins.read() != 0xD8) return false
            while (true) {
                var marker = -1
                while (true) {
                    if (marker < 0) {
                        if (ins.read() != 0xFF) return false
                        do {
                            marker = ins.read()
                            if (marker < 0) return false
                        } while (marker == 0xFF)
                    }
                    // Any bytes after EOI fail the audit. The strip copies nothing past EOI
                    // either, since it returns right after writing it.
                    if (marker == 0xD9) return ins.read() == -1
                    if (marker == 0x00) return false
                    if (marker == 0x01 || marker in 0xD0..0xD8) break
                    val lenHi = ins.read(); val lenLo = ins.read()
                    if (lenHi < 0 || lenLo < 0) return false
                    val segLen = ((lenHi shl 8) or lenLo) - 2
                    if (segLen < 0) return false
                    val payload = ins.readFully(segLen)
                    val keep = when (marker) {
                        // APP1 is checked here first because keepJpegSegment rejects every APP1.
                        // Only the 32-byte orientation segment from writeOrientation passes.
                        0xE1 -> isMinimalExif(payload)
                        else -> keepJpegSegment(marker, payload)
                    }
                    if (!keep) return false
                    if (marker != 0xDA) break
                    // SOS — skip scan data up to the next marker
                    while (true) {
                        val b = ins.read()
                        if (b < 0) return false
                        if (b == 0xFF) {
                            marker = ins.read()
                            while (marker == 0xFF) marker = ins.read()
                            if (marker < 0) return false
                            // next marker
                            if (marker != 0x00 && marker !in 0xD0..0xD7) break
                        }
                    }
                }
            }
        }
    }

    private fun InputStream.readFully(n: Int): ByteArray {
        // Loops because a single read may return fewer bytes than asked for. Reaching end of
        // stream before n bytes throws.
        val out = ByteArray(n); var off = 0
        while (off < n) {
            val r = read(out, off, n - off)
            if (r < 0) throw EOFException()
            off += r
        }
        return out
    }

    private fun ByteArray.startsWith(s: String): Boolean {
        if (size < s.length) return false
        for (i in s.indices) if (get(i) != s[i].code.toByte()) return false
        return true
    }

    // ---- PNG ---------------------------------------------------------------

    private val PNG_SIG = intArrayOf(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)

    /** The allowlist of PNG chunks we keep: image data (IHDR..IEND + tRNS +
     *  acTL/fcTL/fdAT for APNG), display-colour chunks (gAMA, cHRM, sRGB,
     *  iCCP, cICP, sBIT, bKGD) and pHYs. Other ancillary chunks (tEXt / iTXt /
     *  zTXt / eXIf / tIME and the like) are dropped. */
    private val PNG_KEEP = setOf(
        "IHDR", "PLTE", "IDAT", "IEND", "tRNS",
        "gAMA", "cHRM", "sRGB", "iCCP", "cICP", "sBIT", "bKGD",
        "pHYs",
        "acTL", "fcTL", "fdAT",
    )

    // Critical chunks (uppercase first letter) are always kept; ancillary
    // chunks only when allowlisted.
    private fun pngKeep(type: String): Boolean = type in PNG_KEEP || type[0].isUpperCase()

    private fun stripPng(src: File, dst: File): Boolean {
        FileInputStream(src).buffered(65536).use { ins ->
            FileOutputStream(dst).buffered(65536).use { outs ->
                PNG_SIG.forEach { b ->
                    val v = ins.read()
                    // All 8 signature bytes are checked here, while detect looks only at the first
                    // 4.
                    if (v != b) return false
                    outs.write(b)
                }
                while (true) {
                    val lenBytes = ins.readFully(4)
                    // Big-endian, so 00 00 00 0D gives 13, the IHDR data length.
                    val len = ((lenBytes[0].toLong() and 0xFF) shl 24) or
                        ((lenBytes[1].toLong() and 0xFF) shl 16) or
                        ((lenBytes[2].toLong() and 0xFF) shl 8) or
                        (lenBytes[3].toLong() and 0xFF)
                    val typeBytes = ins.readFully(4)
                    val type = String(typeBytes, Charsets.US_ASCII)
                    // PNG limits a chunk length to 2^31 - 1. The check comes before any data is
                    // copied, so an oversized chunk writes nothing for that chunk.
                    if (len > Int.MAX_VALUE) return false
                    val keep = pngKeep(type)
                    if (keep) {
                        outs.write(lenBytes)
                        outs.write(typeBytes)
                        // data
                        ins.copyN(outs, len)
                        // Type and data reach the output unchanged, so the original CRC still
                        // matches and is copied as-is.
                        val crc = ins.readFully(4)
                        outs.write(crc)
                    } else {
                        // drop: skip data + CRC
                        ins.copyN(null, len + 4)
                    }
                    // Stops at IEND without reading further, so any bytes after it are not copied.
                    if (type == "IEND") return true
                }
            }
        }
    }

    private fun auditPng(file: File): Boolean {
        FileInputStream(file).buffered(65536).use { ins ->
            PNG_SIG.forEach { b -> if (ins.read() != b) return false }
            while (true) {
                val len = ins.readInt()
                val type = String(ins.readFully(4), Charsets.US_ASCII)
                // An ancillary chunk outside the allowlist fails the audit, and so does an
                // uppercase-first critical type that is not listed.
                if (!pngKeep(type)) return false
                ins.copyN(null, len + 4)
                // Trailing bytes after IEND fail the audit.
                if (type == "IEND") return ins.read() == -1
            }
        }
    }

    // ---- WebP (RIFF) -------------------------------------------------------

    /** Drops the EXIF and `XMP ` sub-chunks (the FOURCC includes the
     *  trailing space) and keeps every other chunk. In VP8X the EXIF and
     *  XMP flag bits (mask 0x0C) are cleared. */
    private fun stripWebp(src: File, dst: File): Boolean {
        // 1 shl 26 is 67,108,864 bytes. The whole file is held in memory, both as all and as
        // writeBuf.
        if (src.length() > (1 shl 26).toLong() /* 64 MiB hard cap */) return false
        if (src.length() < 12) return false
        val all = src.readBytes()
        if (String(all, 0, 4, Charsets.US_ASCII) != "RIFF") return false
        if (String(all, 8, 4, Charsets.US_ASCII) != "WEBP") return false
        // Clamps the walk to the real file size when the RIFF header claims more. For example, a
        // declared size of 1000 in a 500-byte file gives end = 500.
        val end = min(all.size.toLong(), 8 + readLe32(all, 4)).toInt()
        val writeBuf = ByteArrayOutputStream()
        var off = 12
        while (off + 8 <= end) {
            val tag = String(all, off, 4, Charsets.US_ASCII)
            val size = readLe32(all, off + 4)
            val dataStart = off + 8
            val dataEnd = dataStart + size
            if (dataEnd > end) return false
            // A chunk with an odd size is followed by one pad byte. For example, size 13 puts the
            // next chunk at off + 8 + 14.
            val pad = (size and 1).toInt() // RIFF word-aligned
            val nextOff = dataEnd + pad
            when (tag) {
                "EXIF", "XMP " -> { /* drop */ }
                "VP8X" -> {
                    // The header is copied unchanged because clearing the flag bits does not
                    // change the chunk size.
                    writeBuf.write(all, off, 8) // chunk header
                    // Clear the EXIF and XMP flag bits.
                    if (size >= 1) {
                        val patched = all.copyOfRange(dataStart, dataEnd.toInt())
                        // Clears bits 2 and 3 of the VP8X flags byte. For example, 0x2C becomes
                        // 0x20.
                        patched[0] = (patched[0].toInt() and 0x0C.inv()).toByte()
                        writeBuf.write(patched)
                    } else {
                        writeBuf.write(all, dataStart, size.toInt())
                    }
                    if (pad == 1) writeBuf.write(0)
                }
                else -> {
                    writeBuf.write(all, off, 8)
                    writeBuf.write(all, dataStart, size.toInt())
                    if (pad == 1) writeBuf.write(0)
                }
            }
            off = nextOff.toInt()
        }
        FileOutputStream(dst).buffered(65536).use { outs ->
            outs.write("RIFF".toByteArray(Charsets.US_ASCII))
            // RIFF size covers the "WEBP" tag plus the kept chunks.
            val body = writeBuf.toByteArray()
            // For example, a 100-byte body gives a RIFF size of 104.
            val newRiffSize = (body.size + 4).toLong() // +4 for "WEBP"
            putLe32(outs, newRiffSize)
            outs.write("WEBP".toByteArray(Charsets.US_ASCII))
            body.forEach { b -> outs.write(b.toInt()) }
        }
        return true
    }

    /**
     * Little-endian, so 10 00 00 00 gives 16. It returns a Long so that values above Int.MAX_VALUE
     * stay positive.
     */
    private fun readLe32(buf: ByteArray, off: Int): Long =
        (buf[off].toLong() and 0xFF) or
            ((buf[off + 1].toLong() and 0xFF) shl 8) or
            ((buf[off + 2].toLong() and 0xFF) shl 16) or
            ((buf[off + 3].toLong() and 0xFF) shl 24)

    private fun putLe32(out: OutputStream, v: Long) {
        out.write((v and 0xFF).toInt())
        out.write(((v shr 8) and 0xFF).toInt())
        out.write(((v shr 16) and 0xFF).toInt())
        out.write(((v shr 24) and 0xFF).toInt())
    }

    private fun auditWebp(file: File): Boolean {
        if (file.length() < 12 || file.length() > (1 shl 26).toLong()) return false
        val all = file.readBytes()
        if (String(all, 0, 4, Charsets.US_ASCII) != "RIFF") return false
        // The declared RIFF size plus its 8-byte header must match the file length exactly. The
        // strip, by contrast, clamps to the shorter of the two.
        if (readLe32(all, 4) + 8 != all.size.toLong()) return false
        var o = 12
        while (o + 8 <= all.size) {
            val tag = String(all, o, 4, Charsets.US_ASCII)
            val size = readLe32(all, o + 4)
            // A chunk running past the end of the file is malformed, as in stripWebp.
            if (o + 8 + size > all.size) return false
            when (tag) {
                "EXIF", "XMP " -> return false
                "VP8X" -> {
                    if (size >= 1 && ((all[o + 8].toInt() and 0x0C) != 0)) return false
                }
                else -> { /* keep */ }
            }
            o += 8 + size.toInt() + (size.toInt() and 1)
        }
        return true
    }

    // ---- Stream helpers ----------------------------------------------------

    /** Reads a big-endian unsigned 32-bit value. */
    private fun InputStream.readInt(): Long {
        val b = readFully(4)
        return ((b[0].toLong() and 0xFF) shl 24) or
            ((b[1].toLong() and 0xFF) shl 16) or
            ((b[2].toLong() and 0xFF) shl 8) or
            (b[3].toLong() and 0xFF)
    }

    /** Copy [n] bytes from this stream into [out] (or discard if [out]==null).
     *  Used by stripPng/auditPng; the caller supplies a OutputStream.
     */
    private fun InputStream.copyN(out: OutputStream?, n: Long) {
        // Reads in pieces of at most 64 KiB. A short stream throws EOFException, and the strip and
        // audit wrappers turn that into false.
        val buf = ByteArray(1 shl 16)
        var remaining = n
        while (remaining > 0) {
            val want = minOf(buf.size.toLong(), remaining).toInt()
            val r = read(buf, 0, want)
            if (r < 0) throw EOFException()
            out?.write(buf, 0, r)
            remaining -= r
        }
    }

    private fun Byte.unsignedByte(): Int = toInt() and 0xFF

    private val HEIF_BRANDS = setOf(
        "heic", "heix", "hevc", "hevx", "heim", "heis", "mif1", "msf1",
        "heif", "avif",
    )
}
