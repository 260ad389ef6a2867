/*
 * Renders the share popup for incoming text and files and routes the user's choice. Shared content
 * comes in through config, with an optional typed note, and leaves either as an AddInboxItemEvent
 * passed to onEvent or as a NavigationCommand that opens MainActivity before finish() is called.
 * Which of the success, error or preview panels shows depends only on viewState, which the caller
 * updates after handling events; a progress overlay sits over the panel while work runs. A second
 * dialog offers the Create targets, and helpers below decode downsampled thumbnail bitmaps from
 * content URIs or file paths.
 */
package app.ixbetro.ui.popup

import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ixbetro.MainActivity
import app.ixbetro.MyApplication
import component.inbox.InboxItemToAdd
import java.io.FileNotFoundException
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.presentation.screen.popupDialog.AddInboxItemEvent
import org.welvitra.diary.core.presentation.screen.popupDialog.PopupDialogEvent
import org.welvitra.diary.core.presentation.screen.popupDialog.RDPopupDialogState
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getString
import org.torsavan.diary.R
import presentation.NavigationCommand
import presentation.screen.main.MainViewConfigs
import presentation.support.PopupDialogConfig
import serializable.toSerializable
import utils.takeUnlessEmpty

/**
 * Minimum width and height in pixels that calcInSampleSize tries to keep after downsampling, so a
 * thumbnail is decoded no smaller than this on either side where the source allows it.
 */
private const val THUMBNAIL_TARGET_PX = 512
/**
 * Stateless apart from two remembered values, so the same config and viewState always give the
 * same panel; all side effects go through onEvent, finish or the navigation launched from the
 * Create dialog.
 */
