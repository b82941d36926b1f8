package V

import androidx.compose.runtime.Composer

/** androidx.compose.runtime.Updater for Kotlin code that holds a composer and raw node setters. */
object Updater {
    /**
     * Updater.set: when inserting, or when the remembered value differs, remember the value and
     * apply the node setter to it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun set(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    /**
     * The Updater.set(compositeKeyHash, SetCompositeKeyHash) tail, for callers that made the check
     * themselves: remember the hash, then apply the node setter to it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberAndApply(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }
}
