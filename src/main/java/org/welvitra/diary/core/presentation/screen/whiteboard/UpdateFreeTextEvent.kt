package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

// ── Update free-text content ──────────────────────────────────────────────────

@Serializable
data class UpdateFreeTextEvent(val elementId: String, val text: String) : WhiteboardEvent()
