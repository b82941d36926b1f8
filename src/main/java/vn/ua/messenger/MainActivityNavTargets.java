/*
 * Static navigation actions, grouped by the route whose screen triggers them. Each does one step
 * on a NavHostController, the view model or the activity, and returns Unit.INSTANCE so it can
 * stand as a Kotlin function's result. Pushes go through ComposeNavHostController.navigate, each
 * with null and 6 as its last two arguments, and most back actions pop a single entry. Chat
 * openings from newchat, newgroup and search instead use the builder form of navigate with a
 * numbered PopUpToAction. Several holders forward to another holder's method, so editing that
 * method changes every route that reuses it.
 */
package vn.ua.messenger;

import V2.ComposeNavHostController;
import androidx.navigation.NavHostController;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;

import vn.ua.messenger.call.IncomingCall;
import vn.ua.messenger.ui.AppViewModel;

/*
 * The targets that NavAction, StringAction, PairAction, ViewModelAction, PopUpToAction and
 * NoArgAction dispatch to, one holder per route of MainActivity.AppNav: each does what that
 * route's callback does. They are nested here and imported by name where they are called.
 */
final class MainActivityNavTargets {
    /** welcome */
    static final class WelcomeTargets {
        /**
         * Pushes login; navigateToRegister below differs only in its route string, so keep the two
         * in step.
         */
        static Object navigateToLogin(NavHostController nav) {
            ComposeNavHostController.navigate(nav, "login", null, 6);
            return Unit.INSTANCE;
        }

        static Object navigateToRegister(NavHostController nav) {
            ComposeNavHostController.navigate(nav, "register", null, 6);
            return Unit.INSTANCE;
        }
    }

    /** login */
    static final class LoginTargets {
        /**
         * Pops only the top entry; popBackStack's boolean result, false when nothing could be
         * popped, is dropped.
         */
        static Object popBackStack(NavHostController nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }

        /**
         * The model is marked logged in before toHome runs, so the flag is already true when the
         * navigation happens.
         */
        static Object loginAndGoHome(AppViewModel model, NavHostController nav) {
            model.setLoggedIn(true);
            MainActivityKt.toHome(nav);
            return Unit.INSTANCE;
        }
    }

    /** register */
    static final class RegisterTargets {
        /**
         * Register forwards both of its actions to LoginTargets, so a change there alters both
         * routes.
         */
        static Object popBackStack(NavHostController nav) {
            return LoginTargets.popBackStack(nav);
        }

        static Object loginAndGoHome(AppViewModel model, NavHostController nav) {
            return LoginTargets.loginAndGoHome(model, nav);
        }
    }

    /** chats */
    static final class ChatsTargets {
        static Object openNewChat(NavHostController nav) {
            ComposeNavHostController.navigate(nav, "newchat", null, 6);
            return Unit.INSTANCE;
        }

        static Object openNewGroup(NavHostController nav) {
            ComposeNavHostController.navigate(nav, "newgroup", null, 6);
            return Unit.INSTANCE;
        }

        static Object openSearch(NavHostController nav) {
            ComposeNavHostController.navigate(nav, "search", null, 6);
            return Unit.INSTANCE;
        }

        static Object openDevices(NavHostController nav) {
            ComposeNavHostController.navigate(nav, "devices", null, 6);
            return Unit.INSTANCE;
        }

        /**
         * For id 42 the pushed route is chat/42, matched by the chat/{id} destination.
         */
        static Object openChat(NavHostController nav, String id) {
            ComposeNavHostController.navigate(nav, "chat/" + id, null, 6);
            return Unit.INSTANCE;
        }
    }

    /** groups */
    static final class GroupsTargets {
        /**
         * Forwards every action to ChatsTargets, the same routes that GroupsRoute wires into
         * ChatsScreen.
         */
        static Object openNewChat(NavHostController nav) {
            return ChatsTargets.openNewChat(nav);
        }

        static Object openNewGroup(NavHostController nav) {
            return ChatsTargets.openNewGroup(nav);
        }

        static Object openSearch(NavHostController nav) {
            return ChatsTargets.openSearch(nav);
        }

        static Object openDevices(NavHostController nav) {
            return ChatsTargets.openDevices(nav);
        }

        static Object openChat(NavHostController nav, String id) {
            return ChatsTargets.openChat(nav, id);
        }
    }

    /** newchat: an opened chat replaces the picker, back returns to the list. */
    static final class NewChatTargets {
        static Object navigateBack(NavHostController nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }

        static Object openNewGroup(NavHostController nav) {
            return ChatsTargets.openNewGroup(nav);
        }

