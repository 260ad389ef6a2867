package org.welvitra.diary.core.presentation.screen.intro

import presentation.communication.renderData.RDIntroStep
import presentation.communication.renderData.RDPersonalizedSuggestions
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDSuggestionItem
import presentation.communication.renderData.RDUserProfile

/**
 * Render data for Intro screen.
 */
data class RDIntroState(
    val environmentInfo: String,
    val isPlatformSupported: Boolean,
    val toLogInView: Boolean,
    val currentStep: RDIntroStep,
    val selectedProfile: RDUserProfile,
    val defaultAreas: List<RDSuggestionItem>,
    val personalizedSuggestions: RDPersonalizedSuggestions,
    val savedAcceptChallenge: Boolean?,
    val savedHomeAsDefaultTab: Boolean?,
    val savedSelectedProfile: RDUserProfile?,
    val savedSelectedItems: RDPersonalizedSuggestions?
) : RDState()
