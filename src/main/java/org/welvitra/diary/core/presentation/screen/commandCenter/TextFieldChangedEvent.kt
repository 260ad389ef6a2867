/*
 * Serializable command center event carrying the text field's new text.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import kotlinx.serialization.Serializable

@Serializable
data class TextFieldChangedEvent(val text: String): CommandCenterEvent()
