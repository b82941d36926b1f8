/*
 * Creates one function value per content object by passing a key and that object to
 * d0.composableLambdaInstance, and stores each result as a field of a single Kotlin object. An
 * object's properties are initialized once, top to bottom, on first access, so every later read of
 * a field returns the same stored reference. The getLambda accessors at the end expose most of the
 * fields by reading them directly. Each field's type fixes how it is invoked: Function2 takes a
 * Composer and an Int, and Function3 takes a scope before those two.
 */
package vn.ua.messenger.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

// Shared composable lambda instances for the info and settings screens, keyed by their composition key.
object `ComposableSingletons$InfoSettingsScreensKt` {
    /**
     * The key passed in matches the number in the field name, and a leading underscore stands for
     * a minus sign: lambda$_801650892 carries -801650892, while lambda$1992922027 carries
     * 1992922027. Reading a field by name therefore also selects its key, so renaming a field
     * without changing its key, or the other way round, breaks that match.
     */
    internal val `lambda$_801650892`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, -801650892, MembersHeader.INSTANCE)
    /**
     * Each value holds the instance named beside it, whose name says what it shows; for
     * example, 511305567 goes with AddMemberText.
     */
    internal val `lambda$511305567`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 511305567, AddMemberText.INSTANCE)
    internal val `lambda$1992922027`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 1992922027, SafetyDivider.INSTANCE)
    internal val `lambda$_1083765652`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, -1083765652, SafetyNumberHeader.INSTANCE)
    internal val `lambda$1372619591`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 1372619591, SafetyNoneText.INSTANCE)
    internal val `lambda$444368107`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 444368107, LeaveChatButtonContent.INSTANCE)
    internal val `lambda$692947737`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 692947737, BlockUserButtonText.INSTANCE)
    internal val `lambda$1056414235`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 1056414235, BlockCancelText.INSTANCE)
    internal val `lambda$_472057086`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, -472057086, LeaveChatConfirmText.INSTANCE)
    internal val `lambda$926896516`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 926896516, LeaveCancelText.INSTANCE)
    internal val `lambda$1183689359`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 1183689359, RenameEditIcon.INSTANCE)
    internal val `lambda$347151371`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 347151371, LockNowText.INSTANCE)
    internal val `lambda$935201256`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 935201256, AddMemberIcon.INSTANCE)
    internal val `lambda$2113310182`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 2113310182, BlockedUsersText.INSTANCE)
    internal val `lambda$535694826`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 535694826, BlockIcon.INSTANCE)
    internal val `lambda$2083918829`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 2083918829, ClearCacheIcon.INSTANCE)
    /**
     * Unlike the LazyItemScope entries, this one takes an AnimatedVisibilityScope, and the next
     * two take a RowScope and a ColumnScope. Each can be passed only where a function with that
     * first parameter type is expected, so changing the scope type means changing every place that
     * uses the field.
     */
    internal val `lambda$1991231213`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 1991231213, CrashShareText.INSTANCE)
    internal val `lambda$1430520100`: Function3<RowScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 1430520100, CrashClearText.INSTANCE)
    internal val `lambda$1084954002`: Function3<ColumnScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 1084954002, KeysExportTextButtonLambda.INSTANCE)
    internal val `lambda$46609945`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 46609945, KeysExportText.INSTANCE)
    internal val `lambda$1921714963`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 1921714963, CurrentPasswordText.INSTANCE)
    internal val `lambda$977901642`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 977901642, NewPasswordText.INSTANCE)
    internal val `lambda$743499418`: Function3<BoxScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 743499418, RenameSaveText.INSTANCE)
    internal val `lambda$1242056220`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 1242056220, RenameCancelText.INSTANCE)
    /**
     * EnableTextButtonLambda also appears in the -485292948 field. The two fields wrap the same
     * content object under different keys, so the field a caller reads decides which key goes with
     * that content.
     */
    internal val `lambda$_1355152317`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, -1355152317, EnableTextButtonLambda.INSTANCE)
    internal val `lambda$972010053`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 972010053, WipeCancelText.INSTANCE)
    internal val `lambda$_485292948`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, -485292948, EnableTextButtonLambda.INSTANCE)
    internal val `lambda$_1760216594`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, -1760216594, AutoDeleteCancelText.INSTANCE)
    internal val `lambda$2082262841`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, 2082262841, DeleteAccountConfirmText.INSTANCE)
    internal val `lambda$_1714147653`: Function3<LazyItemScope, Composer, Int, Unit> = d0.composableLambdaInstance(false, -1714147653, DeleteAccountCancelText.INSTANCE)
    internal val `lambda$666036736`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 666036736, DeleteAccountText.INSTANCE)
    internal val `lambda$304274513`: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 304274513, PasswordText.INSTANCE)

    // The compiled accessors the callers name: INSTANCE.getLambda$N$app_release().
    val INSTANCE get() = this
    /**
     * Each accessor returns the stored field and builds nothing new, so repeated calls return the
     * value created when the object was initialized. The accessors are listed in a different order
     * from the fields, and that order has no effect because each one is reached by name.
     */
    fun `getLambda$1056414235$app_release`() = `lambda$1056414235`
    fun `getLambda$1084954002$app_release`() = `lambda$1084954002`
    fun `getLambda$1183689359$app_release`() = `lambda$1183689359`
    fun `getLambda$1242056220$app_release`() = `lambda$1242056220`
    fun `getLambda$2082262841$app_release`() = `lambda$2082262841`
    fun `getLambda$304274513$app_release`() = `lambda$304274513`
    fun `getLambda$692947737$app_release`() = `lambda$692947737`
    fun `getLambda$743499418$app_release`() = `lambda$743499418`
    fun `getLambda$926896516$app_release`() = `lambda$926896516`
    fun `getLambda$972010053$app_release`() = `lambda$972010053`
    fun `getLambda$_1355152317$app_release`() = `lambda$_1355152317`
    fun `getLambda$_1714147653$app_release`() = `lambda$_1714147653`
    fun `getLambda$_1760216594$app_release`() = `lambda$_1760216594`
    fun `getLambda$_472057086$app_release`() = `lambda$_472057086`
    fun `getLambda$_485292948$app_release`() = `lambda$_485292948`
    fun `getLambda$1372619591$app_release`() = `lambda$1372619591`
    fun `getLambda$1430520100$app_release`() = `lambda$1430520100`
    fun `getLambda$1921714963$app_release`() = `lambda$1921714963`
    fun `getLambda$1991231213$app_release`() = `lambda$1991231213`
    fun `getLambda$1992922027$app_release`() = `lambda$1992922027`
    fun `getLambda$977901642$app_release`() = `lambda$977901642`
    fun `getLambda$_1083765652$app_release`() = `lambda$_1083765652`
    /**
     * An accessor's name reuses its field's number, underscore included, so
     * getLambda$_801650892$app_release returns the field built with key -801650892. A new accessor
     * has to follow the same pattern to return the field its name points to.
     */
    fun `getLambda$_801650892$app_release`() = `lambda$_801650892`
}
