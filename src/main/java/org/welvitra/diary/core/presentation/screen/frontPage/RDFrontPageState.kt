package org.welvitra.diary.core.presentation.screen.frontPage

import presentation.communication.renderData.RDBulletinItem
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDViewControllerId

/**
 * Screen-specific render data; renderContent, finished and the other shared fields come from
 * RDState and are set after construction.
 */
data class RDFrontPageState(
    val timelineViewId: RDViewControllerId,
    val dashboardViewId: RDViewControllerId,
    val onPickingEntries: Boolean,
    val onPickingEntriesToggled: Boolean,
    val queryTodosSuccess: Boolean,
    val todoEmpty: Boolean,
    val sortDateCreatedDescending: Boolean,
    val bulletinItems: List<RDBulletinItem>
) : RDState()
