/*
 * Turns each in-app guide event into the list of use cases to run for it. Each branch fetches the
 * repositories, preferences or other dependencies it needs from the injected DirectDI at the
 * moment the event is translated. Initialize produces no work. The reset event produces two use
 * cases, so completed guide steps and dismissed glossary terms are cleared together.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import business.useCase.AidingUseCase
import business.useCase.GlossaryUseCase

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance

import utils.getPreferences
import utils.getRepositories

class InAppGuideEventComposer(
    val viewState: InAppGuideViewState,
    val injector: DirectDI
) : EventComposer<InAppGuideEvent> {

    /**
     * The when has no else branch, so any new InAppGuideEvent subtype needs its own branch here.
     */
    override fun toUseCase(event: InAppGuideEvent): List<UseCase> =
        when (event) {

            is Initialize -> emptyList()

            is LoadCompletedStepsEvent -> {
                listOf(AidingUseCase.LoadInAppGuideCompletedSteps(getRepositories(injector)))
            }

            is MarkStepCompletedEvent -> {
                // A single step is wrapped in a one-element list so it goes through the same use
                // case as the batch event below.
                listOf(AidingUseCase.MarkInAppGuideStepsCompleted(listOf(event.step.toInAppGuideStep()), getRepositories(injector)))
            }

            is MarkStepsCompletedEvent -> {
                listOf(AidingUseCase.MarkInAppGuideStepsCompleted(event.steps.map { it.toInAppGuideStep() }, getRepositories(injector)))
            }

            is ResetGuideEvent -> {
                listOf(
                    AidingUseCase.ResetInAppGuideCompletedSteps(getRepositories(injector)),
                    GlossaryUseCase.ResetDismissedGlossaryTerms(getPreferences(injector))
                )
            }

            is RequestGlossaryTermsEvent -> {
                // instance() resolves the dependency by the parameter type that
                // RequestGlossaryTerms expects.
                listOf(GlossaryUseCase.RequestGlossaryTerms(event.termSlugs, injector.instance()))
            }

            is DismissGlossaryTermEvent -> {
                listOf(GlossaryUseCase.DismissGlossaryTerm(event.termSlug, getPreferences(injector)))
            }

            is LoadDismissedGlossaryTermsEvent -> {
                listOf(GlossaryUseCase.LoadDismissedGlossaryTerms(getPreferences(injector)))
            }

            is DownloadGlossaryContentEvent -> {
                // Each of the two instance() calls is resolved separately, by the type of the
                // parameter it fills.
                listOf(
                    GlossaryUseCase.DownloadGlossaryContent(
                        injector.instance(),
                        injector.instance(),
                        getPreferences(injector)
                    )
                )
            }
        }
}
