/*
 * Singleton user event with no payload, marked for kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object DonePrivacyPolicyChangedEvent : UserEvent()
