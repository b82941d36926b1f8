package vn.ua.messenger;

import V2.D_2;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;

import vn.ua.messenger.call.IncomingCall;
import vn.ua.messenger.ui.AppViewModel;

/*
 * The targets that NavAction, StringAction, PairAction, ViewModelAction, HeaderAction and
 * NoArgAction dispatch to, one holder per route of MainActivity.AppNav: each does what that
 * route's callback does. They are nested here, and imported by name where they are called, because
 * the Kotlin compiler gives its own lambda classes in MainActivity.kt the same top-level names.
 */
final class MainActivityNavTargets {
    /** welcome */
    static final class MainActivity$AppNav$6$1$1 {
        static Object navigateToLogin(D_2 nav) {
            D_2.n(nav, "login", null, 6);
            return Unit.INSTANCE;
        }

        static Object navigateToRegister(D_2 nav) {
            D_2.n(nav, "register", null, 6);
            return Unit.INSTANCE;
        }
    }

    /** login */
    static final class MainActivity$AppNav$6$1$2 {
        static Object popBackStack(D_2 nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }

        static Object loginAndGoHome(AppViewModel model, D_2 nav) {
            model.setLoggedIn(true);
            MainActivityKt.toHome(nav);
            return Unit.INSTANCE;
        }
    }

    /** register */
    static final class MainActivity$AppNav$6$1$3 {
        static Object popBackStack(D_2 nav) {
            return MainActivity$AppNav$6$1$2.popBackStack(nav);
        }

        static Object loginAndGoHome(AppViewModel model, D_2 nav) {
            return MainActivity$AppNav$6$1$2.loginAndGoHome(model, nav);
        }
    }

    /** chats */
    static final class MainActivity$AppNav$6$1$4 {
        static Object openNewChat(D_2 nav) {
            D_2.n(nav, "newchat", null, 6);
            return Unit.INSTANCE;
        }

        static Object openNewGroup(D_2 nav) {
            D_2.n(nav, "newgroup", null, 6);
            return Unit.INSTANCE;
        }

        static Object openSearch(D_2 nav) {
            D_2.n(nav, "search", null, 6);
            return Unit.INSTANCE;
        }

        static Object openDevices(D_2 nav) {
            D_2.n(nav, "devices", null, 6);
            return Unit.INSTANCE;
        }

        static Object openChat(D_2 nav, String id) {
            D_2.n(nav, "chat/" + id, null, 6);
            return Unit.INSTANCE;
        }
    }

    /** groups */
    static final class MainActivity$AppNav$6$1$5 {
        static Object openNewChat(D_2 nav) {
            return MainActivity$AppNav$6$1$4.openNewChat(nav);
        }

        static Object openNewGroup(D_2 nav) {
            return MainActivity$AppNav$6$1$4.openNewGroup(nav);
        }

        static Object openSearch(D_2 nav) {
            return MainActivity$AppNav$6$1$4.openSearch(nav);
        }

        static Object openDevices(D_2 nav) {
            return MainActivity$AppNav$6$1$4.openDevices(nav);
        }

        static Object openChat(D_2 nav, String id) {
            return MainActivity$AppNav$6$1$4.openChat(nav, id);
        }
    }

    /** newchat: an opened chat replaces the picker, back returns to the list. */
    static final class MainActivity$AppNav$6$1$6 {
        static Object navigateBack(D_2 nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }

        static Object openNewGroup(D_2 nav) {
            return MainActivity$AppNav$6$1$4.openNewGroup(nav);
        }

        @SuppressWarnings("unchecked")
        static Object openChat(D_2 nav, String id) {
            nav.navigate("chat/" + id, new HeaderAction(1));
            return Unit.INSTANCE;
        }

        static Object navigateToRoute(NavOptionsBuilder options) {
            options.popUpTo("chats", V2.b_2.u);
            return Unit.INSTANCE;
        }
    }

    /** newgroup: as newchat, with no group entry of its own. */
    static final class MainActivity$AppNav$6$1$7 {
        static Object navigateBack(D_2 nav) {
            return MainActivity$AppNav$6$1$6.navigateBack(nav);
        }

        static Object doNothing() {
            return Unit.INSTANCE;
        }

        @SuppressWarnings("unchecked")
        static Object openChat(D_2 nav, String id) {
            nav.navigate("chat/" + id, new HeaderAction(2));
            return Unit.INSTANCE;
        }

        static Object navigateToRoute(NavOptionsBuilder options) {
            return MainActivity$AppNav$6$1$6.navigateToRoute(options);
        }
    }

    /** chat/{id} */
    static final class MainActivity$AppNav$6$1$8 {
        static Object navigateBack(D_2 nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }

        static Object openInfo(D_2 nav, String id) {
            D_2.n(nav, "info/" + id, null, 6);
            return Unit.INSTANCE;
        }

        /** Joins the call running in the chat. */
        static Object openCall(D_2 nav, String id) {
            D_2.n(nav, "call/" + id + "?video=false&incoming=true", null, 6);
            return Unit.INSTANCE;
        }
    }

    /** info/{id} */
    static final class MainActivity$AppNav$6$1$9 {
        static Object navigateBack(D_2 nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }

        /** After leaving or removing the chat: back to the chat list. */
        static Object returnToChats(D_2 nav) {
            nav.popBackStack("chats", false, false);
            return Unit.INSTANCE;
        }
    }

    /** settings */
    static final class MainActivity$AppNav$6$1$10 {
        static Object navigateToDevices(D_2 nav) {
            return MainActivity$AppNav$6$1$4.openDevices(nav);
        }

        static Object navigateToBlocked(D_2 nav) {
            D_2.n(nav, "blocked", null, 6);
            return Unit.INSTANCE;
        }

        static Object logoutAndWelcome(AppViewModel model, D_2 nav) {
            model.setLoggedIn(false);
            MainActivityKt.toWelcome(nav);
            return Unit.INSTANCE;
        }
    }

    /** devices */
    static final class MainActivity$AppNav$6$1$11 {
        static Object navigateBack(D_2 nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }
    }

    /** blocked */
    static final class MainActivity$AppNav$6$1$12 {
        static Object navigateBack(D_2 nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }
    }

    /** search: an opened chat keeps the search below it. */
    static final class MainActivity$AppNav$6$1$13 {
        static Object popBackStack(D_2 nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }

        @SuppressWarnings("unchecked")
        static Object openChat(D_2 nav, String id) {
            nav.navigate("chat/" + id, new HeaderAction(0));
            return Unit.INSTANCE;
        }

        static Object navigateToDestination(NavOptionsBuilder options) {
            options.popUpTo("search", V2.b_2.u);
            return Unit.INSTANCE;
        }
    }

    /** call/{id} */
    static final class MainActivity$AppNav$6$1$18 {
        static Object popBackStack(D_2 nav) {
            nav.popBackStack();
            return Unit.INSTANCE;
        }
    }

    /** the locked screen */
    static final class MainActivity$Root$4$1 {
        static Object promptUnlock(MainActivity activity) {
            activity.prompt();
            return Unit.INSTANCE;
        }
    }

    /** the incoming-call effect */
    static final class MainActivity$AppNav$8$3 {
        static Object handleIncomingCall(AppViewModel model, IncomingCall call) {
            model.onIncomingCall(call);
            return Unit.INSTANCE;
        }
    }
}
