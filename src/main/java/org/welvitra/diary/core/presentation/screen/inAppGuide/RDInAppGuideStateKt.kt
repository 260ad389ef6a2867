/*
 * Converts an InAppGuideViewState to RDInAppGuideState, mapping steps and glossary values through
 * toRD, then copying RDState flags onto the result.
 */
@file:JvmName("RDInAppGuideStateKt")

package org.welvitra.diary.core.presentation.screen.inAppGuide

import presentation.communication.renderData.toRD

fun InAppGuideViewState.toRD() = RDInAppGuideState(
    completedSteps = completedSteps?.map { it.toRD() },
    glossaryTerms = glossaryTerms.mapValues { it.value.toRD() },
    dismissedGlossaryTerms = dismissedGlossaryTerms,
    glossaryAvailable = glossaryAvailable,
    glossaryLanguage = glossaryLanguage,
    glossaryStateVersion = glossaryStateVersion,
)
    .also {
        // RDState fields are not constructor parameters, so they are set after construction; a
        // null notification stays null.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
