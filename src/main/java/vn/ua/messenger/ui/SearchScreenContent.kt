/*
 * Draws a search screen as a column holding a single-line text field bound to q, an optional
 * no-results note and a lazy list of hits. Tapping a row calls onOpen. Each edit goes through
 * onSearchChanged, which stores the text in q and then asks the view model to search. The hits
 * arrive later through the State. The companion functions take every dependency as a parameter, so
 * the list-filling and key logic work without an instance.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.OutlinedTextField
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R
import vn.ua.messenger.data.SearchHit
import androidx.compose.material3.MaterialTheme

internal class SearchScreenContent(
    private val model: SearchViewModel,
    private val hits: State<List<SearchHit>>,
    private val onOpen: (SearchHit) -> Unit,
    private val context: Context,
    private val q: MutableState<String>
) {
    @Composable
    operator fun invoke(pad: PaddingValues) {
        Column(
            modifier = Modifier.padding(pad).fillMaxSize(),
        ) {
            val s = q.value
            OutlinedTextField(
                value = s,
                onValueChange = { onSearchChanged(model, q, it) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                label = { Text(stringResource(R.string.search)) },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true
            )

            // The note appears only when the trimmed text has two or more characters and hits is
            // empty. Typing "a " trims to one character, so an empty list shows no note.
            if (s.trim().length >= 2 && hits.value.isEmpty()) {
                val s1 = stringResource(R.string.no_results)
                val colors = MaterialTheme.colorScheme
                Text(
                    s1,
                    modifier = Modifier.padding(16.dp),
                    color = colors.onSurfaceVariant
                )
            }

            // weight(1f) gives the list the height left in the column below the field and the
            // note.
            LazyColumn(Modifier.weight(1f)) { populateHits(hits, onOpen, context, this) }
        }
    }

    companion object {
        fun onSearchChanged(model: SearchViewModel, q: MutableState<String>, s: String) {
            // The text is stored before search runs, so the field shows the edit whatever the view
            // model does with the query.
            q.value = s
            model.search(s)
        }

        fun populateHits(hits: State<List<SearchHit>>, onOpen: (SearchHit) -> Unit, context: Context, lazyColumn: LazyListScope) {
            val list = hits.value
            // Keys tie item state to the same hit when the list changes, so two hits that yield
            // equal keys in one list would clash.
            lazyColumn.items(list, key = { hitKey(it) }) { hit ->
                ListItem(
                    headlineContent = { hitHeadline(hit) },
                    modifier = Modifier.clickable { onOpen(hit) },
                    supportingContent = { hitSupporting(hit) },
                    leadingContent = { hitLeading(hit) },
                    trailingContent = { hitTrailing(context, hit) },
                )
            }
        }

        // Item key combining conversation, time and text
        fun hitKey(hit: SearchHit): Any {
            return hit.convId + hit.time + hit.text.hashCode()
        }
    }
}
