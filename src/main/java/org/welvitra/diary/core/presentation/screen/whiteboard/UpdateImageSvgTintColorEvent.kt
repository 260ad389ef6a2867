/*
 * Serializable whiteboard event setting one element's SVG tint; colorHex is nullable, and
 * colorMode is null when omitted.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateImageSvgTintColorEvent(
    val elementId: String,
    val colorHex: String?,
    val colorMode: Int? = null,
) : WhiteboardEvent()
