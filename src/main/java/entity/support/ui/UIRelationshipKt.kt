/*
 * Converts relationship entities into their display models, loading from the repositories whatever
 * each case needs. Mentions resolve their container and mentionee and pick a calendar date.
 * Subtask links look up the title of the subtask's parent habit. Collection items are wrapped
 * without any lookup.
 */
@file:JvmName("UIRelationshipKt")

package entity.support.ui

import entity.Embedding
import entity.Note
import entity.Relationship
import entity.ScheduledItem
import entity.TimelineRecord
import entity.support.UIItem
import entity.support.titleOrNotFound
import entity.support.toUI
import entity.support.toUIItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

suspend fun Relationship.Mention.toUIRelationshipMention(repositories: Repositories): UIRelationship.Mention {

    val containerItem = repositories.getItem(this.container)
    val mentioneeItem = item.toUI(repositories)
    // When the container is missing, the title becomes "Not found" and the item becomes a NotFound
    // built from the container reference, so neither value is null.
    val itemUI = containerItem?.toUIItem()?.titleOrNotFound ?: "Not found"
    val foundItemUI = containerItem?.toUIItem() ?: UIItem.NotFound(container)

    // Calendar sessions use their scheduled date; every other container falls back to its creation
    // date, and the date is null when the container is missing.
    val calendarDate: DateTimeDate? = when (containerItem) {
        is ScheduledItem.Planner.CalendarSession -> containerItem.date
        is TimelineRecord.Entry -> containerItem.metaData.dateCreated.toDateTimeDate()
        is Note -> containerItem.metaData.dateCreated.toDateTimeDate()
        else -> containerItem?.metaData?.dateCreated?.toDateTimeDate()
    }
    return UIRelationship.Mention(this, itemUI, foundItemUI, mentioneeItem, calendarDate = calendarDate)
}

suspend fun Relationship.toUIRelationship(repositories: Repositories, detailed: Boolean = false): UIRelationship {
        return when (this) {
            is Relationship.Mention -> {
                toUIRelationshipMention(repositories)
            }
            is Relationship.CollectionItem -> {
                UIRelationship.CollectionItem(this)
            }
            is Relationship.SubtaskLink -> {
                // The parent title stays null if the embedding is absent or not a Subtask, if it
                // has no parent, or if no habit has that id.
                val subtaskParentTitle = repositories.embeddings.getItemCast<Embedding.SubtaskNode.Subtask>(this.subtask)?.parent?.entity?.let {
                    repositories.habits.getItem(it.id)?.title
                }
                UIRelationship.SubtaskLink(this, subtask, linkedItem.toUI(repositories), subtaskParentTitle)
            }
        }
    }
