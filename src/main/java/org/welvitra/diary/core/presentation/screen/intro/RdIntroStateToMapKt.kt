/*
 * Turns intro render data into a string-keyed map whose keys match the property names. Nested
 * render objects expand through their own toMap, and lists expand element by element. Optional
 * parts that are null stay null under their key, so every key is always present.
 */
package org.welvitra.diary.core.presentation.screen.intro

import presentation.communication.renderData.toMap

fun RDIntroState.toMap(): Map<String, Any?>{
    return mapOf(
        "environmentInfo" to environmentInfo,
        "isPlatformSupported" to isPlatformSupported,
        "toLogInView" to toLogInView,
        "currentStep" to currentStep.toMap(),
        "selectedProfile" to selectedProfile.toMap(),
        "defaultAreas" to defaultAreas.map { it.toMap() },
        "personalizedSuggestions" to personalizedSuggestions.toMap(),
        "savedAcceptChallenge" to savedAcceptChallenge,
        "savedHomeAsDefaultTab" to savedHomeAsDefaultTab,
        "savedSelectedProfile" to savedSelectedProfile?.toMap(),
        "savedSelectedItems" to savedSelectedItems?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
