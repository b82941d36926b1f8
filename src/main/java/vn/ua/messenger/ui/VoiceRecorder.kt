package vn.ua.messenger.ui

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import java.io.File
import java.util.UUID

/** Запись голосовых через MediaRecorder → AAC/M4A. */
class VoiceRecorder(private val ctx: Context) {
    private var rec: MediaRecorder? = null
    private var file: File? = null
    private var startedAt = 0L

    /**
     * MediaRecorder(Context) exists only from API 31. Older versions use the deprecated no-arg
     * constructor.
     */
    private fun newRecorder(): MediaRecorder =
        if (Build.VERSION.SDK_INT >= 31) MediaRecorder(ctx) else @Suppress("DEPRECATION") MediaRecorder()

    /**
     * Any setup exception yields false, and stop(false) resets the fields. The recorder is kept
     * before its setup, so that stop(false) also releases one whose setup failed.
     */
    fun start(): Boolean = try {
        val dir = File(ctx.cacheDir, "work").apply { mkdirs() }
        val f = File(dir, "voice_${UUID.randomUUID()}.m4a")
        newRecorder().also { rec = it }.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(64_000)
            setAudioSamplingRate(44_100)
            setOutputFile(f.path)
            prepare(); start()
        }
        file = f; startedAt = SystemClock.elapsedRealtime()
        true
    } catch (e: Exception) { stop(false); false }

    /** Останавливает запись; возвращает (файл, длительность мс) или null. */
    fun stop(send: Boolean): Pair<File, Long>? {
        val r = rec; val f = file
        // elapsedRealtime is monotonic, so wall-clock changes cannot skew the duration.
        val dur = SystemClock.elapsedRealtime() - startedAt
        rec = null; file = null
        // With no active recorder there is nothing to finish. Any leftover file is deleted.
        if (r == null) { f?.delete(); return null }
        var ok = true
        // stop() throws if no valid audio was captured, for example when stopped right after
        // start. The clip is then discarded.
        try { r.stop() } catch (_: RuntimeException) { ok = false }
        runCatching { r.release() }
        // The file is kept only when sending, stop succeeded and the clip lasted at least 800 ms.
        // A 500 ms tap is deleted.
        return if (send && ok && dur >= 800 && f != null) f to dur else { f?.delete(); null }
    }
}
