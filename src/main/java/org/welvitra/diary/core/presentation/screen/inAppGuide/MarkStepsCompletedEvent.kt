/*
 * Defines a serializable in-app guide event carrying the steps to mark completed.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import kotlinx.serialization.Serializable
import serializable.InAppGuideStepSerializable

@Serializable
data class MarkStepsCompletedEvent(val steps: List<InAppGuideStepSerializable>) : InAppGuideEvent()
