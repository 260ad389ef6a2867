package org.welvitra.diary.core.presentation.screen.intro

import component.EnvironmentInfo
import entity.support.IntroStep
import entity.support.PersonalizedSuggestions
import entity.support.SuggestionItem
import entity.support.UserProfile
import org.welvitra.diary.core.component.architecture.ViewState

/**
 * View state for Intro screen.
 *
 * Handles onboarding flow state:
 * - Current step in the onboarding journey
 * - Selected user profile
 * - Personalized suggestions based on profile
 * - Saved wizard state
 */
class IntroViewState(
    val environmentInfo: EnvironmentInfo,
    val defaultAreas: List<SuggestionItem>,
    var toLogInView: Boolean = false,
    var currentStep: IntroStep = IntroStep.Welcome,
    var selectedProfile: UserProfile = UserProfile.Professional,
    var personalizedSuggestions: PersonalizedSuggestions,
    val savedAcceptChallenge: Boolean? = null,
    val savedHomeAsDefaultTab: Boolean? = null,
    val savedSelectedProfile: UserProfile? = null,
    val savedSelectedItems: PersonalizedSuggestions? = null
) : ViewState() {

    /**
     * Check if the current platform supports full functionality.
     */
    fun isPlatformSupported(): Boolean = environmentInfo.isSupported

    /**
     * Reset transient state for new view presentation.
     */
    override fun resetTransientState() {
        // Only the navigation flag, step and profile go back to their defaults;
        // personalizedSuggestions and the saved values keep whatever they held.
        super.resetTransientState()
        toLogInView = false
        currentStep = IntroStep.Welcome
        selectedProfile = UserProfile.Professional
    }

    /**
     * Navigate to login view.
     */
    fun navigateToLogInView(): IntroViewState {
        // This stays true until resetTransientState clears it, so every later render still asks
        // for the login view.
        toLogInView = true
        renderContent()
        return this
    }

    /**
     * Select a user profile and update personalized suggestions accordingly.
     */
    fun selectProfile(profile: UserProfile): IntroViewState {
        selectedProfile = profile
        // Rebuilding from defaultAreas replaces any suggestions set earlier through
        // updateSuggestions.
        personalizedSuggestions = PersonalizedSuggestions.forProfile(profile, defaultAreas)
        renderContent()
        return this
    }

    /**
     * Navigate to a specific onboarding step.
     */
    fun navigateToStep(step: IntroStep): IntroViewState {
        // The step is stored as given, with no check of which steps may follow the current one.
        currentStep = step
        renderContent()
        return this
    }

    /**
     * Update the personalized suggestions.
     */
    fun updateSuggestions(suggestions: PersonalizedSuggestions): IntroViewState {
        personalizedSuggestions = suggestions
        renderContent()
        return this
    }
}
