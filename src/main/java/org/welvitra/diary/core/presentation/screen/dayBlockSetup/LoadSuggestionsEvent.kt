/*
 * Serializable day-block-setup event with no payload; because it is an object, every use shares
 * one instance.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import kotlinx.serialization.Serializable

@Serializable
object LoadSuggestionsEvent: DayBlockSetupEvent()
