/*
 * Serializable singleton user event with no payload, asking for the timer to pause.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object PauseTimerEvent: UserEvent()
