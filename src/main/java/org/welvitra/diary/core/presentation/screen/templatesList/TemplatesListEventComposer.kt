/*
 * Turns each templates-list event into the template use cases that carry it out, giving every use
 * case the shared repositories.
 */
package org.welvitra.diary.core.presentation.screen.templatesList

import org.welvitra.diary.appcore.business.useCase.TemplateUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class TemplatesListEventComposer(
        val viewState: TemplatesListViewState,
        val repositories: Repositories
): EventComposer<TemplatesListEvent> {

    override fun toUseCase(event: TemplatesListEvent): List<UseCase> {
        // Each event yields exactly one use case; Delete also receives the event itself along with
        // its id.
        return when (event) {
            is QueryEvent -> listOf(TemplateUseCase.Query(event.spec, repositories))
            is NewEntryWithTemplateEvent -> listOf(TemplateUseCase.NewEntry(event.template, repositories))
            is DeleteEvent -> listOf(TemplateUseCase.Delete(event.id, repositories, event))
        }
    }
}
