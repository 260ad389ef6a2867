/*
 * Folds each use case result into a new InAppGuideViewState by calling the matching state method.
 * Results that no branch matches go to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import business.useCase.AidingUseCase
import business.useCase.GlossaryUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class InAppGuideResultComposer(viewState: InAppGuideViewState) : BaseResultComposer<InAppGuideViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: InAppGuideViewState): InAppGuideViewState = when (result) {
        is AidingUseCase.LoadInAppGuideCompletedSteps.Success -> {
            state.gotData(result.completedSteps)
        }
        is GlossaryUseCase.RequestGlossaryTerms.Success -> {
            state.gotGlossaryTerms(result.terms)
        }
        is GlossaryUseCase.DismissGlossaryTerm.Success -> {
            state.gotDismissedGlossaryTerms(result.dismissedTerms)
        }
        is GlossaryUseCase.ResetDismissedGlossaryTerms.Success -> {
            // The reset result carries no payload, so the list is emptied directly.
            state.gotDismissedGlossaryTerms(emptyList())
        }
        is GlossaryUseCase.LoadDismissedGlossaryTerms.Success -> {
            // Only this branch also passes the glossary language on to the state.
            state.gotDismissedGlossaryTerms(result.dismissedTerms, result.glossaryLanguage)
        }
        is GlossaryUseCase.DownloadGlossaryContent.Success -> {
            // didDownload is checked first: with didDownload false and available true the state is
            // marked already available, and with both false it is returned unchanged.
            when {
                result.didDownload -> state.gotGlossaryDownloaded()
                result.available -> state.gotGlossaryAlreadyAvailable()
                else -> state
            }
        }
        is GlossaryUseCase.RequestGlossaryTerms.Error -> state
        else -> super.updateState(result, state)
    }
}
