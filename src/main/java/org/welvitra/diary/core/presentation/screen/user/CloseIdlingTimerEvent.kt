/*
 * Stateless serializable user event, declared as an object so only one instance exists.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object CloseIdlingTimerEvent: UserEvent()
