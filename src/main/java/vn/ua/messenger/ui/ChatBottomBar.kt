/*
 * Builds the chat screen's bottom bar as one column: an optional progress bar, one error line, an
 * optional reply preview, then exactly one of four panels. The panel is chosen in a fixed order,
 * so a blocked contact outranks a key alert, which outranks an active recording; only when none of
 * these applies does the text field row appear. All state comes in through the constructor. Taps
 * write back into the shared reply, text and attachMenu holders or call ChatViewModel, and the
 * pickers and the microphone permission go through the passed launchers.
 */
package vn.ua.messenger.ui

import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import vn.ua.messenger.R
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.data.AppSettings
import vn.ua.messenger.data.MessageEntity
import vn.ua.messenger.data.ReplyRef

/** Нижняя панель экрана чата: прогресс, ошибки, плашка ответа и поле ввода. */
internal class ChatBottomBar(
    private val keyAlert: Boolean,
    private val progress: State<Float?>,
    private val error: State<String?>,
    private val openError: MutableState<String?>,
    private val sendError: State<String?>,
    private val reply: MutableState<MessageEntity?>,
    private val model: ChatViewModel,
    private val blockedOther: State<Boolean>,
    private val verify: State<CryptoManager.VerifyState?>,
    private val onInfo: () -> Unit,
    private val recording: State<Boolean>,
    private val recSecs: IntState,
    private val ctx: Context,
    private val micPermission: ActivityResultLauncher<String>,
    private val attachMenu: MutableState<Boolean>,
    private val photoPicker: ActivityResultLauncher<String>,
    private val filePicker: ActivityResultLauncher<String>,
    private val settings: State<AppSettings>,
    private val text: MutableState<String>
) {
    /**
     * Each State read here makes the bar recompose when its value changes; keyAlert is a plain
     * Boolean and changes only when a new ChatBottomBar is built.
     */
    @Composable
    operator fun invoke() {
        // navigationBarsPadding comes before imePadding, so the column sits above both the system
        // bar and the keyboard; inside, only the first non-null of error, openError and sendError
        // is shown, in that order.
        Column(modifier = Modifier.navigationBarsPadding().imePadding()) {
            // Индикатор прогресса
            progress.value?.let { p ->
                LinearProgressIndicator(progress = { p }, modifier = Modifier.fillMaxWidth())
            }
            // Ошибки
            (error.value ?: openError.value ?: sendError.value)?.let { err ->
                Text(text = err, modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            // Плашка ответа.
            reply.value?.let { r ->
                val ref: ReplyRef? = model.replyRef(r)
                // Clipping comes before the background, so surfaceVariant fills only the 12dp
                // rounded shape. When ref is null, the name and text below fall back to empty
                // strings.
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.width(3.dp).height(34.dp).background(MaterialTheme.colorScheme.primary))
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) gives the quote the width left over by the strip, the spacer and
                    // the close button.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.replying_to, ref?.name ?: ""), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                        // One line with an ellipsis keeps the preview the same height however long
                        // the quoted text is.
                        Text(text = ref?.text ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                    }
                    // Clearing reply hides this preview on the next recomposition and detaches the
                    // reply from the next send.
                    IconButton(onClick = { reply.value = null }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
            // Контакт заблокирован.
            if (blockedOther.value) {
                // The hint and the unblock button replace the input row, so nothing can be typed
                // or recorded while blockedOther is true.
                Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(R.string.blocked_chat_hint), modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // When blockedOther later reads false, this branch falls through to the key
                    // alert, recording and input checks.
                    TextButton(onClick = { model.unblockOther() }) {
                        Text(stringResource(R.string.unblock_contact))
                    }
                }
            } else if (keyAlert) {
                // Смена ключа контакта: предупреждение вместо поля ввода, пока ключ не принят.
                Column(modifier = Modifier.fillMaxWidth().padding(12.dp).clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.errorContainer).padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The title is key_alert_changed_title only when verify is exactly
                    // KEY_CHANGED; any other state, null included, gives key_alert_new_title.
                    Text(text = stringResource(if (verify.value == CryptoManager.VerifyState.KEY_CHANGED) R.string.key_alert_changed_title else R.string.key_alert_new_title), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.titleSmall)
                    Text(text = stringResource(R.string.key_alert_body), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodySmall)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Verify now hands off to the caller's onInfo instead of the model.
                        TextButton(onClick = onInfo) {
                            Text(stringResource(R.string.key_alert_verify_now))
                        }
                        // acceptNewKey goes to the model, but this alert stays until the bar is
                        // built again with keyAlert false.
                        Button(onClick = { model.acceptNewKey() }) {
                            Text(stringResource(R.string.key_alert_mark_verified))
                        }
                    }
                }
            } else if (recording.value) {
                // Идёт запись голосового: отмена, длительность и отправка.
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Discard: stopRecording(false, null) ends the recording without sending it
                    // and without a reply reference.
                    IconButton(onClick = { model.stopRecording(false, null) }) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                    Box(modifier = Modifier.size(10.dp).clip(CircleShape).background(MaterialTheme.colorScheme.error))
                    Spacer(modifier = Modifier.width(8.dp))
                    // formatDur gets recSecs times 1000, so 42 recorded seconds are passed as
                    // 42000; two spaces separate the value from the recording label.
                    Text(text = stringResource(R.string.recording) + "  " + formatDur(recSecs.intValue * 1000L), modifier = Modifier.weight(1f))
                    // reply is read before it is cleared, so the voice message carries the reply
                    // reference; reply is then cleared whether or not one was set.
                    FilledIconButton(onClick = {
                        val entity = reply.value
                        model.stopRecording(true, if (entity != null) model.replyRef(entity) else null)
                        reply.value = null
                    }) {
                        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                    }
                }
            } else {
                // Поле ввода: вложения, текст и отправка или запись.
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.Bottom) {
                    Box {
                        // Attach and mic are disabled while progress is non-null, the same
                        // condition that shows the progress bar; send stays enabled.
                        IconButton(onClick = { attachMenu.value = true }, enabled = progress.value == null) {
                            Icon(Icons.Default.AttachFile, contentDescription = null)
                        }
                        // The caller owns attachMenu; dismissing the menu sets it false.
                        DropdownMenu(expanded = attachMenu.value, onDismissRequest = { attachMenu.value = false }) {
                            DropdownMenuItem(text = { Text(stringResource(R.string.attach_photo)) }, onClick = {
                                attachMenu.value = false
                                photoPicker.launch("image/*")
                            })
                            DropdownMenuItem(text = { Text(stringResource(R.string.attach_file)) }, onClick = {
                                attachMenu.value = false
                                filePicker.launch("*/*")
                            })
                        }
                    }
                    NoPersonalizedKeyboard(settings.value.noPersonalizedKb) {
                        OutlinedTextField(value = text.value, onValueChange = { text.value = it }, modifier = Modifier.weight(1f))
                    }
                    // Whitespace-only text counts as blank, so the mic button shows instead of
                    // send.
                    if (text.value.isBlank().not()) {
                        // The text is sent as typed, without trimming, with the pending reply's
                        // reference if any; text and reply are cleared only after the send call
                        // returns.
                        IconButton(onClick = {
                            val s = text.value
                            val entity = reply.value
                            model.send(s, if (entity != null) model.replyRef(entity) else null)
                            text.value = ""
                            reply.value = null
                        }) {
                            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                        }
                    } else {
                        // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when
                        // audio recording is allowed; otherwise the permission is requested and
                        // this tap starts no recording.
                        IconButton(onClick = {
                            if (ContextCompat.checkSelfPermission(ctx, "android.permission.RECORD_AUDIO") == 0) {
                                model.startRecording()
                            } else {
                                micPermission.launch("android.permission.RECORD_AUDIO")
                            }
                        }, enabled = progress.value == null) {
                            Icon(Icons.Default.Mic, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
