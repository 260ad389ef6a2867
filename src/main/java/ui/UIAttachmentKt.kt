/*
 * Converts stored attachments to UI attachments and back, and produces a display label for each.
 * Entity attachments are looked up in the repositories, and their title comes from the entity
 * itself, its tracker, its collection or its creation date. If the entity, tracker or collection
 * lookup returns null, the attachment is dropped.
 */
@file:JvmName("UIAttachmentKt")

package ui

import entity.Embedding
import entity.HasTitle
import entity.TrackingRecord
import entity.support.toUIItem

import org.welvitra.diary.core.component.platform.formatForId
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getNote
import org.welvitra.diary.core.data.getTracker
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import value.Attachment

/**
 * mapNotNull skips attachments that could not be resolved, so the result can be shorter than the
 * input.
 */
suspend fun List<Attachment>.toUI(repositories: Repositories): List<UIAttachment> = this.mapNotNull {
    it.toUI(repositories)
}

suspend fun Attachment.toUI(repositories: Repositories): UIAttachment? {
    return when (this) {
        is Attachment.Entity -> {
            val entityInList = repositories.getItem(entity)
            if (entityInList == null) null
            else {
                // Branch order matters: an entity that is HasTitle takes the first branch even if
                // it is also a TrackingRecord or CollectionItem.
                when (entityInList) {
                    is HasTitle -> UIAttachment.Entity(id, entityInList.toUIItem(), description, entityInList.title)
                    is TrackingRecord -> {
                        val tracker = repositories.getTracker(entityInList.tracker)
                        if (tracker == null) null
                        else {
                            // For example, a record of a tracker titled "Sleep" is labelled "Sleep
                            // (" plus the formatted date with year plus ")".
                            UIAttachment.Entity(id, entityInList.toUIItem(), description, tracker.title + " (" + entityInList.date.formatSimple(yearRequired = true) + ")")
                        }
                    }
                    is Embedding.CollectionItem -> {
                        val collection = repositories.getNote(entityInList.collection)
                        if (collection == null) null
                        else {
                            UIAttachment.Entity(id, entityInList.toUIItem(), description, entityInList.title + " (" + collection.title + ")")
                        }
                    }
                    else -> UIAttachment.Entity(id, entityInList.toUIItem(), description, entityInList.metaData.dateCreated.toDateTimeDate().formatForId())
                }
            }
        }
        is Attachment.URL -> UIAttachment.URL(id, description, url, title)
    }
}

/**
 * Only the entity reference is kept, so the title resolved in toUI is discarded.
 */
fun UIAttachment.toAttachment(): Attachment {
    return when (this) {
        is UIAttachment.Entity -> Attachment.Entity(id, description, entity.item)
        is UIAttachment.URL -> Attachment.URL(id, description, url, title)
    }
}

/**
 * A URL attachment with no title falls back to its url string.
 */
fun UIAttachment.format(): String {
    return when (this) {
        is UIAttachment.Entity -> title
        is UIAttachment.URL -> title ?: url
    }
}
