/*
 * Plain data holder for a planning item's fields, with no defaults: every field must be passed,
 * and only swatch may be null.
 */
package data.storingEntity

import entity.CompletableItem
import entity.EntityMetaData
import entity.Media
import entity.TimeOfDay
import entity.entityData.BodyItem
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Unlike PlanningItemStoringData, textNote, timeOfDay and scheduler are non-null here, and there
 * are no labels, places, order or state fields.
 */
data class PlanningItemSchema1(
        val id: String,
        val metaData: EntityMetaData,
        val title: String,
        val swatch: Swatch?,
        val topMedias: List<Item<Media>>,
        val textNote: String,
        val completableItems: List<CompletableItem>,
        val timeOfDay: TimeOfDay,
        val isDone: Boolean,
        val infoMedias: List<Item<Media>>,
        val scheduler: String,
        val reflection: List<BodyItem>
)
