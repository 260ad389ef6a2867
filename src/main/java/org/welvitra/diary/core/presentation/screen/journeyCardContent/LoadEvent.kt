/*
 * A serializable singleton JourneyCardContentEvent carrying no payload, used for loading.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import kotlinx.serialization.Serializable

@Serializable
object LoadEvent : JourneyCardContentEvent()
