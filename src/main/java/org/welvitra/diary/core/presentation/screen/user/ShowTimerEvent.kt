/*
 * Singleton UserEvent with no data, serializable as a kotlinx.serialization object.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object ShowTimerEvent: UserEvent()
