/*
 * Converts WhiteboardViewState into RDWhiteboardState and reuses earlier element conversions
 * through a file-level cache keyed by entity id. Each toRD call first evicts entries whose ids are
 * no longer among the elements. It then maps every element through the cache, which reconverts
 * only when the element object is not the same instance as the cached one. The cache is one shared
 * mutable map, so its contents carry over from one toRD call to the next.
 */
@file:JvmName("RDWhiteboardStateKt")

package org.welvitra.diary.core.presentation.screen.whiteboard

import entity.support.ui.UIEmbedding
import presentation.communication.renderData.RDPenPreset
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbedding
import presentation.communication.renderData.toRDUINote
import presentation.communication.renderData.toRDUITemplate

// Caches the converted RDUIEmbedding per element id; an entry is reused only
// while it was built from the very same element instance.
private val rdEmbeddingCache: MutableMap<String, Pair<UIEmbedding.WhiteboardElement, RDUIEmbedding>> = mutableMapOf()

private fun UIEmbedding.WhiteboardElement.cachedToRDUIEmbedding(): RDUIEmbedding {
	val existing = rdEmbeddingCache[entityId]
	// Identity is compared, not equality, so an equal but newly created element is reconverted and
	// replaces the entry.
	if (existing != null && existing.first === this) return existing.second
	val fresh = toRDUIEmbedding()
	rdEmbeddingCache[entityId] = this to fresh
	return fresh
}

fun WhiteboardViewState.toRD(): RDWhiteboardState {
	// Evict cached entries for elements no longer present.
	val liveIds = elements.asSequence().map { it.entityId }.toHashSet()
	// Eviction runs before conversion, so the cache holds only current ids; an empty element list
	// clears it entirely.
	rdEmbeddingCache.keys.removeAll { it !in liveIds }

	// An empty initialPenPresets list becomes null, so the render data cannot tell empty from
	// absent. Each preset is flattened to its pen type int, color mode, base color hex value and
	// size.
	return RDWhiteboardState(
		note = note?.toRDUINote(),
		elements = elements.map { it.cachedToRDUIEmbedding() },
		elementsLoading = elementsLoading,
		viewSettingsLoaded = isViewSettingsLoaded,
		initialZoom = initialZoom,
		initialFocusX = initialFocusX,
		initialFocusY = initialFocusY,
		initialPenPresets = initialPenPresets.takeIf { it.isNotEmpty() }?.map { RDPenPreset(it.penType.intValue, it.color.mode, it.color.base.hexValue, it.size) },
		canUndo = canUndo,
		canRedo = canRedo,
		whiteboardTemplates = whiteboardTemplates.map { it.toRDUITemplate() },
		lastDrawnLineId = lastDrawnLineId,
	).also { rd ->
		rd.renderContent = toRenderContent
		// These RDState fields are not constructor parameters, so they are copied from the view
		// state after construction.
		rd.finished = finished
		rd.progressIndicatorShown = progressIndicatorShown
		rd.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
		rd.showInAppNotification = showInAppNotification?.toRD()
	}
}
