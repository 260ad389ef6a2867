/*
 * Serializable singleton user event with no payload, so every dispatch is one instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object GuideOverviewDoneEvent : UserEvent()
