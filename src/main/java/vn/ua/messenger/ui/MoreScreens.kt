/*
 * Holds reusable Compose content pieces (icons and text labels for the search, calls-history and
 * blocked-users views), each built once at file level by composableLambdaInstance with its own
 * fixed group key. Each text label resolves its string resource through the composer it runs with,
 * so the text is looked up anew on every composition. Holders typed Function2 take (Composer,
 * Int). Those typed Function3 also take a RowScope first and ignore it. The two restart functions
 * compose SearchScreen or CallsScreen again with the callbacks and view model they receive.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.RowScope
import S.IconKt
import S.TextKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composer
import d0.composableLambdaInstance
import m3.StringResources_androidKt
import vn.ua.messenger.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search

// Composable lambda holders: (tracked, group key, content).
internal val backArrowIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
    false,
    -1642060781
) { composer: Composer, _: Int -> IconKt.Icon(Icons.AutoMirrored.Filled.ArrowBack, null, null, 0L, composer, 48, 12) }
/**
 * Unlike the inline lambdas here, its content is the SearchMessagesText singleton object, so its
 * body lives in that object.
 */
internal val searchMessagesTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
    false,
    -1058994636,
    SearchMessagesText.INSTANCE
)
/**
 * The Function3 content receives a RowScope value as its first argument, and the label ignores it.
 */
internal val clearLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    false,
    582631169
) { _: RowScope, composer: Composer, _: Int -> TextKt.Text(StringResources_androidKt.stringResource(composer, R.string.clear), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070) }
/**
 * Only this label passes FontWeight.SemiBold. Its trailing numbers (196608 and 131038) also differ from the
 * other labels' 0 and 131070, so keep them paired with that argument.
 */
internal val callsHistoryTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
    false,
    906570286
) { composer: Composer, _: Int -> TextKt.Text(StringResources_androidKt.stringResource(composer, R.string.calls_history), null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038) }
/**
 * Uses the same plain argument pattern as clearLabel (no font weight, trailing 0, 0, 131070), but
 * as a two-argument holder with no RowScope.
 */
internal val searchHintLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
    false,
    135360853
) { composer: Composer, _: Int ->  TextKt.Text(
        StringResources_androidKt.stringResource(composer, R.string.search_hint),
        null,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        0,
        0,
        131070)
}
/**
 * Like clearLabel, it takes a RowScope that it ignores. Only the string resource differs.
 */
internal val unblockLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    false,
    777157080
) { _: RowScope, composer: Composer, _: Int ->  TextKt.Text(
    StringResources_androidKt.stringResource(composer, R.string.unblock),
    null,
    0L,
    0L,
    null,
    null,
    null,
    0L,
    null,
    null,
    0L,
    0,
    false,
    0,
    0,
    null,
    null,
    composer,
    0,
    0,
    131070
)  }

/**
 * A two-argument title that shares the plain Text argument pattern. Compare callsHistoryTitle,
 * which alone passes SemiBold.
 */
internal val blockedUsersTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
    false,
    659652911
) { composer: Composer, _: Int ->
    TextKt.Text(
        StringResources_androidKt.stringResource(composer, R.string.blocked_users),
        null,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        0,
        0,
        131070)
}
/**
 * Takes its content from the SearchBackIcon singleton, while backArrowIcon builds its arrow inline
 * with a different group key.
 */
internal val searchBackArrowIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
    false,
    -1407193586,
    SearchBackIcon.INSTANCE
)
/**
 * Draws the filled Search icon with the same trailing arguments (48, 12) as backArrowIcon.
 */
internal val searchActionIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
    false,
    1116111635
) { composer: Composer, _: Int -> IconKt.Icon(Icons.Filled.Search, null, null, 0L, composer, 48, 12) }

/** SearchScreen's restart (ProfileScreenThunk): composes it again with the same arguments. */
@androidx.compose.runtime.Composable
fun searchScreenRestart(onBack: () -> Any?, onOpen: (String) -> Any?, vm: SearchViewModel, changed: Int, defaults: Int): Any {
    // Each callback is wrapped in a new lambda that forwards its argument, so callbacks returning
    // Any? are passed on in lambda form.
    SearchScreen({ onBack() }, { onOpen(it) }, vm)
    // Returns Unit typed as Any, so a caller of this function always gets a non-null value back.
    return Unit
}

/** CallsScreen's restart (ProfileScreenThunk kind 2): composes it again with the same arguments. */
@androidx.compose.runtime.Composable
fun callsScreenRestart(onCall: (String, Boolean) -> Any?, onTab: (String) -> Any?, vm: CallsViewModel, changed: Int, defaults: Int): Any {
    // Forwards both the id and the video flag of each call request unchanged, in the same order.
    CallsScreen({ id, video -> onCall(id, video) }, { onTab(it) }, vm)
    // As in searchScreenRestart, Unit is returned typed as Any.
    return Unit
}
