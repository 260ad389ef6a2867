/*
 * Models a goal as a sealed class with two data-class variants: a repeatable goal that carries a
 * GoalRepeat rule, and a single goal that carries a start date and an optional due date. Each
 * variant passes all its shared fields up to the base constructor. The base then supplies
 * archiving, organizer and media lookups once for both variants. The variants narrow the open
 * state property, so a Repeatable holds only GoalState.Repeatable and a Single only
 * GoalState.Single.
 */
package entity

import entity.support.Item
import entity.support.RichContent
import entity.support.allMedias
import entity.support.objective.GoalRepeat
import entity.support.objective.GoalState
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import value.Attachment
import value.CompletableItemKPIInfo
import value.OrganizerViewConfigs

/**
 * Being sealed, a when over Goal is exhaustive with just the Repeatable and Single branches.
 */
sealed class Goal(
    override val id: String,
    override val metaData: EntityMetaData,
    override val swatch: Swatch?,

    override val organizers: List<Item<Organizer>>,
    override val autoAddExclusions: List<Item<Organizer>>,
    override val viewConfigs: OrganizerViewConfigs?,
    override val order: Double,

    override val title: String,
    open val state: GoalState,
    open val comment: RichContent,
    override val defaultTimeOfDay: TimeOfDay?,
    open val primaryKPIs: List<CompletableItemKPIInfo>,
    open val otherKPIs: List<CompletableItemKPIInfo>,
    override val attachments: List<Attachment>): Entity, HasSwatch, ContainMedia, HasTitle, Objective, Organizer, TimeframeProvider, TimelineItem {

    /**
     * True only for the Finalized case of either state family; every other state leaves the goal
     * unarchived.
     */
    override val archived: Boolean
        get() = state.let {
            it is GoalState.Repeatable.Finalized || it is GoalState.Single.Finalized
        }
    /**
     * The qualified super call picks Entity's implementation out of the several interfaces this
     * class implements.
     */
    override val allOrganizers: List<Item<Organizer>> get() {
        return super<Entity>.allOrganizers
    }

    /**
     * Media references come only from the rich-text comment, so attachments do not add to this
     * list.
     */
    override val medias: List<String> get() {
        return comment.allMedias
    }

    /**
     * As a data class, its equals, hashCode and copy use only these constructor properties,
     * including repeat.
     */
    data class Repeatable(
        override val id: String,
        override val metaData: EntityMetaData,
        override val swatch: Swatch?,

        override val organizers: List<Item<Organizer>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        override val viewConfigs: OrganizerViewConfigs?,
        override val order: Double,

        override val title: String,
        override val state: GoalState.Repeatable,
        val repeat: GoalRepeat,
        override val primaryKPIs: List<CompletableItemKPIInfo>,
        override val otherKPIs: List<CompletableItemKPIInfo>,
        override val comment: RichContent,
        override val defaultTimeOfDay: TimeOfDay?,
        override val attachments: List<Attachment>): Goal( id, metaData, swatch,
        organizers, autoAddExclusions, viewConfigs, order,
        title, state, comment, defaultTimeOfDay, primaryKPIs, otherKPIs, attachments) {
        override val timeframeRepeatable: Boolean get() = true

    }

    /**
     * dateStarted is required, while dueDate is nullable.
     */
    data class Single(
        override val id: String,
        override val metaData: EntityMetaData,
        override val swatch: Swatch?,

        override val organizers: List<Item<Organizer>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        override val viewConfigs: OrganizerViewConfigs?,
        override val order: Double,

        override val title: String,
        override val state: GoalState.Single,

        val dateStarted: DateTimeDate,
        val dueDate: DateTimeDate?,

        override val comment: RichContent,
        override val defaultTimeOfDay: TimeOfDay?,
        override val primaryKPIs: List<CompletableItemKPIInfo>,
        override val otherKPIs: List<CompletableItemKPIInfo>,
        override val attachments: List<Attachment>): Goal( id, metaData, swatch,
        organizers, autoAddExclusions, viewConfigs, order,
        title, state,  comment, defaultTimeOfDay, primaryKPIs, otherKPIs, attachments) {
        override val timeframeRepeatable: Boolean get() = false


    }
}
