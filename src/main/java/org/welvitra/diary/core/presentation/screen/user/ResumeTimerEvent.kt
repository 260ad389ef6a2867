/*
 * Declares a serializable user event with no payload, as one shared object instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object ResumeTimerEvent: UserEvent()