@Composable
fun ShareToApp(
    config: PopupDialogConfig.ShareToApp,
    viewState: RDPopupDialogState,
    onEvent: (PopupDialogEvent) -> Unit = {},
    finish: () -> Unit
) {

    // Controls whether the second Create dialog is composed; it is cleared on dismiss, on Cancel
    // and after an option is chosen.
    var showCreateDialog by remember { mutableStateOf(false) }
    // Note text typed by the user; kept across state changes, so a Try again after an error
    // resends the same note.
    var inputText by remember { mutableStateOf("") }

    val progressIndicatorShown = viewState.progressIndicatorShown

    // Create dialog (second dialog)
    if (showCreateDialog) {
        // Dismissing this dialog only hides the Create chooser and leaves the main popup open;
        // finish() is never called from here.
        Dialog(
                    onDismissRequest = { showCreateDialog = false },
                    ) {
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.surface
                            )
                        ) {
                            // Read inside the dialog's content so the click handler below can
                            // check whether the host is a PopupDialogActivity.
                            val context = LocalContext.current
                            CreateDialog(
                                onDismiss = { showCreateDialog = false },
                                onOption = { option ->
                                    // Build final text: combine config.text with inputText
                                    val finalText = buildString {
                                        // Example: config.text "Hello" and inputText "buy milk"
                                        // give "Hello\nbuy milk"; with a null config.text and a
                                        // blank note the result has no text at all.
                                        if (config.text != null) append(config.text)
                                        if (inputText.isNotBlank()) {
                                            // The newline goes in only when something came before,
                                            // so a note without shared text does not start with a
                                            // blank line.
                                            if (isNotEmpty()) append("\n")
                                            append(inputText)
                                        }
                                    }
                                    val files = config.files
                                    val command = when (option) {
                                        // An entry gets the combined text unsplit, while the other
                                        // three options first split it into a title and a body.
                                        CreateDialogOption.ENTRY -> {
                                            val newItemInfo = NewItemInfo(
                                                files = files,
                                                text = finalText,
                                            )
                                            NavigationCommand.ShowView(EntryViewController.newEntry(newItemInfo))
                                        }
                                        CreateDialogOption.PLANNER_ITEM -> {
                                            // The split into title and body is done by NewItemInfo
                                            // and is the same for planner items, tasks and notes.
                                            val (title, text) = NewItemInfo.titleAndTextFromSharingText(finalText)
                                            val newItemInfo = NewItemInfo(
                                                files = files,
                                                text = text,
                                                title = title,
                                            )
                                            // Unlike ENTRY and NOTE, which open a view controller,
                                            // planner items and tasks use their own navigation
                                            // commands.
                                            NavigationCommand.AddPlannerItem(newItemInfo)
                                        }
                                        CreateDialogOption.TASK -> {
                                            val (title, text) = NewItemInfo.titleAndTextFromSharingText(finalText)
                                            val newItemInfo = NewItemInfo(
                                                files = files,
                                                text = text,
                                                title = title,
                                            )
                                            NavigationCommand.AddTask(newItemInfo)
                                        }
                                        CreateDialogOption.NOTE -> {
                                            val (title, text) = NewItemInfo.titleAndTextFromSharingText(finalText)
                                            val newItemInfo = NewItemInfo(
                                                files = files,
                                                text = text,
                                                title = title,
                                            )
                                            NavigationCommand.ShowView(NoteViewController.newTextNote(newItemInfo))
                                        }
                                    }
                                    val mainConfig = MainViewConfigs(command)
                                    val intent = MainActivity.forConfigs(getAppContext(), mainConfig)
                                    MyApplication.launchActivity(intent)
                                    // Mark the temp files as transferred before finish().
                                    if (context is PopupDialogActivity) {
                                        // markTempFilesTransferred is only reached when the
                                        // composition is hosted by PopupDialogActivity; in any
                                        // other host, such as a preview, this step is skipped.
                                        context.markTempFilesTransferred()
                                    }
                                    showCreateDialog = false
                                    finish()
                                }
                            )
                        }
                    }
    }

    // Main dialog content
    Box(
        contentAlignment = Alignment.Center,
    ) {
    // The column scrolls, so long previews and the note field still reach the buttons on short
    // screens; it is the first child of the Box, so the overlay below is drawn above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = getString(R.string.share_to_journal_it),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Start,
        )

        // Success shows only when adding finished and no error is set; an error message takes
        // priority even if doneAddingToInbox is true.
        if (viewState.doneAddingToInbox && viewState.errorMessage == null) {
            // Success state
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = "Success",
                    modifier = Modifier.size(48.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = getString(R.string.added_to_inbox),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                // Done simply calls finish; the inbox item was already handed off through onEvent.
                DialogButton(
                    text = getString(R.string.done),
                    isPrimary = true,
                    onClick = finish
                )
            }
        } else if (viewState.errorMessage != null) {
            // Error state
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = "Error",
                    modifier = Modifier.size(48.dp),
                    tint = MaterialTheme.colorScheme.error
                )
                Text(
                    text = viewState.errorMessage!!,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                )
                // Retry builds a fresh InboxItemToAdd with a new timestamp from dateTimeNow(),
                // plus the same shared text, files and current note, and sends it through the same
                // event as the first attempt.
                DialogButton(
                    text = getString(R.string.try_again),
                    isPrimary = true,
                    onClick = {
                        val serializable = InboxItemToAdd(
                            dateTimeNow(),
                            config.text,
                            config.files,
                            inputText,
                        ).toSerializable()
                        onEvent(AddInboxItemEvent(serializable))
                    }
                )
                DialogButton(
                    text = getString(R.string.done),
                    isPrimary = false,
                    onClick = finish
                )
            }
        } else {
            // Default state - show sharing content

            // 1. Text preview (up to three lines with ellipsis)
            config.text?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 0.dp)
                        .wrapContentHeight(),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }

            // 2. File thumbnails
            config.files.takeUnlessEmpty()?.let { files ->
                LazyRow(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // One lazy item per file index; ShareToAppItemContent(files) is called with
                    // the item scope and the index to draw each entry.
                    items(files.size) { ShareToAppItemContent(files)(this, it) }
                }
            }

            // 3. Editable note
            Spacer(Modifier.height(4.dp))
            // The note field updates inputText on every keystroke; its value is read both by the
            // inbox event and by the Create dialog's text builder.
            OutlinedTextField(
                value = inputText,
                onValueChange = { inputText = it },
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyMedium,
                label = { Text(getString(R.string.note)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            )

            // 4. Buttons
            Spacer(Modifier.height(20.dp))
            // Converts the item with toSerializable before wrapping it in AddInboxItemEvent; the
            // result comes back only through later viewState changes, not from this call.
            DialogButton(
                text = getString(R.string.add_to_inbox),
                isPrimary = true,
                onClick = {
                    val serializable = InboxItemToAdd(
                        dateTimeNow(),
                        config.text,
                        config.files,
                        inputText,
                    ).toSerializable()
                    onEvent(AddInboxItemEvent(serializable))
                }
            )
            Spacer(Modifier.height(12.dp))
            // Opens the Create chooser instead of emitting an event; no inbox item is created on
            // this path.
            DialogButton(
                text = getString(R.string.create),
                isPrimary = false,
                onClick = { showCreateDialog = true }
            )
            Spacer(Modifier.height(16.dp))
        }
    }

        // Progress indicator overlay (covers the whole content)
        if (progressIndicatorShown) {
            // matchParentSize sizes the dimmed layer to the Column without changing the Box's own
            // measured size.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Lists the four create targets plus Cancel; each target forwards its CreateDialogOption to
 * onOption, and Cancel calls onDismiss.
 */
@Composable
private fun CreateDialog(onDismiss: () -> Unit, onOption: (CreateDialogOption) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = getString(R.string.create_new),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Start,
        )
        Spacer(Modifier.height(12.dp))
        CreateOptionButton(
            text = getString(R.string.entry),
            painterResId = R.drawable.ic_entry,
            icon = null,
            onClick = { onOption(CreateDialogOption.ENTRY) }
        )
        CreateOptionButton(
            text = getString(R.string.planner_item),
            painterResId = R.drawable.ic_calendar_session,
            icon = null,
            onClick = { onOption(CreateDialogOption.PLANNER_ITEM) }
        )
        CreateOptionButton(
            text = getString(R.string.task),
            painterResId = R.drawable.ic_task,
            icon = null,
            onClick = { onOption(CreateDialogOption.TASK) }
        )
        CreateOptionButton(
            text = getString(R.string.note),
            painterResId = R.drawable.ic_text_note,
            icon = null,
            onClick = { onOption(CreateDialogOption.NOTE) }
        )
        // Cancel uses a vector icon instead of a drawable resource, so painterResId is null here.
        CreateOptionButton(
            text = getString(R.string.cancel),
            painterResId = null,
            icon = Icons.Outlined.Close,
            onClick = onDismiss
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * A full-width clickable row whose touch area includes the padding, because clickable comes before
 * padding in the modifier chain.
 */
@Composable
private fun CreateOptionButton(
    text: String,
    painterResId: Int? = null,
    icon: ImageVector? = null,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A drawable resource wins when both are given; with neither, the row shows only the
        // spacer and the label.
        if (painterResId != null) {
            Icon(
                painter = painterResource(painterResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        } else if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
        Spacer(Modifier.width(16.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Both variants share the same padding, full width and 44dp height, so primary and secondary
 * buttons line up in a column.
 */
@Composable
private fun DialogButton(text: String, isPrimary: Boolean = false, onClick: () -> Unit) {
    val modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(44.dp)
    if (isPrimary) {
        Button(onClick = onClick, modifier = modifier) {
            Text(text)
        }
    } else {
        // The secondary style only changes colours, taking them from the surfaceContainerHighest
        // and onSurfaceVariant theme roles.
        Button(
            onClick = onClick,
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        ) {
            Text(text)
        }
    }
}

/**
 * Wraps ShareToApp with a fixed, hard-coded viewState and no-op callbacks, so previews can show
 * the layout without a real event handler.
 */
@Composable
private fun ShareToAppPreviewContent(
    config: PopupDialogConfig.ShareToApp
) {
    val viewState = RDPopupDialogState(false, false, null)
    ShareToApp(config = config, viewState = viewState, finish = {}, onEvent = {})
}

/**
 * Light-theme preview with text only and no files, so no thumbnail row is drawn.
 */
@Preview
@Composable
fun ShareToAppPreview() {
    MaterialTheme(colorScheme = lightColorScheme()) {
        val config = PopupDialogConfig.ShareToApp(
            text = "Sample sharing text from Safari"
        )
        ShareToAppPreviewContent(config = config)
    }
}

/**
 * The same content in dark mode, using darkColorScheme with the night uiMode flag.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ShareToAppPreviewDark() {
    MaterialTheme(colorScheme = darkColorScheme()) {
        val config = PopupDialogConfig.ShareToApp(
            text = "Sample sharing text from Safari"
        )
        ShareToAppPreviewContent(config = config)
    }
}

// --- Thumbnail helpers ---

/** Power-of-two inSampleSize so the decoded bitmap is at least as large as the target in both dimensions. */
private fun calcInSampleSize(srcW: Int, srcH: Int, target: Int): Int {
    // A failed bounds decode leaves outWidth and outHeight non-positive; returning 1 then decodes
    // at full size, or lets the caller's decode return null.
    if (srcW <= 0 || srcH <= 0) return 1
    var sample = 1
    // Doubles the sample while the next halving would still keep both sides at or above target.
    // Example: 4000x3000 with target 512 goes 1→2→4 and stops, because 4000/2/4 = 500 is under
    // 512; decoding at 4 gives 1000x750.
    while (srcW / 2 / sample >= target && srcH / 2 / sample >= target) {
        sample *= 2
    }
    // The loop starts at 1 and only doubles, so the result is always a power of two, which
    // BitmapFactory handles exactly.
    return sample.coerceAtLeast(1)
}

/**
 * Reads the URI twice, once for bounds and once for pixels, because the first decode consumes its
 * stream; FileNotFoundException from openInputStream is passed on to the caller.
 */
@Throws(FileNotFoundException::class)
internal fun decodeSampledImageBitmapFromUri(
    context: Context,
    uri: Uri,
): ImageBitmap? {
    val resolver = context.contentResolver
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // A bounds-only decode returns no bitmap; only a missing stream ends here.
    if (resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds); true } != true) {
        return null
    }
    val opts = BitmapFactory.Options().apply {
        // Uses the source size found by the bounds pass; if that decode could not parse the
        // stream, the sample falls back to 1.
        inSampleSize = calcInSampleSize(bounds.outWidth, bounds.outHeight, THUMBNAIL_TARGET_PX)
    }
    // Returns null if the second stream cannot be opened or the content cannot be decoded as a
    // bitmap.
    return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts)?.asImageBitmap() }
}

/**
 * Path version of the URI decoder: the same two-pass bounds and sample logic, but it does not
 * throw; a missing or unreadable file ends as a null result.
 */
internal fun decodeSampledImageBitmapFromFile(path: String): ImageBitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // Only fills bounds; its return value is ignored because a bounds-only decode yields no
    // bitmap.
    BitmapFactory.decodeFile(path, bounds)
    val opts = BitmapFactory.Options().apply {
        inSampleSize = calcInSampleSize(bounds.outWidth, bounds.outHeight, THUMBNAIL_TARGET_PX)
    }
    // With a valid path this gives a bitmap at least THUMBNAIL_TARGET_PX on each side where the
    // source is larger; otherwise decodeFile returns null, and so does this method.
    return BitmapFactory.decodeFile(path, opts)?.asImageBitmap()
}
