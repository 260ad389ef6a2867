@file:JvmName("InboxItemToAddKt")

package component.inbox

import entity.JIFile
import entity.entityData.InboxItemData
import entity.support.RichContent
import operation.jiFile.NewJIFileAndStoreLocally
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import org.welvitra.diary.core.operation.photo.displayingMessage
import org.welvitra.diary.core.operation.photo.jiFileOrNull

/**
 * Convert an [InboxItemToAdd] into an [InboxItemData]. Each file is stored locally as a [JIFile];
 * failed files are logged and excluded from the resulting item. If no file succeeds, the result
 * is a text item (text falls back to "empty"). All positional/timing metadata should be computed
 * by the caller and put into [InboxItemToAdd]; this function only handles content processing.
 */
suspend fun InboxItemToAdd.toInboxItemData(repositories: Repositories): InboxItemData {
    // Files are stored one at a time in list order. A failed file comes back as an Error result,
    // which is logged and later dropped, so the other files still go in.
    val results = files.map { deviceFile ->
        val result = NewJIFileAndStoreLocally(
            deviceFile,
            repositories,
            forInbox = true
        ).run()
        if (result is NewJIFileResult.Error) {
            loge { "InboxItemToAdd: skipping file id=${deviceFile.id}: ${result.displayingMessage}" }
        }
        result
    }
    // Keeps input order minus failed files, e.g. three files with the second failing gives two
    // ids.
    val jiFiles = results.mapNotNull { it.jiFileOrNull }

    if (jiFiles.isEmpty()) {
        // Text-only or note-only inbox item (also fallback when every file failed) — file-less variant.
        return InboxItemData.text(
            text = text ?: "empty",
            note = note?.let { RichContent.fromPlainText(it) },
            dateAdded = addingTime
        )
    }

    // Text and note are joined by a blank line, e.g. text "a" and note "b" give "a\n\nb". If both
    // are null, richContent is null.
    val noteRich = listOfNotNull(text, note)
        .takeIf { it.isNotEmpty() }
        ?.let { RichContent.fromPlainText(it.joinToString("\n\n")) }
    return InboxItemData.file(
        files = jiFiles.map { it.id },
        note = noteRich,
        dateAdded = addingTime
    )
}
