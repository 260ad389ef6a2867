/*
 * Mirrors UI organizer manager views as serializable render-data variants, one per kind of
 * organizer list, each holding its filter settings plus a JSON string. Data enters through toRD,
 * which copies each UI variant field by field into the same-named variant here and passes the JSON
 * through unchanged. The way back, toCore, never reads the typed filter fields: it rebuilds the
 * core view only by parsing jsonData, so a filter change not reflected in that string is lost on
 * the way back.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.parse
import serializable.OrganizerManagerViewSerializable
import ui.OrganizerManagerView
import ui.UIOrganizerManagerView

/**
 * Sealed so that a when over these variants can be exhaustive, and serializable so that each
 * variant, with its filters, can be encoded as a whole.
 */
@Serializable
sealed class RDUIOrganizerManagerView {

    /**
     * The one field toCore reads; it must decode as OrganizerManagerViewSerializable, or the parse
     * in toCore cannot succeed.
     */
    abstract val jsonData: String

    @Serializable
    data class Activities(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        override val jsonData: String,
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Areas(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    /**
     * Unlike most variants, Goals carries no archive filter, so toRD reads no archiveFilter for
     * this case.
     */
    @Serializable
    data class Goals(
        val organizerFilter: RDUIOrganizerFilter?,
        val typeFilter: List<RDObjectiveType>?,
        val stateFilter: List<RDGoalStateFilterOption>?,
        val dueDateRange: RDDateRange?,
        val startingRange: RDDateRange?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Habits(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        val stateFilter: List<RDHabitState>?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Labels(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        val labelTypeFilter: List<RDLabelType>?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class People(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Places(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    /**
     * isEnded is a nullable Boolean copied as is by toRD, so null, true and false stay distinct.
     */
    @Serializable
    data class Projects(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        val startingRange: RDDateRange?,
        val isEnded: Boolean?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    /**
     * Tasks is the only variant with a sort, and that sort is non-null, unlike its optional
     * filters and ranges.
     */
    @Serializable
    data class Tasks(
        val organizerFilter: RDUIOrganizerFilter?,
        val stageFilter: List<RDTaskStageFilterOption>?,
        val startingRange: RDDateRange?,
        val finalizeRange: RDDateRange?,
        val dueDateRange: RDDateRange?,
        val sort: RDObjectiveSort,
        override val jsonData: String
    ): RDUIOrganizerManagerView()

    @Serializable
    data class Trackers(
        val archiveFilter: RDArchiveFilter,
        val organizerFilter: RDUIOrganizerFilter?,
        override val jsonData: String
    ): RDUIOrganizerManagerView()
}

/**
 * Each nullable source field is converted with a safe call, so null stays null while an empty list
 * maps to an empty list; the two cases are never merged.
 */
fun UIOrganizerManagerView.toRD(): RDUIOrganizerManagerView {
    // Because this when is the returned value, it must cover every case of UIOrganizerManagerView,
    // so a new kind there needs a branch here and a matching subclass above.
    return when(this) {
        is UIOrganizerManagerView.Activities -> RDUIOrganizerManagerView.Activities(this.archiveFilter.toRD(), this.organizerFilter?.toRD(), this.jsonData)
        is UIOrganizerManagerView.Areas -> RDUIOrganizerManagerView.Areas(this.archiveFilter.toRD(), this.organizerFilter?.toRD(), this.jsonData)
        is UIOrganizerManagerView.Goals -> RDUIOrganizerManagerView.Goals(this.organizerFilter?.toRD(), this.typeFilter?.map { it.toRD() }, this.stateFilter?.map { it.toRD() }, this.dueDateRange?.toRD(), this.startingRange?.toRD(), this.jsonData)
        is UIOrganizerManagerView.Habits -> RDUIOrganizerManagerView.Habits(this.archiveFilter.toRD(), this.organizerFilter?.toRD(), this.stateFilter?.map { it.toRD() }, this.jsonData)
        is UIOrganizerManagerView.Labels -> RDUIOrganizerManagerView.Labels(this.archiveFilter.toRD(), this.organizerFilter?.toRD(), this.labelTypeFilter?.map { it.toRD() }, this.jsonData)
        is UIOrganizerManagerView.People -> RDUIOrganizerManagerView.People(this.archiveFilter.toRD(), this.organizerFilter?.toRD(), this.jsonData)
        is UIOrganizerManagerView.Places -> RDUIOrganizerManagerView.Places(this.archiveFilter.toRD(), this.organizerFilter?.toRD(), this.jsonData)
        is UIOrganizerManagerView.Projects -> RDUIOrganizerManagerView.Projects(this.archiveFilter.toRD(), this.organizerFilter?.toRD(), this.startingRange?.toRD(), this.isEnded, this.jsonData)
        is UIOrganizerManagerView.Tasks -> RDUIOrganizerManagerView.Tasks(this.organizerFilter?.toRD(), this.stageFilter?.map { it.toRD() }, this.startingRange?.toRD(), this.finalizeRange?.toRD(), this.dueDateRange?.toRD(), this.sort.toRD(), this.jsonData)
        is UIOrganizerManagerView.Trackers -> RDUIOrganizerManagerView.Trackers(this.archiveFilter.toRD(), this.organizerFilter?.toRD(), this.jsonData)
    }
}

/**
 * Works the same for every variant because it uses only the shared jsonData; archive, organizer,
 * state, type, range and sort fields play no part in the result.
 */
fun RDUIOrganizerManagerView.toCore(): OrganizerManagerView {
    return parse(OrganizerManagerViewSerializable.serializer(), jsonData).toOrganizerManagerView()
}
