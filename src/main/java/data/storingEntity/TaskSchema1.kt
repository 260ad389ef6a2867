/*
 * Describes a task record as a plain immutable data class with no behaviour of its own. Its
 * equality, hashing and copy come from Kotlin and cover all twelve constructor fields.
 */
package data.storingEntity

import entity.CompletableItem
import entity.EntityMetaData
import entity.TimeOfDay
import entity.entityData.BodyItem

import org.welvitra.diary.appcore.entity.support.Swatch

data class TaskSchema1(
        val id: String,
        val metaData: EntityMetaData,
        val title: String,
        val swatch: Swatch?,
        val topMedias: List<String>,
        val textNote: String,
        val completableItems: List<CompletableItem>,
        val timeOfDay: TimeOfDay,
        val isDone: Boolean,
        val infoMedias: List<String>,
        val scheduler: String,
        val reflection: List<BodyItem>
)
