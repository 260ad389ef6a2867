/*
 * Flattens RDWhiteboardState into a string-keyed map whose keys match the property names. Nested
 * note, elements, presets, templates and notification go through their own toMap, and the base
 * render fields are copied unchanged.
 */
@file:JvmName("RdWhiteboardStateToMapKt")

package org.welvitra.diary.core.presentation.screen.whiteboard

import presentation.communication.renderData.toMap

/**
 * Null values are stored under their keys rather than left out, so all 17 keys are always present,
 * in insertion order.
 */
fun RDWhiteboardState.toMap(): Map<String, Any?> = buildMap {
	put("note", note?.toMap())
	put("elements", elements.map { it.toMap() })
	put("elementsLoading", elementsLoading)
	put("viewSettingsLoaded", viewSettingsLoaded)
	put("initialZoom", initialZoom)
	put("initialFocusX", initialFocusX)
	put("initialFocusY", initialFocusY)
	put("initialPenPresets", initialPenPresets?.map { it.toMap() })
	put("canUndo", canUndo)
	put("canRedo", canRedo)
	put("whiteboardTemplates", whiteboardTemplates.map { it.toMap() })
	put("lastDrawnLineId", lastDrawnLineId)
	put("renderContent", renderContent)
	put("finished", finished)
	put("progressIndicatorShown", progressIndicatorShown)
	put("progressIndicatorVisibilityChanged", progressIndicatorVisibilityChanged)
	put("showInAppNotification", showInAppNotification?.toMap())
}
