/*
 * Holds one shared composable lambda for each piece of chat-screen content, such as icons and menu
 * or dialog texts. Kotlin builds the whole object on first access, so every caller gets the same
 * instances. Each field passes a fixed integer key, a false flag and a block to
 * composableLambdaInstance. Callers reach the fields through INSTANCE and the getLambda accessors,
 * which return them unchanged.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Untracked composable lambda instances, each keyed by its fixed group key.
internal object ComposableSingletonsChatScreenKt {
    /**
     * Each key also appears in its field's name. A minus sign can't be part of an identifier, so
     * key -1460543106 becomes lambdaMinus1460543106, while positive keys such as 171853067 keep
     * the plain number.
     */
    internal val lambdaMinus1460543106: (Composer, Int) -> Any? = composableLambdaInstance(-1460543106, false, AudioCallIcon)
    internal val lambdaMinus1685684172: (Composer, Int) -> Any? = composableLambdaInstance(-1685684172, false, ScrollDownIcon)
    /**
     * Unlike most neighbours, this lambda takes a leading Any? before Composer and Int, so callers
     * must pass that value first.
     */
    internal val lambdaMinus1542314397: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1542314397, false, DeleteForAllConfirmText)
    internal val lambdaMinus458258955: (Composer, Int) -> Any? = composableLambdaInstance(-458258955, false, VideoCallIcon)
    internal val lambdaMinus561464694: (Composer, Int) -> Any? = composableLambdaInstance(-561464694, false, DeleteMenuIcon)
    internal val lambdaMinus2087623568: (Composer, Int) -> Any? = composableLambdaInstance(-2087623568, false, MessageHintText)
    internal val lambdaMinus891445029: (Composer, Int) -> Any? = composableLambdaInstance(-891445029, false, CopyMenuText)
    internal val lambdaMinus238733977: (Composer, Int) -> Any? = composableLambdaInstance(-238733977, false, SendButtonIcon)
    internal val lambdaMinus916691312: (Composer, Int) -> Any? = composableLambdaInstance(-916691312, false, AttachFileMenuIcon)
    internal val lambdaMinus2076520198: (Composer, Int) -> Any? = composableLambdaInstance(-2076520198, false, DeleteForAllMenuText)
    internal val lambda171853067: (Composer, Int) -> Any? = composableLambdaInstance(171853067, false, CancelRecordingIcon)
    internal val lambda908451274: (Composer, Int) -> Any? = composableLambdaInstance(908451274, false, AttachMediaMenuText)
    /**
     * This one also takes a leading Any? argument, as does lambda757350177.
     */
    internal val lambda1714811286: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1714811286, false, UnblockButtonText)
    internal val lambda1844769895: (Composer, Int) -> Any? = composableLambdaInstance(1844769895, false, AttachMediaMenuIcon)
    internal val lambda1224246067: (Composer, Int) -> Any? = composableLambdaInstance(1224246067, false, AttachFileMenuText)
    internal val lambda757350177: (Any?, Composer, Int) -> Any? = composableLambdaInstance(757350177, false, DeleteForAllCancelText)
    internal val lambda14205052: (Composer, Int) -> Any? = composableLambdaInstance(14205052, false, DeleteForAllText)
    internal val lambda1164037339: (Composer, Int) -> Any? = composableLambdaInstance(1164037339, false, DeleteForAllQuestionText)
    internal val lambda943262386: (Composer, Int) -> Any? = composableLambdaInstance(943262386, false, ReplyMenuText)
    internal val lambda1500505871: (Composer, Int) -> Any? = composableLambdaInstance(1500505871, false, ReplyMenuIcon)
    internal val lambda2043599352: (Composer, Int) -> Any? = composableLambdaInstance(2043599352, false, CopyMenuIcon)
    internal val lambda326663661: (Composer, Int) -> Any? = composableLambdaInstance(326663661, false, DeleteForMeMenuText)
    internal val lambda858524183: (Composer, Int) -> Any? = composableLambdaInstance(858524183, false, DeleteForAllMenuIcon)
    internal val lambda1168029040: (Composer, Int) -> Any? = composableLambdaInstance(1168029040, false, CloseIcon)

    // The compiled accessors the callers name: INSTANCE.getLambda$N$app_release().
    val INSTANCE get() = this
    /**
     * Every field is a val, so repeated accessor calls return the same lambda instance.
     */
    fun `getLambda$1224246067$app_release`() = lambda1224246067
    fun `getLambda$1500505871$app_release`() = lambda1500505871
    fun `getLambda$1844769895$app_release`() = lambda1844769895
    fun `getLambda$2043599352$app_release`() = lambda2043599352
    fun `getLambda$326663661$app_release`() = lambda326663661
    fun `getLambda$757350177$app_release`() = lambda757350177
    fun `getLambda$858524183$app_release`() = lambda858524183
    fun `getLambda$908451274$app_release`() = lambda908451274
    fun `getLambda$943262386$app_release`() = lambda943262386
    /**
     * A leading underscore in an accessor name marks a negative key:
     * `getLambda$_1542314397$app_release` returns lambdaMinus1542314397, whose key is -1542314397.
     */
    fun `getLambda$_1542314397$app_release`() = lambdaMinus1542314397
    fun `getLambda$_2076520198$app_release`() = lambdaMinus2076520198
    fun `getLambda$_2087623568$app_release`() = lambdaMinus2087623568
    fun `getLambda$_561464694$app_release`() = lambdaMinus561464694
    fun `getLambda$_891445029$app_release`() = lambdaMinus891445029
    fun `getLambda$_916691312$app_release`() = lambdaMinus916691312
}

/** The compiled name of this table, as the chat screen's pieces call it. */
internal typealias `ComposableSingletons$ChatScreenKt` = ComposableSingletonsChatScreenKt
