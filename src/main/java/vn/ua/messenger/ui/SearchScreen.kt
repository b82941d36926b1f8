/*
 * Shows local message search as a Scaffold whose top bar has the search title and the back content
 * from SearchBackContent. The body is built by SearchScreenContent from the view model, the
 * collected hits, the query state and the context. A tap on a hit goes through SearchHitClick,
 * whose callback casts the id to String before calling onOpen. The hit* helpers build each part of
 * a result row by creating a Search*Content object and invoking it at once.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import android.content.Context
import vn.ua.messenger.R
import vn.ua.messenger.data.SearchHit

/** Local message search; a tap on a hit opens its chat through [onOpen] with the conversation id. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(onBack: () -> Unit, onOpen: (String) -> Unit, vm: SearchViewModel = hiltViewModel()) {
    // Collected as State, so the body recomposes each time vm.hits emits a new list.
    val hits = vm.hits.collectAsState()
    // The query text is remembered across recompositions and starts empty; the body reads and
    // writes it.
    val q = remember { mutableStateOf("") }
    val ctx = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.search_messages)) }, navigationIcon = { SearchBackContent(onBack)() })
        },
    ) { pad ->
        SearchScreenContent(vm, hits, { hit -> SearchHitClick({ id -> onOpen(id as String) }, hit)() }, ctx, q)(pad)
    }
}

@Composable
internal fun hitHeadline(hit: SearchHit) = SearchTitleContent(hit)()

@Composable
internal fun hitSupporting(hit: SearchHit) = SearchTextContent(hit)()

@Composable
internal fun hitLeading(hit: SearchHit) = SearchAvatarContent(hit)()

/**
 * Only the trailing part takes the Context, which SearchTimeContent uses along with the hit.
 */
@Composable
internal fun hitTrailing(ctx: Context, hit: SearchHit) = SearchTimeContent(ctx, hit)()
