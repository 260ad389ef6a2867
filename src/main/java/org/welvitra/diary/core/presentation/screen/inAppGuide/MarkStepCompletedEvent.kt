/*
 * Guide event carrying one step in serializable form, so the whole event serializes.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import kotlinx.serialization.Serializable
import serializable.InAppGuideStepSerializable

@Serializable
data class MarkStepCompletedEvent(val step: InAppGuideStepSerializable) : InAppGuideEvent()
