/*
 * Turns the templates list screen's events into use case actions. Each supported event type is
 * split out of the one event stream with ofType and mapped to its own action, and the streams come
 * back as a list. A plain TemplatesListEvent, or a subclass with no branch here, yields no action.
 */
package org.welvitra.diary.feature.templatesList

import io.reactivex.Observable
import io.reactivex.functions.Function
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.usecase.TemplateUseCase
import org.welvitra.diary.data.repository.Repositories

class TemplatesListEventComposer(val viewState: TemplatesListViewState, val repositories: Repositories)
    : BaseEventComposer<TemplatesListEvent>() {

    /**
     * Returns one action stream per event type: new entry first, then delete.
     */
    override fun toActionObservable(events: Observable<TemplatesListEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                events.ofType(NewEntryWithTemplateEvent::class.java)
                        .map(object : Function<NewEntryWithTemplateEvent, TemplateUseCase.NewEntry> {
                            override fun apply(event: NewEntryWithTemplateEvent): TemplateUseCase.NewEntry {
                                // A new entry gets the whole Repositories, not just the template
                                // repository.
                                return TemplateUseCase.NewEntry(event.templateId, repositories)
                            }
                        })

                ,
                events.ofType(DeleteEvent::class.java)
                        .map(object : Function<DeleteEvent, TemplateUseCase.Delete> {
                            override fun apply(event: DeleteEvent): TemplateUseCase.Delete {
                                // Deleting needs only the template repository and the template id.
                                return TemplateUseCase.Delete(event.id, repositories.templates)
                            }
                        })

        )
    }

}
