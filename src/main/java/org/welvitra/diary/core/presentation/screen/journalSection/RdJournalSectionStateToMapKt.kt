/*
 * Flattens journal section render data into a string-keyed map, turning nested trackers, templates
 * and the in-app notification into maps as well.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import presentation.communication.renderData.toMap

fun RDJournalSectionState.toMap():Map<String, Any?> {
    val state = this
    // Every key is always present: a null list or a null notification becomes a null value rather
    // than being dropped, and each key matches the property it reads.
    return mapOf(
            "trackers" to this.trackers?.let { nonNullTrackers ->
                nonNullTrackers.map {
                    it.toMap()
                }
            },
            "templates" to this.templates?.let { nonNullTemplates ->
                nonNullTemplates.map {
                    it.toMap()
                }
            },
            "renderContent" to this.renderContent,
            "finished" to this.finished,
            "progressIndicatorShown" to state.progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to state.progressIndicatorVisibilityChanged,

            "showInAppNotification" to this.showInAppNotification?.let {
                it.toMap()
            }
    )
}
