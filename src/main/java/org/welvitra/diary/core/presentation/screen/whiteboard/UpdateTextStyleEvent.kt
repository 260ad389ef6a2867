package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Updates the text style of the whiteboard element identified by [elementId].
 * The `clear*` flags request clearing the matching style value.
 */
@Serializable
data class UpdateTextStyleEvent(
    val elementId: String,
    val textFontFamily: Int? = null,
    val textFontSize: Double? = null,
    val textColorHex: String? = null,
    val textColorMode: Int? = null,
    val clearTextColor: Boolean = false,
    val textAlign: Int? = null,
    val textBackgroundColorHex: String? = null,
    val textBackgroundColorMode: Int? = null,
    val clearTextBackgroundColor: Boolean = false,
    val textBackgroundPadding: Double? = null,
    val clearTextBackgroundPadding: Boolean = false,
    val textBackgroundBorderRadius: Double? = null,
    val clearTextBackgroundBorderRadius: Boolean = false
) : WhiteboardEvent()
