/*
 * Maps each templates list event type to a use case: QueryEvent to EntityUseCase.Query over the
 * template repository, NewEntryWithTemplateEvent to TemplateUseCase.NewEntry with the template id,
 * and DeleteEvent to TemplateUseCase.Delete. The event stream is split with ofType, so any other
 * subtype matches none of the three.
 */
package org.welvitra.diary.appcore.presentation.feature.templatesList

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.TemplateUseCase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Template

class TemplatesListEventComposer(
        val viewState: TemplatesListViewState,
        val repositories: Repositories) : BaseEventComposer<TemplatesListEvent>() {

    override fun toActionObservable(events: Observable<TemplatesListEvent>): ArrayList<Observable<out UseCase>> {
        val query: Observable<EntityUseCase.Query<Template>> = events.ofType(QueryEvent::class.java).map {
            // Each query also takes the list that the view state holds at that moment.
            EntityUseCase.Query(it.spec, viewState.templates, repositories.templates)
        }

        val newWithTemplate = events.ofType(NewEntryWithTemplateEvent::class.java).map {
            TemplateUseCase.NewEntry(it.template.id, repositories)
        }

        val delete = events.ofType(DeleteEvent::class.java).map {
            TemplateUseCase.Delete(it.id, repositories)
        }
        return arrayListOf(query, newWithTemplate, delete)
    }
}
