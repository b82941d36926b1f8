package vn.ua.messenger.ui

import androidx.compose.foundation.layout.RowScope
import S.TextKt
import androidx.compose.runtime.Composer
import d0.composableLambdaInstance
import m3.StringResources_androidKt
import vn.ua.messenger.R

// Content of the restart text button: (tracked, group key, content).
internal val torRestartLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    false,
    -685308759
) { _: RowScope, composer: Composer, _: Int ->
    TextKt.Text(
        StringResources_androidKt.stringResource(composer, R.string.tor_restart),
        null,
        0L,
        0L,null,
        null,
        null,
       0L,
    null,
        null,
        0L,
        0,
        false,
        0, 0,
        null,
        null, composer, 0, 0, 131070)
}

/** Restart of [TorChip] with the modifier, click handler and view model it was composed with. */
@androidx.compose.runtime.Composable
fun rebuildTorChip(
    state: androidx.compose.ui.Modifier, callback: (() -> Any?)?, model: TorViewModel,
    @Suppress("UNUSED_PARAMETER") indexA: Int, @Suppress("UNUSED_PARAMETER") indexB: Int,
): Any {
    TorChip(state, callback?.let { { it() } }, model)
    return Unit
}

/** The same restart of [TorChip], as the chip's second recompose scope calls it. */
@androidx.compose.runtime.Composable
fun recomposeTorChip(
    state: androidx.compose.ui.Modifier, callback: (() -> Any?)?, model: TorViewModel, indexA: Int, indexB: Int,
): Any = rebuildTorChip(state, callback, model, indexA, indexB)
