package D3

import java.io.IOException

/** The journal writer's fault callback: notes that the journal has errors. */
class b_2(private val cache: h_2) : (IOException) -> Unit {
    override fun invoke(e: IOException) {
        cache.hasJournalErrors = true
    }
}
