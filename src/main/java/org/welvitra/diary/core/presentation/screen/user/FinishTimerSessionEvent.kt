/*
 * Serializable singleton user event that has no fields and carries no data.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object FinishTimerSessionEvent: UserEvent()
