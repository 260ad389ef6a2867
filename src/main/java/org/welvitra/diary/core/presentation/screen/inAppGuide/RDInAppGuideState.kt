/*
 * Holds the in-app guide screen's render data (completed steps, glossary terms keyed by string,
 * dismissed terms, glossary availability, language and a version counter), extending RDState.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import presentation.communication.renderData.RDGlossaryTermData
import presentation.communication.renderData.RDInAppGuideStep
import presentation.communication.renderData.RDState

data class RDInAppGuideState(
    val completedSteps: List<RDInAppGuideStep>?,
    val glossaryTerms: Map<String, RDGlossaryTermData> = emptyMap(),
    val dismissedGlossaryTerms: List<String> = emptyList(),
    val glossaryAvailable: Boolean = false,
    val glossaryLanguage: String? = null,
    val glossaryStateVersion: Int = 0,
): RDState()
