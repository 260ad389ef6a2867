package presentation.communication.renderData

import org.welvitra.diary.core.component.parse

import serializable.OrganizerManagerViewSerializable

import ui.OrganizerManagerView
import ui.UIOrganizerManagerView

/**
 * Maps each UI view to its render-data twin and always carries jsonData along. Null filters stay
 * null rather than becoming empty lists. The when has no else branch, so a new
 * UIOrganizerManagerView subtype fails to compile until a branch is added here.
 */
fun UIOrganizerManagerView.toRD(): RDUIOrganizerManagerView {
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

fun RDUIOrganizerManagerView.toCore(): OrganizerManagerView {
    // Rebuilds the core view from jsonData alone and ignores the other render-data fields. Those
    // fields are read-only copies, so edits to them are lost unless jsonData changes too.
    return parse(OrganizerManagerViewSerializable.serializer(), jsonData).toOrganizerManagerView()
}
