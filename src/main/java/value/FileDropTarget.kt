/*
 * Models where a dropped file lands as a sealed hierarchy, so a when over it can be exhaustive.
 * Entity variants each expose their target entity, while the other variants name a folder, a
 * whiteboard point or a fixed destination.
 */
package value

import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel

sealed class FileDropTarget {
    sealed class Entity: FileDropTarget() {
        /**
         * Most variants store this directly, but the two below derive it from a string.
         */
        abstract val entity: Item<entity.Entity>
        data class NoteSection(override val entity: Item<entity.Entity>): Entity()
        data class MediasBodyItem(override val entity: Item<entity.Entity>, val id: String): Entity()
        data class RichContent(override val entity: Item<entity.Entity>, val id: String): Entity()
        data class NotSpecified(override val entity: Item<entity.Entity>): Entity()
        data class CommentSection(override val entity: Item<entity.Entity>): Entity()
        data class TrackingField(val trackingRecord: String, val id: String): Entity() {
            // Rebuilt from the string on every read, so data-class equality compares only
            // trackingRecord and id.
            override val entity: Item<entity.Entity> get() = trackingRecord.toItem(TrackingRecordModel)
        }
        data class AttachmentProperty(val collectionItem: String, val id: String): Entity() {
            override val entity: Item<entity.Entity> get() = collectionItem.toItem(EmbeddingModel)
        }
    }
    /**
     * A null folder is allowed, while a FolderPath itself is never empty.
     */
    data class FileManager(val folder: FolderPath?): FileDropTarget()

    data class Whiteboard(val noteId: String, val x: Double, val y: Double): FileDropTarget()
    data object Inbox : FileDropTarget()
    data object NewQuickEntry : FileDropTarget()
}
