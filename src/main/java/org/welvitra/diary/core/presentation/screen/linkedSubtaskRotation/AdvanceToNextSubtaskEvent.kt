/*
 * Serializable singleton event with no data; every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import kotlinx.serialization.Serializable

@Serializable
object AdvanceToNextSubtaskEvent : LinkedSubtaskRotationEvent()
