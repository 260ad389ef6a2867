/*
 * Closed set of user actions in render-data form, each holding only render-data items, ranges or
 * plain values, so a consumer can branch over them exhaustively with a when.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIUserAction {

    /**
     * The completions count is nullable and is carried as given.
     */
    data class AddHabitCompletion(val habit: RDUIItem, val completions: Double?) : RDUIUserAction()
    /**
     * Organizers are typed as RDUIItem.Valid, so only that subtype can be attached.
     */
    data class AddTrackingRecord(val tracker: RDUIItem, val organizers: List<RDUIItem.Valid>) : RDUIUserAction()
    /**
     * Unlike habit or tracker, the template is optional.
     */
    data class NewEntry(val template: RDUIItem?, val organizers: List<RDUIItem.Valid>): RDUIUserAction()
    data class NewTextNote(val template: RDUIItem?, val organizers: List<RDUIItem.Valid>): RDUIUserAction()
    data class NewCollectionItem(val collection: RDUIItem) : RDUIUserAction()
    data class ViewStatistics(val range: RDDynamicRange) : RDUIUserAction()
    data class ViewEntity(val entity: RDUIItem) : RDUIUserAction()
    data class LaunchUrl(val url: String) : RDUIUserAction()

}
