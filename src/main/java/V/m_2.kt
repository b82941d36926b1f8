package V

import androidx.compose.runtime.Composer

/** androidx.compose.runtime.Composer.Companion under its obfuscated name; `a` is Composer.Empty. */
object m_2 {
    @JvmField val a: Any = Composer.Empty
}
