/*
 * Stored form of a planning item that plugs into generic entity storage through EntityStoringData.
 * model points to PlanningItemModel, and updateMetadata returns a new copy with the new metadata.
 * Each instance is frozen in init, so any change has to go through copy.
 */
package data.storingEntity

import co.touchlab.stately.freeze
import entity.CompletableItem
import entity.EntityStoringData
import entity.Media
import entity.Organizer
import entity.PlanningItem
import entity.TimeOfDay
import entity.entityData.BodyItem
import entity.support.Item
import entity.support.PlanningItemState
import entity.support.ScheduledDateItemIdentifier
import entity.support.dateScheduler.PlanningItemType
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PlanningItemModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Optional fields default to null and can be left out. The list fields have no default, so callers
 * must pass them, using an empty list when nothing applies.
 */
data class PlanningItemStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val swatches: Swatch? = null,
        val topMedias: List<Item<Media>>,
        val order: Double,
        val textNote: String? = null,
        val subTasks: List<CompletableItem>,
        val timeOfDay: TimeOfDay? = null,
        val isDone: Boolean,
        val infoMedias: List<Item<Media>>,
        val scheduler: String? = null,
        val reflection: List<BodyItem>,
        val baseSession: ScheduledDateItemIdentifier? = null,
        val state: PlanningItemState? = null,
        val dueDate: DateTimeDate? = null,
        val type: PlanningItemType? = null
) : EntityStoringData<PlanningItem> {

    init {
        // Stately's freeze makes the object graph immutable on Kotlin/Native so it can be shared
        // across threads.
        freeze()
    }

    override val model: EntityModel<PlanningItem> get() {
        return PlanningItemModel
    }

    override fun updateMetadata(metaData: StoringEntityMetaData): PlanningItemStoringData {
        return copy(metaData = metaData)
    }
}
