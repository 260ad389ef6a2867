/*
 * One shared instance of a user event that carries no data.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object DoneIntroducingUserGuideEvent : UserEvent()
