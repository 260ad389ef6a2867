/*
 * Maps progress cards screen events to use cases. Every event maps to an empty list, so no use
 * case runs.
 */
package app.ixbetro.ixbetro.screen.progressCardsScreen

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class ProgressCardsScreenEventComposer(val viewState: ProgressCardsScreenViewState,
                                       val repositories: Repositories): EventComposer<ProgressCardsScreenEvent>{

    override fun toUseCase(event: ProgressCardsScreenEvent): List<UseCase> {
        return listOf<UseCase>()
    }

}
