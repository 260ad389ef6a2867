/*
 * A serializable singleton user event with no fields; every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object ToggleDemoPremiumEvent: UserEvent()
