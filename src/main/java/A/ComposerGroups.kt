package A

import androidx.compose.runtime.Composer

/** An outlined group step: close the current group, open a replace group with [key], read its remembered value. */
object ComposerGroups {
    @JvmStatic
    fun rememberedValueInNextGroup(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
