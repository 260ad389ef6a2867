/*
 * Builds the intro screen's render data from its view state. Nested values go through their own
 * toRD extensions, and the nullable saved selections and notification are converted only when
 * present. Flags that aren't constructor parameters are set afterwards in also.
 */
package org.welvitra.diary.core.presentation.screen.intro

import presentation.communication.renderData.toRD

fun IntroViewState.toRD(): RDIntroState{
    return RDIntroState(
        environmentInfo = "${environmentInfo.os}, web: ${environmentInfo.isWeb()}, ${environmentInfo.deviceModel}, ${environmentInfo.manufacturer}",
        isPlatformSupported = isPlatformSupported(),
        toLogInView = toLogInView,
        currentStep = currentStep.toRD(),
        selectedProfile = selectedProfile.toRD(),
        defaultAreas = defaultAreas.map { it.toRD() },
        personalizedSuggestions = personalizedSuggestions.toRD(),
        savedAcceptChallenge = savedAcceptChallenge,
        savedHomeAsDefaultTab = savedHomeAsDefaultTab,
        savedSelectedProfile = savedSelectedProfile?.toRD(),
        savedSelectedItems = savedSelectedItems?.toRD()
    ).also {
        // renderContent takes its value from toRenderContent, whose name differs.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
