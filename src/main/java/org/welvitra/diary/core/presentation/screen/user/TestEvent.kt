/*
 * A serializable singleton `UserEvent` with no payload, so there is only one instance of it.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object TestEvent: UserEvent()
