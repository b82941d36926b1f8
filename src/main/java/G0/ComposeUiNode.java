/*
 * Copies the node factory and four node setters out of ComposeUiNode.Companion into static fields
 * when the class is first initialised. They are held as raw Function0 and Function2 values, the
 * form that V.Updater's set and rememberAndApply take as their block.
 */
package G0;

/** androidx.compose.ui.node.ComposeUiNode.Companion (its node factory and setters). */
@SuppressWarnings("rawtypes")
public final class ComposeUiNode {
    /**
     * Read once at class initialisation, so later reads return the same function objects.
     */
    public static final kotlin.jvm.functions.Function0 Constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
    public static final kotlin.jvm.functions.Function2 SetModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
    public static final kotlin.jvm.functions.Function2 SetResolvedCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2 SetMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2 SetCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();

    private ComposeUiNode() {
    }
}
