/*
 * Serializable singleton user event with no fields that overrides nothing from UserEvent.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object GrantAccessToAppleCalendarsEvent : UserEvent()
