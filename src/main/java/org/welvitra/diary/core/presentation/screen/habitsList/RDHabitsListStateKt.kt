/*
 * Converts the view state into render data, taking the search key from the query's title entry and
 * copying the shared base fields such as progress and notification.
 */
@file:JvmName("RDHabitsListStateKt")

package org.welvitra.diary.core.presentation.screen.habitsList

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIHabit

fun HabitsListViewState.toRD(): RDHabitsListState {
    // A query without a title entry yields an empty search key.
    val searchKey = querySpec.contain["title"] ?: ""
    return RDHabitsListState(
        searchKey,
        uiHabits.map { it.toRDUIHabit() },
        this.uiHabitsUpdated
    ).also {
        it.renderContent = this@toRD.toRenderContent
        it.finished = this@toRD.finished
        it.progressIndicatorShown = this@toRD.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        it.showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