        @SuppressWarnings("unchecked")
        static Object openChat(NavHostController nav, String id) {
            // Uses the builder form of navigate so pop-up options apply; newgroup and search pass
            // PopUpToAction 2 and 0 instead of this 1.
            nav.navigate("chat/" + id, new PopUpToAction(1));
            return Unit.INSTANCE;
        }

        /**
         * Pops the entries above chats before the new chat is pushed; whether chats itself goes is
         * set by emptyPopUpTo.
         */
        static Object popUpToChats(NavOptionsBuilder options) {
            options.popUpTo("chats", V2.NavOptionsDefaults.emptyPopUpTo);
            return Unit.INSTANCE;
        }
    }

    /** newgroup: as newchat, with no group entry of its own. */
    static final class NewGroupTargets {
        static Object navigateBack(NavHostController nav) {
            return NewChatTargets.navigateBack(nav);
        }

        /**
         * Returns Unit with no side effects, filling the new-group callback slot on this route.
         */
        static Object doNothing() {
            return Unit.INSTANCE;
        }

        @SuppressWarnings("unchecked")
        static Object openChat(NavHostController nav, String id) {
            nav.navigate("chat/" + id, new PopUpToAction(2));
            return Unit.INSTANCE;
        }

        /**
         * newgroup shares newchat's pop to chats, so both pickers leave the stack the same way.
         */
        static Object popUpToChats(NavOptionsBuilder options) {
            return NewChatTargets.popUpToChats(options);
        }
    }

    /** chat/{id} */
    static final class ChatTargets {
        static Object navigateBack(NavHostController nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }

        static Object openInfo(NavHostController nav, String id) {
            ComposeNavHostController.navigate(nav, "info/" + id, null, 6);
            return Unit.INSTANCE;
        }

        /** Joins the call running in the chat. */
        static Object openCall(NavHostController nav, String id) {
            // Every call opened here is audio and incoming by its query string: id 7 gives
            // call/7?video=false&incoming=true.
            ComposeNavHostController.navigate(nav, "call/" + id + "?video=false&incoming=true", null, 6);
            return Unit.INSTANCE;
        }
    }

    /** info/{id} */
    static final class InfoTargets {
        static Object navigateBack(NavHostController nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }

        /** After leaving or removing the chat: back to the chat list. */
        static Object returnToChats(NavHostController nav) {
            // Pops back to chats, keeping chats itself (inclusive false) and saving no state of
            // the popped entries; if chats is not on the stack, nothing is popped.
            nav.popBackStack("chats", false, false);
            return Unit.INSTANCE;
        }
    }

    /** settings */
    static final class SettingsTargets {
        static Object navigateToDevices(NavHostController nav) {
            // Settings reuses the devices push from chats, so both reach the same devices route.
            return ChatsTargets.openDevices(nav);
        }

        static Object navigateToBlocked(NavHostController nav) {
            ComposeNavHostController.navigate(nav, "blocked", null, 6);
            return Unit.INSTANCE;
        }

        /**
         * Marks the model logged out before toWelcome runs, the reverse of loginAndGoHome's order
         * of steps.
         */
        static Object logoutAndWelcome(AppViewModel model, NavHostController nav) {
            model.setLoggedIn(false);
            MainActivityKt.toWelcome(nav);
            return Unit.INSTANCE;
        }
    }

    /** devices */
    static final class DevicesTargets {
        static Object navigateBack(NavHostController nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }
    }

    /** blocked */
    static final class BlockedTargets {
        static Object navigateBack(NavHostController nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }
    }

    /** search: an opened chat keeps the search below it. */
    static final class SearchTargets {
        static Object popBackStack(NavHostController nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }

        @SuppressWarnings("unchecked")
        static Object openChat(NavHostController nav, String id) {
            nav.navigate("chat/" + id, new PopUpToAction(0));
            return Unit.INSTANCE;
        }

        /**
         * Pops to search rather than chats, unlike the newchat and newgroup pop targets.
         */
        static Object popUpToSearch(NavOptionsBuilder options) {
            options.popUpTo("search", V2.NavOptionsDefaults.emptyPopUpTo);
            return Unit.INSTANCE;
        }
    }

    /** call/{id} */
    static final class CallTargets {
        static Object popBackStack(NavHostController nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }
    }

    /** the locked screen */
    static final class LockedScreenTargets {
        /**
         * The unlock prompt belongs to the activity; no navigation controller is involved.
         */
        static Object promptUnlock(MainActivity activity) {
            activity.prompt();
            return Unit.INSTANCE;
        }
    }

    /** the incoming-call effect */
    static final class IncomingCallTargets {
        /**
         * The call goes to the model unchanged; this target does no navigation itself.
         */
        static Object handleIncomingCall(AppViewModel model, IncomingCall call) {
            model.onIncomingCall(call);
            return Unit.INSTANCE;
        }
    }
}
