/*
 * Compose screens for the sign-in flow: a welcome screen that routes to registration or login, and
 * a form that collects credentials and hands them to AuthViewModel. The form reads the model's
 * config, busy, error, restore and tor flows, and recomputes on every recomposition whether the
 * input is valid, whether the mode is closed and whether Tor still blocks. The submit button is
 * enabled only when all of these allow it. Restoring from a key backup goes from a document picker
 * to a passphrase dialog to the model, and the restored username is then copied into the username
 * field.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import vn.ua.messenger.R

/**
 * Login and registration form. Username and password rules come from the server config;
 * when the chosen mode is closed a notice is shown and submitting is disabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthScreen(register: Boolean, onBack: () -> Unit, onDone: () -> Unit, model: AuthViewModel = hiltViewModel()) {

    // Config is null until the model provides one, so every use below supplies a fallback for that
    // case.
    val config by model.config.collectAsState()
    val busy by model.busy.collectAsState()
    val error by model.error.collectAsState()

    // These fields use remember, not rememberSaveable, so typed input survives recomposition but
    // is lost on a configuration change.
    var username by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    var pass by remember { mutableStateOf("") }
    var invite by remember { mutableStateOf("") }
    var show by remember { mutableStateOf(false) }

    // While config is null, the password floor is 10 characters and usernames must be 3 to 32
    // lowercase letters, digits or underscores.
    val minLen = config?.passwordMinLength ?: 10
    // The regex is keyed on config, so it is compiled again only when the config object changes,
    // not on every keystroke.
    val pattern = remember(config) { Regex(config?.usernamePattern ?: "^[a-z0-9_]{3,32}\$") }

    // Restoring keys from a backup file; the restored username fills the username field.
    var importPw by remember { mutableStateOf("") }
    // A non-null URI is what shows the passphrase dialog. Confirming copies the passphrase to a
    // CharArray, empties the string state, closes the dialog and only then calls importKeys.
    var importUri by remember { mutableStateOf<android.net.Uri?>(null) }
    // If the picker is cancelled, the URI is null and nothing changes. On success the passphrase
    // is reset first, so the dialog always opens empty.
    val importLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.OpenDocument()
    ) { uri: android.net.Uri? -> if (uri != null) { importPw = ""; importUri = uri } }
    val restore by model.restore.collectAsState()
    // Runs each time restore changes, and overwrites whatever the user typed with the restored
    // username. When restore returns to null, the field keeps its last value.
    LaunchedEffect(restore) { restore?.let { username = it } }
    val tor by model.tor.collectAsState()
    // Submitting is blocked only while Tor is switched on but not ready. With Tor off, readiness
    // is ignored.
    val torBlocked = tor.enabled && !tor.isReady

    // A mode counts as closed only once config has loaded and its flag is false. Before that, the
    // form behaves as open.
    val closed = if (register) {
        config != null && !config!!.registrationEnabled
    } else {
        config != null && !config!!.loginEnabled
    }

    // The check trims and lowercases, so "bob " passes. The value passed to submit is the field as
    // stored, which is lowercased but not trimmed.
    val validUser = pattern.matches(username.trim().lowercase())

    // Login needs a matching username and a non-empty password. Registration also needs a
    // non-blank name, a password of at least minLen characters, and an invite code when required.
    // Elvis binds tighter than &&, so a null config means no invite is needed. Example:
    // registering with minLen 10 and a 9-character password gives false.
    val isValid: Boolean = run {
        validUser && pass.length > 0 && (
            if (register) name.isNotBlank()
                && pass.length >= minLen
                && !(config?.inviteCodeRequired ?: false && invite.isBlank())
            else true
        )
    }

    // Passphrase prompt for importing the chosen key file.
    importUri?.let { uri ->
        AlertDialog(
            onDismissRequest = { importUri = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        // Hand the passphrase over as a CharArray and clear the state copy.
                        val cs = importPw.toCharArray(); importPw = ""
                        importUri = null
                        model.importKeys(uri, cs)
                    },
                    enabled = importPw.isNotEmpty(),
                ) { KeysImportButton() }
            },
            dismissButton = {
                TextButton(onClick = { importUri = null }) { CancelTextButton() }
            },
            title = { KeysImportPasswordTitle() },
            text = {
                TextField(
                    value = importPw,
                    onValueChange = { importPw = it },
                    label = { KeysPasswordLabel() },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                )
            }
        )
    }

    // The column scrolls and applies imePadding, so lower fields and the button can still be
    // reached when the keyboard is open.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(if (register) R.string.register else R.string.login)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
            )
        },
    ) { pad ->
        Column(
            modifier = Modifier.Companion.padding(pad).padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()).imePadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {

            TorSwitchCard()

            // This shows a notice only. Submitting is blocked separately, through the closed term
            // in the button's enabled condition.
            if (closed) {
                Text(
                    stringResource(if (register) R.string.registration_disabled else R.string.login_disabled),
                    color = MaterialTheme.colorScheme.error,
                )
            }

            // Each edit is lowercased, so the field never holds uppercase. The error state is held
            // back while the field is empty, so an untouched field is not shown as an error.
            TextField(
                value = username,
                onValueChange = { username = it.lowercase() },
                modifier = Modifier.Companion.fillMaxWidth(),
                label = { UsernameLabel() },
                supportingText = { UsernameHintLabel() },
                isError = username.isNotEmpty() && !validUser,
                singleLine = true,
            )

            // Pasted display names longer than 64 characters are cut to the first 64.
            if (register) {
                TextField(
                    value = name,
                    onValueChange = { name = it.take(64) },
                    modifier = Modifier.Companion.fillMaxWidth(),
                    label = { DisplayNameLabel() },
                    singleLine = true,
                )
            }

            // The minimum-length hint appears only when registering. Login accepts any non-empty
            // password, so an account created under an older minimum can still sign in.
            TextField(
                value = pass,
                onValueChange = { pass = it },
                modifier = Modifier.Companion.fillMaxWidth(),
                label = { PasswordLabel() },
                trailingIcon = {
                    IconButton(onClick = { show = !show }) {
                        // The icon shows the action a tap will take: the crossed-out eye when the
                        // password is visible.
                        Icon(if (show) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, null)
                    }
                },
                supportingText = if (register) {
                    { Text(stringResource(R.string.password_hint, minLen)) }
                } else null,
                visualTransformation = if (show) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
            )

            // This matches isValid: the invite field appears only when a loaded config requires
            // it, so a hidden field is never a required one.
            if (register && config?.inviteCodeRequired == true) {
                TextField(
                    value = invite,
                    onValueChange = { invite = it },
                    modifier = Modifier.Companion.fillMaxWidth(),
                    label = { InviteCodeLabel() },
                    singleLine = true,
                )
            }

            // The model's current error is rendered here, between the inputs and the actions.
            ErrorLine(error)

            if (!register) {
                // Restore from backup.
                if (restore == null) {
                    TextButton(
                        onClick = { importLauncher.launch(arrayOf("*/*")) },
                        enabled = !busy,
                    ) { KeysImportTextButton() }
                } else {
                    // Once a restore is pending, a confirmation card replaces the import button
                    // until the restore is cancelled.
                    Surface(
                        shape = RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.primaryContainer,
                    ) {
                        Column(Modifier.Companion.padding(12.dp)) {
                            // restore is a delegated property and cannot be smart-cast, so the
                            // empty-string fallback only satisfies the type checker.
                            Text(
                                stringResource(R.string.keys_import_done, restore ?: ""),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                            )
                            // Cancelling clears restore in the model, which brings the import
                            // button back.
                            TextButton(onClick = { model.cancelRestore() }) { KeysImportCancelButton() }
                        }
                    }
                }
            }

            // onDone goes to the model instead of being called here, so the screen does not
            // navigate on its own when the button is tapped.
            Button(
                onClick = { model.submit(register, username, name, pass, invite, onDone) },
                modifier = Modifier.Companion.fillMaxWidth().height(52.dp),
                enabled = isValid && !busy && !closed && !torBlocked,
            ) {
                // The spinner replaces the label while busy. The button is also disabled then,
                // which prevents a second submission.
                if (busy) CircularProgressIndicator(Modifier.Companion.size(22.dp), strokeWidth = 2.dp)
                else Text(stringResource(if (register) R.string.register else R.string.login),)
            }
            // This explains why the button is disabled while Tor is still connecting.
            if (torBlocked) {
                Text(
                    stringResource(R.string.tor_wait_connect),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // The key notice is shown only on the registration form.
            if (register) {
                Text(
                    stringResource(R.string.keys_notice),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Stateless entry screen that just forwards button taps to the two navigation callbacks.
 */
@Composable
fun WelcomeScreen(onLogin: () -> Unit, onRegister: () -> Unit) {
    // There is no Scaffold here, so systemBarsPadding keeps the centered content clear of the
    // status and navigation bars.
    Column(
        modifier = Modifier.Companion.fillMaxSize().padding(32.dp).systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Companion.CenterHorizontally,
    ) {

        Image(
            painterResource(R.drawable.app_logo), null,
            modifier = Modifier.Companion.size(104.dp).clip(RoundedCornerShape(26.dp))
        )
        Spacer(Modifier.Companion.height(24.dp))
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.Companion.height(8.dp))
        Text(
            stringResource(R.string.welcome_text),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.Companion.height(32.dp))
        // The Tor switch is offered here as well, so it can be set before either form opens.
        TorSwitchCard()
        Spacer(Modifier.Companion.height(16.dp))

        // Registration is the filled primary button and login the outlined secondary one. Both are
        // 52dp tall, the same height as the form's submit button.
        Button(onRegister, modifier = Modifier.Companion.fillMaxWidth().height(52.dp)) {
            Text(stringResource(R.string.register))
        }
        Spacer(Modifier.Companion.height(12.dp))
        OutlinedButton(onLogin, modifier = Modifier.Companion.fillMaxWidth().height(52.dp)) {
            Text(stringResource(R.string.login))
        }
    }
}
