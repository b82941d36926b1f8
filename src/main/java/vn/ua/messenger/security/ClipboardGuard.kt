package vn.ua.messenger.security

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

/**
 * Копирование чувствительного текста в буфер с автоочисткой через 60 секунд:
 * через Handler (пока процесс жив) и через [ClearWorker] (WorkManager — переживает
 * смерть процесса). Клип помечается EXTRA_IS_SENSITIVE.
 *
 * Очистка адресная: чистим только если в буфере всё ещё наш [CLIP_LABEL]-клип
 * с тем же timestamp — чужое пользовательское копирование не трогаем. Without focus
 * (Android 10+) the clipboard can't be read, and the clip is cleared unchecked.
 */
object ClipboardGuard {

    private const val CLIP_LABEL = "uam_message"

    fun copy(ctx: Context, text: String, scheduleClear: Boolean) {
        val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(CLIP_LABEL, text)
        clip.description.extras = PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
        cm.setPrimaryClip(clip)
        if (!scheduleClear) return
        // Read the timestamp back from the clipboard because clearIfOurs compares against it. If
        // no description is available, no clear is scheduled.
        val stamp = cm.primaryClipDescription?.timestamp ?: return
        val app = ctx.applicationContext
        Handler(Looper.getMainLooper()).postDelayed({ clearIfOurs(app!!, stamp) }, 60_000L)
        // The worker runs 5 s after the handler. If the handler has already cleared the clip, the
        // worker finds no match and does nothing.
        WorkManager.getInstance(app).enqueue(
            OneTimeWorkRequestBuilder<ClearWorker>()
                .setInitialDelay(65_000L, TimeUnit.MILLISECONDS)
                .setInputData(workDataOf("stamp" to stamp))
                .build()
        )
    }

    internal fun clearIfOurs(ctx: Context, stamp: Long) {
        val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // From Android 10 an app without focus reads no description; it may still clear, so it
        // clears without the check below rather than leave the sensitive clip in place.
        val desc = cm.primaryClipDescription
        if (desc == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        // Both label and timestamp must match. A later copy through this object gets a new
        // timestamp, so earlier timers leave it alone.
        if (desc != null && (desc.label?.toString() != CLIP_LABEL || desc.timestamp != stamp)) return
        try {
            // clearPrimaryClip exists from API 28, so older versions overwrite with an empty clip.
            // Failures are swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cm.clearPrimaryClip()
            else cm.setPrimaryClip(ClipData.newPlainText("", ""))
        } catch (_: Exception) { }
    }

    class ClearWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
        override suspend fun doWork(): Result {
            clearIfOurs(applicationContext, inputData.getLong("stamp", -1L))
            return Result.success()
        }
    }
}
