/*
 * Turns each screen event into a use case or a plain result for the result composer. A
 * DoneEditingEvent goes down one of two paths depending on whether the view state is blank. If it
 * is not blank, the template is saved with the edited title and texts and the screen returns to
 * view mode, unless the user may not add another template, which yields ExceedFreeLimit. If it is
 * blank, the event yields EmptyItem and then deletes the template.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.TemplateUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.sync.UserEntity
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy

class TemplateEventComposer(
		val viewState: TemplateViewState,
		val repositories: Repositories,
		val user: UserEntity
) : BaseEventComposer<TemplateEvent>() {
	override fun toActionObservable(events: Observable<TemplateEvent>): ArrayList<Observable<out UseCase>> =
			arrayListOf(
					events.ofType(DataChangedEvent::class.java)
							.map { JustResult(GotTemplate(it.template)) },
					events.ofType(ViewsSetupDoneEvent::class.java)
							.map { JustResult(SetupViewsDone(it.title, it.entryTitle, it.entryText)) },
					events.ofType(SwitchToEditModeEvent::class.java)
							.map { JustResult(ToSwitchToEditMode) },
					events.ofType(DoneEditingEvent::class.java)
							.filter { !viewState.isBlank() }
							.flatMap {
								// The limit is checked on every save, edits of existing templates
								// included, because nothing here tests whether the template is
								// new.
								if (!user.canAddNewTemplate()) Observable.just(JustResult(ExceedFreeLimit))
								else Observable.just(
										EntityUseCase.SaveEdited(viewState.template.applyChangeCopy {
											title = it.title
											entryTitle = it.entryTitle
											entryText = it.entryText
										}, repositories),
										JustResult(ToSwitchToViewMode)
								)
								
							},
					
					events.ofType(DoneEditingEvent::class.java)
							.filter { viewState.isBlank() }
							.flatMap {
								// EmptyItem is emitted before the delete use case.
								Observable.just(
										JustResult(EmptyItem),
										TemplateUseCase.Delete(viewState.id, repositories)
								)
								
							},
					
					events.ofType(DeleteEvent::class.java)
							.map { TemplateUseCase.Delete(viewState.id, repositories) },
					
					events.ofType(NewEntryEvent::class.java)
							.map { TemplateUseCase.NewEntry(viewState.template.id, repositories) },
					
					events.ofType(SetDetailItemsEvent::class.java)
							.map { JustResult(ToSetDetailItems(it.model, it.items)) }
			)
}
