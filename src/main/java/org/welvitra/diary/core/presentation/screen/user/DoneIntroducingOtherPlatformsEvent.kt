/*
 * User event with no payload; as an object, it serializes without any fields.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object DoneIntroducingOtherPlatformsEvent : UserEvent()
