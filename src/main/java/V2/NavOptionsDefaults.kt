package V2

import androidx.navigation.PopUpToBuilder

/** Shared navigation lambdas. */
object NavOptionsDefaults {
    /** The empty popUpTo builder, popUpTo's default. */
    @JvmField val emptyPopUpTo: PopUpToBuilder.() -> Unit = {}
}
