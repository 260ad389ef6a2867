/*
 * Converts the mutable file manager view state into a render-data snapshot. toRD maps the UI view,
 * content, areas and journeys to their render-data forms, copies the scalar fields, then copies
 * the base ViewState flags onto the result.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import presentation.communication.renderData.RDFileManagerContent
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIFileManagerView
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIJourney
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIItem
import presentation.communication.renderData.toRDUIOrganizer

data class RDFileManagerState(
		val view: RDUIFileManagerView?,
		val textSearch: String,
		val limit: Long,
		val content: RDFileManagerContent?,
		val areas: List<RDUIItem.Valid>,
		val journeys: List<RDUIJourney>,
		val loading: Boolean,
		val hasMore: Boolean
): RDState()

fun FileManagerViewState.toRD(): RDFileManagerState {
	/**
	 * A null uiView or content stays null, so a snapshot can be built before any data has arrived.
	 */
	val view = this.uiView?.toRD()
	val content = this.content?.toRD()
	val areas = this.areas.map { it.toRDUIItem() }
	/**
	 * The cast throws ClassCastException if toRDUIOrganizer returns something other than an
	 * RDUIJourney.
	 */
	val journeys = this.journeys.map { it.toRDUIOrganizer() as RDUIJourney }
	val result = RDFileManagerState(view, textSearch, limit, content, areas, journeys, loading, hasMore)
	// carry over the base view state flags
	result.renderContent = this.toRenderContent
	result.finished = this.finished
	result.progressIndicatorShown = this.progressIndicatorShown
	result.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
	result.showInAppNotification = this.showInAppNotification?.toRD()
	return result
}
