/*
 * Records any uncaught exception, with app and device details, as a single text file in the app's
 * private files directory, then passes the exception on to the handler that was installed before.
 * install must run before a crash for anything to be saved. read returns the last saved report and
 * clear deletes it; each new crash overwrites the file.
 */
package vn.ua.messenger

import android.content.Context
import android.os.Build
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern

object CrashReporter {
    private const val FILE = "last_crash.txt"
    /**
     * The redacted text is cut to this many characters before it is written.
     */
    private const val MAX_READ_BYTES = 20_000
    /**
     * Any run of 32 or more letters, digits or + / _ = - is replaced; dots and spaces break a run,
     * so class and method names stay intact.
     */
    private val TOKEN = Pattern.compile("[A-Za-z0-9+/_=-]{32,}")

    /** Install handler; chains to any previously installed handler. */
    fun install(ctx: Context) {
        // Keeps the application context, so the handler holds no reference to the passed context.
        val appCtx = ctx.applicationContext
        // Read before replacing so the previous handler can still be called at the end.
        val prev = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                val sw = StringWriter()
                sw.append("UA Messenger 1.5.1 (11)\n")
                sw.append("Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT}), ${Build.MANUFACTURER} ${Build.MODEL}\n")
                sw.append("Thread: ${thread.name}\n\n")
                throwable.printStackTrace(PrintWriter(sw))
                // Redaction runs on the whole text before truncation, so a token cut at the limit
                // is already hidden.
                val stack = TOKEN.matcher(sw.toString()).replaceAll("<redacted>")
                File(appCtx.filesDir, FILE).writeText(
                    stack.take(MAX_READ_BYTES),
                    Charsets.UTF_8,
                )
            } catch (_: Throwable) {
                // never let the crash handler itself crash
            }
            // Runs even if writing failed, so the previous handler's behaviour is kept; with none,
            // nothing more is called here.
            prev?.uncaughtException(thread, throwable)
        }
    }

    /** Returns the saved crash report, or null if none. */
    fun read(ctx: Context): String? {
        val f = File(ctx.filesDir, FILE)
        // Null only when the file is missing; a read error propagates to the caller.
        return if (f.exists()) f.readText(Charsets.UTF_8) else null
    }

    fun clear(ctx: Context) {
        File(ctx.filesDir, FILE).delete()
    }
}
