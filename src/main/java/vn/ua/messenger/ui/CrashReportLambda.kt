/*
 * Lays out a padded column with a title and a row of two text buttons for a crash report, building
 * the Compose UI nodes by hand. The column node is opened first and the row node inside it. Both
 * stay open until the two endNode() calls at the end, so every child call between them is placed
 * inside. The share handler sends report as plain text through a system chooser. The discard
 * handler clears the stored report and sets crash to null. Each handler is kept in a remembered
 * slot and rebuilt only when its inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package vn.ua.messenger.ui

import S.onErrorContainerValue
import E.RowKt
import S.ButtonKt
import S.ColorSchemeKt
import S.TextKt
import android.content.Context
import android.content.Intent
import vn.ua.messenger.CrashReporter
import vn.ua.messenger.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// Crash notice with buttons to share or discard the report.
internal class CrashReportLambda(
    private val ctx: Context,
    private val report: String,
    private val crash: MutableState<String?>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, skipToGroupEnd() is called and nothing
        // below runs.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val modifier = Modifier
        // Only the column gets the 12.dp padding; the row below is given the bare modifier.
        val padded = modifier.padding(12.dp)
        val context = ctx
        val text = report
        val crashState = crash

        // Column node
        val columnPolicy = E.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // The key hash, composition locals and materialized modifier are read before the node is
        // opened, then written onto it through the Updater calls.
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = h0.ComposedModifierKt.materializeModifier(composer, padded)
        val constructor = G0.ComposeUiNode.Constructor
        composer.startReusableNode()
        // A node is created only when this spot is first composed. On later passes useNode()
        // reuses the existing node, and Updater.set applies only values that differ from the
        // stored ones.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = G0.ComposeUiNode.SetMeasurePolicy
        V.Updater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = G0.ComposeUiNode.SetResolvedCompositionLocals
        V.Updater.set(composer, columnLocals, setLocals)
        val setKeyHash = G0.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on first creation (inserting) or when the stored value differs, not
        // on every pass.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            V.Updater.rememberAndApply(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = G0.ComposeUiNode.SetModifier
        V.Updater.set(composer, columnModifier, setModifier)

        val title = m3.StringResources_androidKt.stringResource(composer, R.string.crash_found)
        val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
        // Unlike the other texts in this file set, the title passes a color taken from the scheme
        // read through consume.
        TextKt.Text(title, null, composer.consume(colorSchemeLocal).onErrorContainerValue, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 131066)

        // Row node
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = h0.ComposedModifierKt.materializeModifier(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        V.Updater.set(composer, rowPolicy, setMeasurePolicy)
        V.Updater.set(composer, rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            V.Updater.rememberAndApply(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        V.Updater.set(composer, rowModifier, setModifier)

        composer.startReplaceGroup(-1633490746)
        // Using or instead of || evaluates both checks, so changedInstance and changed each record
        // their current value on every pass.
        val shareInvalid = composer.changedInstance(context) or composer.changed(text)
        var share = composer.rememberedValue()
        val empty = Composer.Empty
        // Example: on first composition the slot holds Composer.Empty, so the lambda is built and
        // stored. On a later pass with the same context and text, the stored lambda is reused.
        if (shareInvalid || share === empty) {
            // The lambda captures text, so a new report string needs a new lambda, which the
            // changed(text) check ensures.
            share = {
                context.startActivity(
                    Intent.createChooser(
                        Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra("android.intent.extra.TEXT", text),
                        null
                    )
                )
            }
            composer.updateRememberedValue(share)
        }
        @Suppress("UNCHECKED_CAST")
        val shareClick = share as () -> Unit
        composer.endReplaceGroup()
        val singletons = `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE
        ButtonKt.TextButton(shareClick, null, false, null, null, null, null, null, null, singletons.`getLambda$1991231213$app_release`(),
            composer, 805306368, 510)

        composer.startReplaceGroup(-1633490746)
        // Only context is compared here; crashState is captured from this instance as is.
        val clearInvalid = composer.changedInstance(context)
        var clear = composer.rememberedValue()
        if (clearInvalid || clear === empty) {
            // One click empties both the copy held by CrashReporter and the crash state.
            clear = {
                CrashReporter.clear(context)
                InfoSettingsScreensKt.setCrash(crashState, null)
            }
            composer.updateRememberedValue(clear)
        }
        @Suppress("UNCHECKED_CAST")
        val clearClick = clear as () -> Unit
        composer.endReplaceGroup()
        ButtonKt.TextButton(clearClick, null, false, null, null, null, null, null, null, singletons.`getLambda$1430520100$app_release`(),
            composer, 805306368, 510)
        // Two endNode() calls close the row and then the column opened above, in that order.
        composer.endNode()
        composer.endNode()
    }
}
