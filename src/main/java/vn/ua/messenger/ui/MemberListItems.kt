/*
 * Renders the member search block of a lazy list: a single-line field bound to the shared query,
 * then the search results that are not already members. Typing writes the query back and passes it
 * to the view model's search, and the results State is read here, so new results recompose this
 * row. Tapping a result adds that user by username and empties the query.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R
import vn.ua.messenger.data.UserDto

internal class MemberListItems(
  private val vm: InfoViewModel,
  private val q: MutableState<String>,
  private val results: State<List<UserDto>>,
  private val members: List<UserDto>,
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    Column(Modifier.padding(16.dp)) {
      OutlinedTextField(
        value = q.value,
        onValueChange = {
          q.value = it
          vm.search(it)
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.search)) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        singleLine = true,
      )
      // Search results that are not already members
      results.value.filter { r -> members.none { it.id == r.id } }.forEach {
        val dto = it
        // Remembered per view model and user, so the same click lambda is kept across
        // recompositions; it clears only the query text, not the results.
        val onAdd = remember(vm, dto) { {
          vm.add(dto.username)
          q.value = ""
        } }
        ListItem(
          headlineContent = { MemberNameText(dto)() },
          modifier = Modifier.clickable(onClick = onAdd),
          supportingContent = { MemberHandleText(dto)() },
        )
      }
    }
  }
}
