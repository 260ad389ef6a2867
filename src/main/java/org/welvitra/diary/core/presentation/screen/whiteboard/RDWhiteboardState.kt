/*
 * Immutable snapshot of what the whiteboard screen renders, built from the view state by toRD and
 * flattened by toMap; the base RDState fields are set separately after construction.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import presentation.communication.renderData.RDPenPreset
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUITemplate

/**
 * A null initial zoom, focus or pen preset list means no value was supplied, and toRD turns an
 * empty preset list into null.
 */
data class RDWhiteboardState(
	val note: RDUINote?,
	val elements: List<RDUIEmbedding>,
	val elementsLoading: Boolean,
	val viewSettingsLoaded: Boolean,
	val initialZoom: Double?,
	val initialFocusX: Double?,
	val initialFocusY: Double?,
	val initialPenPresets: List<RDPenPreset>? = null,
	val canUndo: Boolean,
	val canRedo: Boolean,
	val whiteboardTemplates: List<RDUITemplate>,
	// Id of the most recently drawn line.
	val lastDrawnLineId: String? = null
): RDState()
