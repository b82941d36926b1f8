package G0

/** The type of ComposeUiNode.SetCompositeKeyHash, a node setter (R8 narrowed it to its lambda class). */
typealias h_2 = Function2<*, *, *>
