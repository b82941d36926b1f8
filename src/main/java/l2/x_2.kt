package l2

import androidx.compose.runtime.Composer

/**
 * Outline of the Updater.set(compositeKeyHash, SetCompositeKeyHash) tail in inlined layouts:
 * remember the hash, then apply the node setter to it.
 */
object x_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }
}
