/*
 * User event with no data, declared as an object so every use shares one serializable instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object StopTimerEvent: UserEvent()
