package vn.ua.messenger.ui

import V.*
import S.*
import E.*
import E.o0_2
import S.B0_2
import S.s2
import U0.k_2
import V.n_2
import d0.b_2
import m3.A_2
import t5.e_2
import t5.f_2
import vn.ua.messenger.R
import y0.c_2

// Composable lambda holders: (tracked, group key, content).
internal val lambda_1642060781: e_2<n_2, Int, Unit> = b_2(
    false,
    -1642060781
) { composer: n_2, _: Int -> B0_2.a(c_2.M(), null, null, 0L, composer, 48, 12) }
/**
 * The group key keeps the minus sign that the name drops, so any lookup or edit must use the key
 * as it is passed here, not as read from the name.
 */
internal val lambda_1058994636: e_2<n_2, Int, Unit> = b_2(
    false,
    -1058994636,
    `ComposableSingletons$MoreScreensKt$1`.INSTANCE
)
/**
 * The f_2 content receives an o0_2 value as its first argument, and the label ignores it.
 */
internal val lambda_582631169: f_2<o0_2, n_2, Int, Unit> = b_2(
    false,
    582631169
) { _: o0_2, composer: n_2, _: Int -> s2.b(A_2.v0(composer, R.string.clear), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070) }
/**
 * Only this label passes k_2.p. Its trailing numbers (196608 and 131038) also differ from the
 * other labels' 0 and 131070, so keep them paired with that argument.
 */
internal val lambda_906570286: e_2<n_2, Int, Unit> = b_2(
    false,
    906570286
) { composer: n_2, _: Int -> s2.b(A_2.v0(composer, R.string.calls_history), null, 0L, 0L, null, k_2.p, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038) }
internal val lambda_135360853: e_2<n_2, Int, Unit> = b_2(
    false,
    135360853
) { composer: n_2, _: Int ->  s2.b(
        A_2.v0(composer, R.string.search_hint),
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
internal val lambda_777157080: f_2<o0_2, n_2, Int, Unit> = b_2(
    false,
    777157080
) { _: o0_2, composer: n_2, _: Int ->  s2.b(
    A_2.v0(composer, R.string.unblock),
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

internal val lambda_659652911: e_2<n_2, Int, Unit> = b_2(
    false,
    659652911
) { composer: n_2, _: Int ->
    s2.b(
        A_2.v0(composer, R.string.blocked_users),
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
internal val lambda_1407193586: e_2<n_2, Int, Unit> = b_2(
    false,
    -1407193586,
    `ComposableSingletons$MoreScreensKt$2`.INSTANCE
)
internal val lambda_1116111635: e_2<n_2, Int, Unit> = b_2(
    false,
    1116111635
) { composer: n_2, _: Int -> B0_2.a(v3.f_2.C(), null, null, 0L, composer, 48, 12) }

/** SearchScreen's restart (ProfileScreenThunk): composes it again with the same arguments. */
@androidx.compose.runtime.Composable
fun searchScreenRestart(onBack: () -> Any?, onOpen: (String) -> Any?, vm: SearchViewModel, changed: Int, defaults: Int): Any {
    SearchScreen({ onBack() }, { onOpen(it) }, vm)
    return Unit
}

/** CallsScreen's restart (ProfileScreenThunk kind 2): composes it again with the same arguments. */
@androidx.compose.runtime.Composable
fun callsScreenRestart(onCall: (String, Boolean) -> Any?, onTab: (String) -> Any?, vm: CallsViewModel, changed: Int, defaults: Int): Any {
    CallsScreen({ id, video -> onCall(id, video) }, { onTab(it) }, vm)
    return Unit
}
