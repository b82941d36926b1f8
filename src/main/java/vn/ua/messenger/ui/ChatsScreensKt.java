package vn.ua.messenger.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import vn.ua.messenger.data.UserDto;

/**
 * The compiled names of the chats screens (ChatsScreen, NewChatScreen, FilterChips, in
 * ChatsScreenContent.kt) and of their lambdas, as the route contents and the Java dispatchers
 * (ThemeThunk, ChatsModelAction, RowMapperFunction, StringArgAction, StringActionPair,
 * ViewModelAction, NewChatCallback, MixedArgAction) call them.
 */
public final class ChatsScreensKt {
    private ChatsScreensKt() {
    }

    /** NewChatScreen(group, onBack, onNewGroup, onOpen, vm) in its compiled form; bit 16 of defaults means vm is the default. */
    public static void NewChatScreen(boolean group, Function0 onBack, Function0 onNewGroup, Function1 onOpen,
            NewChatViewModel vm, Object composer, int changed, int defaults) {
        ChatsScreenContentKt.NewChatScreen(group, onBack, onNewGroup, onOpen, vm, (Composer) composer, changed, defaults);
    }

    /** FilterChips' restart: composes it again with the same arguments. */
    public static Object callFilterChips(int selected, Function1 onSelect, int changed, Object composer, int ignored) {
        ChatsScreenContentKt.FilterChips(selected, onSelect, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class ChatsTopBarActions {
    private ChatsTopBarActions() {
    }

    static Object hideArchive(ChatsViewModel model) {
        model.getShowArchive().setValue(false);
        return Unit.INSTANCE;
    }

    static Object refresh(ChatsViewModel model) {
        model.refresh();
        return Unit.INSTANCE;
    }

    static Object lockNow(ChatsViewModel model) {
        model.lockNow();
        return Unit.INSTANCE;
    }

    /** Settings opens through the tab callback, as a top-level route. */
    @SuppressWarnings("unchecked")
    static Object openSettings(Function1 onTab) {
        onTab.invoke("settings");
        return Unit.INSTANCE;
    }
}

final class ChatsListActions {
    private ChatsListActions() {
    }

    static Object chatKey(ChatRow row) {
        return row.getId();
    }

    static Object dismissNewDevices(ChatsViewModel model) {
        model.dismissNewDevices();
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Object selectChip(MutableState chip, int value) {
        chip.setValue(value);
        return Unit.INSTANCE;
    }
}

final class ArchiveEntryActions {
    private ArchiveEntryActions() {
    }

    static Object openArchive(ChatsViewModel model) {
        model.getShowArchive().setValue(true);
        return Unit.INSTANCE;
    }
}

final class NewChatActions {
    private NewChatActions() {
    }

    @SuppressWarnings("unchecked")
    static Object buildUserList(State results, boolean group, NewChatViewModel model, Function1 onOpen, State busy,
            SnapshotStateList picked, LazyListScope scope) {
        ChatsScreenContentKt.newChatUserList(results, group, model, onOpen, busy, picked, scope);
        return Unit.INSTANCE;
    }

    /** Create: the group of the picked usernames with the typed title. */
    @SuppressWarnings("unchecked")
    static Object onGroupClick(NewChatViewModel model, SnapshotStateList picked, Function1 onOpen, MutableState title) {
        model.group((String) title.getValue(), new ArrayList<String>(picked), onOpen);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Object onSearchChanged(NewChatViewModel model, MutableState query, String value) {
        query.setValue(value);
        model.search(value);
        return Unit.INSTANCE;
    }

    /** Group titles are capped at 128 characters. */
    @SuppressWarnings("unchecked")
    static Object onTitleChanged(MutableState title, String value) {
        title.setValue(value.length() > 128 ? value.substring(0, 128) : value);
        return Unit.INSTANCE;
    }

    static Object userKey(UserDto user) {
        return user.getId();
    }
}

final class PickedUserActions {
    private PickedUserActions() {
    }

    static Object removePicked(SnapshotStateList picked, String username) {
        picked.remove(username);
        return Unit.INSTANCE;
    }
}
