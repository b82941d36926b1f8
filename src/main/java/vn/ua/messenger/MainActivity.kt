/*
 * The activity keeps the app behind a biometric or device-credential lock, turns intent extras
 * into navigation requests, and hosts the Compose navigation graph. Intents write pendingConv and
 * pendingDevices, and AppNav consumes and clears them once the user is logged in. onStop records
 * when the app left the foreground and whether another activity was open; onStart compares the
 * elapsed time with the timeout, locks if it has passed, and shows the prompt. Root reads
 * lock.locked and shows either LockedScreen or the whole navigation graph.
 */
package vn.ua.messenger

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import V2.ComposeNavHostController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import vn.ua.messenger.call.CallSignals
import vn.ua.messenger.data.AppLock
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.ui.AppViewModel
import vn.ua.messenger.ui.BlockedScreen
import vn.ua.messenger.ui.DevicesScreen
import vn.ua.messenger.ui.SettingsScreen
import vn.ua.messenger.ui.WelcomeScreen
import vn.ua.messenger.ui.theme.UATheme

/**
 * The single Activity. Hosts the Compose navigation graph, the app lock and
 * the conversation deep-link routing.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Hilt fills these during super.onCreate, so nothing may read them before that call.
     */
    @Inject
    lateinit var store: SecureStore

    @Inject
    lateinit var calls: CallSignals

    @Inject
    lateinit var lock: AppLock

    // Deep-link target conversation (null = none).
    val pendingConv = MutableStateFlow<String?>(null)

    // Set when an intent asks to open the devices screen.
    val pendingDevices = MutableStateFlow(false)

    // Biometric re-lock state.
    private var stoppedAt = 0L
    /**
     * Copied from lock.external in onStop and used by onStart to raise the timeout to a floor;
     * onResume clears it.
     */
    private var skipTrip = false // an external activity round-trip just ran
    /**
     * Stops a second prompt from stacking on a visible one; each callback that ends the prompt
     * resets it.
     */
    private var promptShowing = false
    // The visible prompt, if any.
    private var activePrompt: BiometricPrompt? = null

    /**
     * Evaluated again on every read. The lock applies only when the setting is on, a token exists,
     * and the device can authenticate with the same authenticator set the prompt uses, so a device
     * with nothing enrolled is never locked out.
     */
    private val lockAllowed: Boolean
        get() =
            store.settings.value.appLock &&
                store.token != null &&
                BiometricManager.from(this).canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK or
                        BiometricManager.Authenticators.DEVICE_CREDENTIAL,
                ) ==
                BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Does nothing while a prompt is up; otherwise builds and shows one whose outcome reaches the
     * lock through the callback below.
     */
    fun prompt() {
        if (promptShowing) return
        promptShowing = true
        val info =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.unlock_title))
                .setAllowedAuthenticators(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK or
                        BiometricManager.Authenticators.DEVICE_CREDENTIAL,
                ).build()
        // Deliver results on the main thread so locked/promptShowing state stays
        // single-threaded.
        val executor = ContextCompat.getMainExecutor(this)
        val cb =
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    promptShowing = false
                    activePrompt = null
                    // In this activity, only a successful authentication clears the lock.
                    lock.unlocked()
                }

                override fun onAuthenticationError(
                    code: Int,
                    msg: CharSequence,
                ) {
                    // The lock stays set, so onStart or the unlock button can show a new prompt.
                    promptShowing = false
                    activePrompt = null
                    // Stay locked; the next onStart re-prompts.
                }

                // The lock decides when too many failed attempts end the prompt.
                override fun onAuthenticationFailed() {
                    // When the lock reports that too many attempts have failed, the prompt is
                    // cancelled and the flag cleared so a later prompt can open.
                    if (lock.onBiometricFailure()) {
                        activePrompt?.cancelAuthentication()
                        promptShowing = false
                    }
                }
            }
        // The prompt is stored before authenticate so onAuthenticationFailed can cancel it.
        BiometricPrompt(this, executor, cb).also { activePrompt = it }.authenticate(info)
    }

    /**
     * The whole string must match, so null or anything else becomes null: "c_1:a" passes, "a/b"
     * fails on the slash, and a 101-character id fails on length.
     */
    private fun safeConvId(s: String?): String? = s?.takeIf { it.matches(CONV_ID_RE) }

    // An incoming-call intent must show over the keyguard and turn the screen
    // on so the ringing UI is visible.
    private fun showOverLockIfCall(intent: Intent) {
        // setShowWhenLocked needs API 27. A call still present in calls.incoming is also required,
        // so a stale intent extra cannot put the activity over the keyguard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && intent.getBooleanExtra("incomingCall", false) && calls.incoming.value != null) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Render edge-to-edge.
        enableEdgeToEdge()
        // Secure-screen preference applies app-wide on launch.
        if (store.settings.value.secureScreen) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Every launch overwrites the pending target, with null when the extra is missing or
        // rejected.
        pendingConv.value = safeConvId(intent.getStringExtra("conversationId"))
        // Only ever sets the flag; AppNav clears it after navigating.
        if (intent.getBooleanExtra("openDevices", false)) pendingDevices.value = true
        showOverLockIfCall(intent)
        // Fail closed: a fresh process starts locked when the app lock is eligible.
        if (!lock.initialized) {
            lock.initialized = true
            if (lockAllowed) {
                lock.locked.value = true
                lock.scrub()
                prompt()
            }
        }
        setContent { Root() }
    }

    /**
     * An intent delivered to the running activity is routed the same way as in onCreate, but the
     * lock state is left unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pendingConv.value = safeConvId(intent.getStringExtra("conversationId"))
        if (intent.getBooleanExtra("openDevices", false)) pendingDevices.value = true
        showOverLockIfCall(intent)
    }

    /**
     * onStart runs before onResume, so the round-trip flag has already been used for the timeout
     * check when it is cleared here.
     */
    override fun onResume() {
        super.onResume()
        // Back in the foreground: any external round-trip has ended.
        lock.external = false
        skipTrip = false
    }

    override fun onStart() {
        super.onStart()
        // stoppedAt stays 0 until the first onStop, so the first start skips the timeout check.
        // Example: a timeout of 30 s gives 30000 ms; after an external round-trip it becomes
        // 120000 ms, so a return after 60 s locks only when no external activity ran.
        if (stoppedAt > 0L && lockAllowed && !lock.locked.value) {
            val timeoutMs = store.settings.value.lockTimeoutSec * 1000L
            // An external round-trip gets a floor of two minutes, not immunity.
            val effective = if (skipTrip) maxOf(timeoutMs, 120_000L) else timeoutMs
            if (SystemClock.elapsedRealtime() - stoppedAt > effective) {
                lock.lockNow()
            }
        }
        // Also covers a lock set in onCreate or onStop whose prompt was dismissed with an error.
        if (lock.locked.value && lockAllowed && !promptShowing) prompt()
    }

    override fun onStop() {
        super.onStop()
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes cannot shorten
        // or lengthen the timeout.
        stoppedAt = SystemClock.elapsedRealtime()
        // Captured before onResume clears lock.external.
        skipTrip = lock.external
        // Removes the call-over-keyguard flags, so a later non-call launch does not show over the
        // lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(false)
            setTurnScreenOn(false)
        }
        // A zero timeout locks as soon as the app leaves the foreground.
        if (lockAllowed && !lock.locked.value && !skipTrip && store.settings.value.lockTimeoutSec == 0) {
            lock.lockNow()
        }
    }

    // Mark the round-trip to another activity so returning from it doesn't
    // re-lock right away.
    override fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?,
    ) {
        // The external mark is set before super so it is already in place when onStop runs.
        lock.beginExternal()
        super.startActivityForResult(intent, requestCode, options)
    }

    @Composable
    private fun Root(model: AppViewModel = hiltViewModel()) {
        val settings by model.settings.collectAsState()
        val locked by lock.locked.collectAsState()
        // Apply FLAG_SECURE whenever the preference changes.
        LaunchedEffect(settings.secureScreen) {
            if (settings.secureScreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        // The permission result is ignored, so a denial changes nothing here.
        val notificationPermission =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
        // The Unit key runs this once each time Root enters composition, including after the
        // activity is recreated.
        LaunchedEffect(Unit) {
            requestNotificationPermission(notificationPermission)
        }
        val nav = rememberNav()
        val dark =
            when (settings.theme) {
                1 -> false
                2 -> true
                else -> isSystemInDarkTheme()
            }
        // Light system-bar icons on a dark theme and vice versa.
        SideEffect {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightStatusBars = !dark
            controller.isAppearanceLightNavigationBars = !dark
        }
        UATheme(settings.theme) {
            Surface(
                Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onBackground,
            ) {
                // While locked, AppNav leaves composition and all its effects, including the
                // connect loop, are cancelled. nav is held in Root, so the back stack survives the
                // lock.
                if (locked) LockedScreen { prompt() } else AppNav(model, nav)
            }
        }
    }

    @Composable
    @Suppress("FunctionName", "CyclomaticComplexMethod", "LongMethod")
    fun AppNav(model: AppViewModel, nav: NavHostController) {
        val loggedIn by model.loggedIn.collectAsState()
        val incoming by model.calls.incoming.collectAsState()
        val pendingConvId by pendingConv.collectAsState()
        val lifecycleOwner = LocalLifecycleOwner.current

        // repeatOnLifecycle runs connect while the activity is at least STARTED, cancels it on
        // stop and starts it again on the next start. When loggedIn turns false, the effect is
        // cancelled and the loop ends.
        LaunchedEffect(loggedIn) {
            if (loggedIn) {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { model.connect() }
            }
        }
        LaunchedEffect(loggedIn) {
            // The check avoids a second navigation when welcome is already showing.
            if (!loggedIn && nav.currentDestination?.route != "welcome") toWelcome(nav)
        }
        // Deep-link target: opened once the user is logged in.
        LaunchedEffect(pendingConvId, loggedIn) {
            val id = pendingConvId
            if (loggedIn && id != null) {
                nav.navigate("chat/$id")
                pendingConv.value = null
            }
        }
        val openDevices by pendingDevices.collectAsState()
        LaunchedEffect(openDevices, loggedIn) {
            if (loggedIn && openDevices) {
                // launchSingleTop stops repeated requests from stacking devices entries.
                nav.navigate("devices") { launchSingleTop = true }
                pendingDevices.value = false
            }
        }
        // Runs again for each new incoming value and skips null.
        LaunchedEffect(incoming) {
            incoming?.let { model.onIncomingCall(it) }
        }
        val startDestination = if (loggedIn) "chats" else "welcome"
        NavHost(nav, startDestination) {
            composable("welcome") { WelcomeScreen({ NavAction(0, nav)() }, { NavAction(1, nav)() }) }
            // The route classes are called here, not passed as content: the compiler gives a class that
            // implements a composable function type no bridge for the NavHost to call.
            composable("login") { AuthRoute(nav, model)(this, it) }
            composable("register") { RegisterRoute(nav, model)(this, it) }
            composable("chats") { ChatsRoute(nav)(this, it) }
            composable("groups") { GroupsRoute(nav)(this, it) }
            composable("newchat") { entry -> NewChatRouteContent(nav).invoke(this, entry, currentComposer, 0) }
            composable("newgroup") { entry -> NewGroupRouteContent(nav).invoke(this, entry, currentComposer, 0) }
            composable("chat/{id}") { entry -> ChatRouteContent(nav).invoke(this, entry, currentComposer, 0) }
            composable("info/{id}") { entry -> InfoRouteContent(nav).invoke(this, entry, currentComposer, 0) }
            composable("settings") {
                SettingsScreen({ nav.popBackStack() }, { NavAction(2, nav)() }, { NavAction(3, nav)() }, { ViewModelAction(model, nav, 0)() })
            }
            composable("devices") { DevicesScreen({ NavAction(4, nav)() }) }
            composable("blocked") { BlockedScreen({ NavAction(5, nav)() }) }
            composable("search") { SearchRoute(nav)(this, it) }
            composable("calls") { CallsRoute(nav)(this, it) }
            // Query arguments are optional: "call/abc?video=true" gives video true and incoming
            // false from the default.
            composable(
                "call/{id}?video={video}&incoming={incoming}",
                arguments =
                    listOf(
                        navArgument("id") { type = NavType.StringType },
                        navArgument("video") {
                            type = NavType.BoolType
                            defaultValue = false
                        },
                        navArgument("incoming") {
                            type = NavType.BoolType
                            defaultValue = false
                        },
                    ),
            ) { CallRoute(nav)(this, it) }
        }
        // The ringing dialog only shows for a logged-in user.
        val shownCall = incoming?.takeIf { loggedIn }
        if (shownCall != null) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = { IncomingCallBanner(model, nav, shownCall).invoke(currentComposer, 0) },
                dismissButton = { IncomingCallDecline(model, shownCall).invoke(currentComposer, 0) },
                title = { IncomingCallTitle(shownCall).invoke(currentComposer, 0) },
                text = { IncomingCallCallerName(shownCall).invoke(currentComposer, 0) },
            )
        }
    }

    @Composable
    fun LockedScreen(content: () -> Unit) {
        Column(
            Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                stringResource(R.string.app_name),
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(Modifier.height(16.dp))
            Button(onClick = content, content = ComposableSingletons.unlockButton)
        }
    }

    companion object {
        // Accepted shape of a deep-linked conversation id.
        private val CONV_ID_RE = Regex("[A-Za-z0-9_.:-]{1,100}")

        /** The body of a dialog's empty onDismissRequest. */
        @JvmStatic
        fun noOpAction(): Any = Unit
    }
}

