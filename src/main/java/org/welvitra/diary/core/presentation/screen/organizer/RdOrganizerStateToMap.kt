/*
 * Flattens an RDOrganizerState into a map keyed by fixed field names, turning nested values into
 * maps through their own toMap extensions.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import presentation.communication.renderData.toMap

/**
 * Null parts stay as null entries instead of being dropped. subtaskSchedulers keeps its keys, and
 * each element of each list is mapped on its own.
 */
fun RDOrganizerState.toMap() = mapOf(
        "organizer" to organizer.toMap(),
        "editViewId" to editViewId.toMap(),
        "timelineViewId" to timelineViewId.toMap(),
        "dashboardViewId" to dashboardViewId.toMap(),
        "initialScope" to initialScope,
        "ui" to ui?.toMap(),
        "contentSummary" to contentSummary?.toMap(),
        "subtaskSchedulers" to subtaskSchedulers?.mapValues { it.value.map { it.toMap() } },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
)
