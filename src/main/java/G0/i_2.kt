package G0

/** The type of ComposeUiNode.Constructor, the node factory (R8 narrowed it to its lambda class). */
typealias i_2 = Function0<*>
