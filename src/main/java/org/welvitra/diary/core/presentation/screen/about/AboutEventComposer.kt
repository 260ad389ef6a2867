/*
 * Maps About screen events to use cases that change the China mode override. Toggling inverts the
 * current ApiEndpoints.isChina value and saves it as a manual override, while resetting saves
 * null. Both then report ChinaModeChangedResult, and NothingEvent yields no use cases.
 */
package org.welvitra.diary.core.presentation.screen.about

import component.architecture.ErrorResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.saveManualChinaModeOverride
import org.welvitra.diary.core.data.Repositories

class AboutEventComposer(
    val viewState: AboutViewState,
    val repositories: Repositories
) : EventComposer<AboutEvent> {

    /**
     * The when has no else branch, so any new AboutEvent subclass must be handled here before the
     * code compiles.
     */
    override fun toUseCase(event: AboutEvent): List<UseCase> = when (event) {
        // Flips the current China mode state and saves it as a manual override
        is ToggleChinaModeEvent -> listOf(object : UseCase() {
            override fun executeAsFlow(): Flow<UseCaseResult> {
                return useCaseFlow(::ErrorResult) {
                    // The value is read when the use case runs, not when the event was created, so
                    // a current true saves false.
                    val newValue = !ApiEndpoints.isChina
                    saveManualChinaModeOverride(newValue)
                    ChinaModeChangedResult
                }
            }
        })
        // Clears any manual China mode override
        is ResetChinaModeToAutoEvent -> listOf(object : UseCase() {
            override fun executeAsFlow(): Flow<UseCaseResult> {
                return useCaseFlow(::ErrorResult) {
                    saveManualChinaModeOverride(null)
                    ChinaModeChangedResult
                }
            }
        })
        is NothingEvent -> listOf()
    }
}
