/*
 * A payload-free, serializable singleton UserEvent, so every occurrence is the same instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object DoneIntroducingWebEvent : UserEvent()
