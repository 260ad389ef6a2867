/*
 * Stores a task's saved fields as a Kotlin data class with no behaviour of its own, so equality,
 * hashing and copy cover all twelve properties.
 */
package data.storingEntity

import entity.EntityMetaData
import entity.Organizer
import entity.entityData.BodyItem
import entity.support.FormattedText
import entity.support.Item
import entity.support.TaskStage
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Only swatch and scheduler may be null, and the top media entries and the scheduler are kept as
 * plain strings.
 */
data class TaskSchema2(
        val id: String,
        val metaData: EntityMetaData,
        val swatch: Swatch?,
        val organizers: List<Item<Organizer>>,
        val order: Double,
        val title: String,
        val topMedias: List<String>,
        val state: TaskStage,
        val scheduler: String?,
        val textNote: FormattedText,
        val comment: List<BodyItem>,
        val isAnticipated: Boolean
)
