package V

import androidx.compose.runtime.Composer

/**
 * A static holder whose member `R` is androidx.compose.runtime.Updater.set: when inserting,
 * or when the remembered value differs, remember the value and apply the node setter to it.
 */
object d_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun R(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }
}
