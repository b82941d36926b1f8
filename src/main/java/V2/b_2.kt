package V2

import androidx.navigation.PopUpToBuilder

/** The navigation singleton lambdas; `u` is the empty popUpTo builder. */
object b_2 {
    @JvmField val u: PopUpToBuilder.() -> Unit = {}
}
