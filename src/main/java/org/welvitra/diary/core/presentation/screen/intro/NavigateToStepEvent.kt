package org.welvitra.diary.core.presentation.screen.intro

import kotlinx.serialization.Serializable
import serializable.IntroStepSerializable

/**
 * Navigate to a specific step.
 */
@Serializable
data class NavigateToStepEvent(
    val step: IntroStepSerializable
) : IntroEvent()
