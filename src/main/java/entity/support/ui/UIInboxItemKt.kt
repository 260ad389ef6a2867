/*
 * Converts a domain inbox item into its matching display variant. Note, time of day and organizers
 * are resolved through the repositories first, then the item's runtime type decides between Text
 * and File.
 */
package entity.support.ui

import entity.InboxItem
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories

import utils.mapToStringJoinByComma

internal suspend fun InboxItem.toUIInboxItem(repositories: Repositories, detailed: Boolean = false): UIInboxItem {

    val uiNote = note?.toUI(repositories)
    val uiTimeOfDay = timeOfDay?.toUI(repositories)

    // Organizers are resolved before branching because both variants need them.
    val requestForOrganizers = organizers.toUIItems(repositories)

    return when (this@toUIInboxItem) {
        is InboxItem.Text -> UIInboxItem.Text(
                this@toUIInboxItem,
                uiNote,
                date,
                uiTimeOfDay,
                archived,
                text,
                requestForOrganizers
        )

        is InboxItem.File -> {

            // Each file is wrapped as an item with JIFileModel and then resolved. The one resolved
            // list supplies both the title and the files field, so the two cannot disagree.
            val requestForFiles = files
                    .map { it.toItem(JIFileModel) }
                    .toUIJIFiles(repositories)

            // The displaying title is built by joining the resolved files' entity titles by comma.
            UIInboxItem.File(
                    this@toUIInboxItem,
                    uiNote,
                    requestForFiles
                            .mapToStringJoinByComma { it.entity.title },
                    date,
                    uiTimeOfDay,
                    archived,
                    requestForFiles,
                    requestForOrganizers
            )
        }
    }
}
