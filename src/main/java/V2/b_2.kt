package V2

import androidx.navigation.PopUpToBuilder

/** R8's group of navigation singleton lambdas; `u` is the empty popUpTo builder. */
object b_2 {
    @JvmField val u: PopUpToBuilder.() -> Unit = {}
}
