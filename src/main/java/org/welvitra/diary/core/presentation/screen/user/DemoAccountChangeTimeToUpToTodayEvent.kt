/*
 * A payload-free, serializable UserEvent; as an object, one instance serves every use.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object DemoAccountChangeTimeToUpToTodayEvent : UserEvent()
