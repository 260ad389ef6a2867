/*
 * Holds the guide screen's mutable state: completed steps plus glossary terms, dismissals,
 * availability and language. Each got method writes its fields, calls renderContent and returns
 * the same instance, so calls can be chained. Every glossary method also increments
 * glossaryStateVersion, so each glossary change gets a new version number.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import org.welvitra.diary.core.component.architecture.ViewState
import value.GlossaryTermData
import value.InAppGuideStep

class InAppGuideViewState(
    var completedSteps: List<InAppGuideStep>? = null,
    var glossaryTerms: Map<String, GlossaryTermData> = emptyMap(),
    var dismissedGlossaryTerms: List<String> = emptyList(),
    var glossaryAvailable: Boolean = false,
    var glossaryLanguage: String? = null,
    var glossaryStateVersion: Int = 0
) : ViewState() {
    
    fun gotData(completedSteps: List<InAppGuideStep>): InAppGuideViewState {
        this.completedSteps = completedSteps
        renderContent()
        return this
    }

    fun gotGlossaryTerms(terms: Map<String, GlossaryTermData>): InAppGuideViewState {
        // Merges with the existing terms, and on a shared key the incoming term wins: existing {a}
        // plus incoming {a, b} keeps both keys with the new a.
        this.glossaryTerms = glossaryTerms + terms
        this.glossaryStateVersion++
        renderContent()
        return this
    }

    fun gotDismissedGlossaryTerms(
        terms: List<String>,
        language: String? = this.glossaryLanguage
    ): InAppGuideViewState {
        this.dismissedGlossaryTerms = terms
        this.glossaryLanguage = language
        this.glossaryStateVersion++
        renderContent()
        return this
    }

    fun gotGlossaryAlreadyAvailable(): InAppGuideViewState {
        this.glossaryAvailable = true
        this.glossaryStateVersion++
        renderContent()
        return this
    }

    fun gotGlossaryDownloaded(): InAppGuideViewState {
        // Downloading clears the stored terms while still marking the glossary available.
        this.glossaryTerms = emptyMap()
        this.glossaryAvailable = true
        this.glossaryStateVersion++
        renderContent()
        return this
    }
}