/** The navigation controller of AppNav, kept across recreation as rememberNavController() keeps it. */
@Composable
private fun rememberNav(): NavHostController {
    val ctx = LocalContext.current
    // The controller's state is saved as a bundle and restored into a new controller after
    // recreation or process death.
    return rememberSaveable(saver = Saver({ it.saveState() }, { ComposeNavHostController(ctx).apply { restoreState(it) } })) { ComposeNavHostController(ctx) }
}

/**
 * Popping the whole graph inclusively leaves chats as the only entry, so back exits instead of
 * returning to earlier screens.
 */
internal fun toHome(nav: NavHostController) {
    nav.navigate("chats") { popUpTo(nav.graph.id) { inclusive = true } }
}

/**
 * Clears the entire back stack, so a logged-out user cannot go back into screens from the session.
 */
internal fun toWelcome(nav: NavHostController) {
    nav.navigate("welcome") { popUpTo(nav.graph.id) { inclusive = true } }
}

// Switches between top-level tabs, keeping each tab's back stack.
internal fun goTab(nav: NavHostController, route: String) {
    // Popping to chats with saveState keeps the tab being left; restoreState brings back the
    // target tab's stack, and launchSingleTop prevents a duplicate when the tab is already on top.
    nav.navigate(route) {
        popUpTo("chats") { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
