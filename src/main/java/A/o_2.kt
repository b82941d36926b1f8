package A

import V.G
import V.Q
import V.p
import androidx.compose.runtime.Composer

/** R8's outlined group step: close the current group, open a replace group with [key], read its remembered value. */
object o_2 {
    @JvmStatic
    fun h(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.p(isNode)
        composer.Q(key)
        return composer.G()
    }
}
