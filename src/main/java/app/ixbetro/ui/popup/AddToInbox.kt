/*
 * A popup form that collects a title and a content string and, on button press, builds an inbox
 * item stamped with the current date-time, sends it to the caller through fireEvent as an
 * AddInboxItemEvent, then calls finish. Both texts live in remembered state local to the
 * composable. A one-shot effect moves focus to the title field and raises the keyboard. A preview
 * renders the form in a light theme with no-op callbacks.
 */
package app.ixbetro.ui.popup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import component.inbox.InboxItemToAdd
import kotlinx.coroutines.delay
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.presentation.screen.popupDialog.AddInboxItemEvent
import org.welvitra.diary.core.presentation.screen.popupDialog.PopupDialogEvent
import org.welvitra.diary.utils.extensionFunction.getString
import org.torsavan.diary.R
import serializable.toSerializable

/**
 * fireEvent is always called before finish, so the event is delivered before the caller is told to
 * close the popup.
 */
@Composable
fun AddToInbox(
        fireEvent: (PopupDialogEvent) -> Unit,
        finish: () -> Unit
) {


    // The requester is attached to the title field through focusRequester below; the effect runs
    // after composition, so the attachment is already in place when requestFocus is called.
    val requester = remember { FocusRequester() }
    // The controller can be null, hence the safe call when showing the keyboard.
    val controller = LocalSoftwareKeyboardController.current

    // Both fields start empty and survive recomposition, but not the popup leaving composition, so
    // reopening starts blank.
    var title by remember { mutableStateOf("") }
    var content by remember { mutableStateOf("") }

    // Vertical scrolling keeps the button reachable when the fields and the keyboard take more
    // height than is available.
    Column(
            modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState())
    ) {

        Text(
                text = getString(R.string.add_to_inbox),
                style = MaterialTheme.typography.titleMedium
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Focus the first field, then bring up the keyboard once focus has settled
        LaunchedEffect(Unit) {
            // Keyed on Unit, this sequence runs once when the form enters composition, not again
            // on each keystroke.
            requester.requestFocus()
            delay(100)
            controller?.show()
        }

        OutlinedTextField(
                value = title,
                onValueChange = {
                    title = it
                },
                modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(requester),
                label = {
                    Text("Title")
                },
                keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences
                )
        )

        Spacer(modifier = Modifier.height(8.dp))

        OutlinedTextField(
                value = content,
                onValueChange = {
                    content = it
                },
                modifier = Modifier
                        .fillMaxWidth(),
                label = {
                    Text("Content")
                },
                keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences
                )
        )

        Spacer(modifier = Modifier.height(24.dp))

        // No validation happens here, so an empty title or content is submitted exactly as typed.
        Button(
                onClick = {
                    fireEvent(
                            AddInboxItemEvent(
                                InboxItemToAdd(
                                    dateTimeNow(),
                                    title,
                                    listOf(),
                                    content
                                ).toSerializable()
                            )
                    )
                    finish()
                },
                modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
        ) {
            Text(getString(R.string.add_to_inbox))
        }
    }
}



/**
 * The no-op callbacks mean pressing the button in the preview neither sends anything nor closes
 * anything.
 */
@Preview(showBackground = true)
@Composable
fun AddToInboxPreview() {
    MaterialTheme(
            colorScheme = lightColorScheme()
    ) {
        AddToInbox({}, {})
    }
}
