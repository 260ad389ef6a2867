/*
 * Declares a payload-free, serializable event object for the day block setup screen.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import kotlinx.serialization.Serializable

@Serializable
object LoadBlockInfoEvent : DayBlockSetupEvent()
