/*
 * Turns template screen events into actions: plain results for view-only changes and
 * TemplateUseCase actions for saving, deleting and creating entries. Each event type gets its own
 * stream. viewState is read when each event arrives, so its id and blank flag decide what is saved
 * or deleted.
 */
package org.welvitra.diary.screen.template

import io.reactivex.Observable
import io.realm.Realm

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.UserEntity
import org.welvitra.diary.business.usecase.TemplateUseCase
import org.welvitra.diary.data.repository.Repositories

class TemplateEventComposer(val viewState: TemplateViewState,
                            val repositories: Repositories,
                            val user: UserEntity,
                            val realm: Realm
) : BaseEventComposer<TemplateEvent>() {
    /**
     * One observable per event kind. The two DoneEditingEvent streams use opposite isBlank
     * filters, so a finished edit goes either to save or to discard.
     */
    override fun toActionObservable(events: Observable<TemplateEvent>) = arrayListOf<Observable<out Action>>(
            events.ofType(ViewsSetupDoneEvent::class.java)
                    .map { JustResult(SetupViewsDone(it.title, it.entryTitle, it.entryText)) },
            events.ofType(SwitchToEditModeEvent::class.java)
                    .map { JustResult(ToSwitchToEditMode) },
            events.ofType(DoneEditingEvent::class.java)
                    .filter { !viewState.isBlank }
                    .flatMap {
                        // When the user cannot add a template, only ExceedFreeLimit goes out:
                        // nothing is saved and no switch to view mode is emitted.
                        if (!user.canAddNewTemplate(realm)) {
                            Observable.just<Action>(JustResult(ExceedFreeLimit))
                        } else {
                            // The update action, built from the event's title, entryTitle and
                            // entryText, is emitted before the switch back to view mode.
                            Observable.just<Action>(
                                    TemplateUseCase.UpdateData(viewState.id, it.title, it.entryTitle, it.entryText, repositories.templates),
                                    JustResult(ToSwitchToViewMode))
                        }
                    },
            events.ofType(DoneEditingEvent::class.java)
                    .filter { viewState.isBlank }
                    .flatMap {
                        // Blank edit: EmptyItem is emitted first, then the template with
                        // viewState.id is deleted.
                        Observable.just<Action>(JustResult(EmptyItem),
                                TemplateUseCase.Delete(viewState.id, repositories.templates))
                    },
            events.ofType(DeleteEvent::class.java)
                    .map { TemplateUseCase.Delete(viewState.id, repositories.templates)},
            events.ofType(NewEntryEvent::class.java)
                    .map { TemplateUseCase.NewEntry(viewState.id, repositories) }
    )
}
