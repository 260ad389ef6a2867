/*
 * Holds a goal in its stored form: identity and storage metadata, title, organizer labels and
 * place ids, state, scheduling fields, and several plain-string fields. It plugs into the generic
 * EntityStoringData contract by supplying a model and a way to swap metadata.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.Goal
import entity.Organizer
import entity.TimeOfDay
import entity.support.Item
import entity.support.objective.GoalRepeat
import entity.support.objective.GoalState

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Only id, metaData, title, labels, places, order and state are required; every other field
 * defaults to null when not supplied.
 */
data class GoalStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val swatches: Swatch? = null,
        val order: Double,

        val state: GoalState,
        val dateStarted: DateTimeDate? = null,
        val comment: String? = null,

        val primaryKPIs: String? = null,
        val otherKPIs: String? = null,

        val dueDate: DateTimeDate? = null,
        val timeOfDay: TimeOfDay? = null,
        val repeat: GoalRepeat? = null,

        val type: Int? = null,

        val attachments: String? = null,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null

) : EntityStoringData<Goal> {
    /**
     * Returns a new instance rather than mutating, so other fields stay unchanged and the original
     * stays valid.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): GoalStoringData {
        return copy(metaData = metaData)
    }

    /**
     * Always returns the GoalModel singleton.
     */
    override val model: EntityModel<Goal>
        get() = GoalModel

}
