/*
 * Parameterless, serializable event requesting suggestions for record mode.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import kotlinx.serialization.Serializable

@Serializable
object LoadRecordModeSuggestionsEvent: CreateNewItemEvent()
