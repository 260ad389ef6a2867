/*
 * Singleton user event with no payload, serialized through kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object DoneGettingStartedVideoSeriesEvent : UserEvent()
