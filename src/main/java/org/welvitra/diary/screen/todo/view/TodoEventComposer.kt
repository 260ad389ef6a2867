package org.welvitra.diary.screen.todo.view

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.base.architecture.DoNothingUseCase
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.CalendarUseCase
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.business.usecase.todoSection.TodoSectionUseCase
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.SectionState
import org.joda.time.DateTime

class TodoEventComposer(val viewState: TodoViewState,
                        val repositories: Repositories,
                        val storage: PhotoStorage
) : BaseEventComposer<TodoEvent>() {

    override fun toActionObservable(events: Observable<TodoEvent>): ArrayList<Observable<out Action>> {
        // MonthChangedEvent feeds two streams here: the first asks for month info for the new
        // month, and the second emits a result so the state's month is updated as well.
        return arrayListOf(
                events.ofType(MonthChangedEvent::class.java).map {
                    CalendarUseCase.GetTodoMonthInfo(it.month, viewState.id, repositories.todoSections)},

                events.ofType(MonthChangedEvent::class.java).map {
                    JustResult(ToUpdateMonth(it.month))},

                events.ofType(QueryForCurrentMonthEvent::class.java).map { CalendarUseCase.GetTodoMonthInfo(viewState.month, viewState.id, repositories.todoSections) },

                events.ofType(DeleteEvent::class.java).map {
                    TodoUseCase.Delete(viewState.id, repositories, storage)},

                events.ofType(RenameEvent::class.java).map {
                    TodoUseCase.SetTitle(viewState.id, it.newTitle, repositories.todos)},

                events.ofType(SelectedDateChangedEvent::class.java).map { JustResult(ToUpdateSelectedDate(it.date)) },

                events.ofType(AddDoneSectionEvent::class.java) .map { TodoUseCase.AddConsumedSection(this.viewState.id, SectionState.Done, it.date, repositories.todos, repositories.todoSections, repositories.entries) },

                events.ofType(AddDismissedSectionEvent::class.java) .map { TodoUseCase.AddConsumedSection(this.viewState.id, SectionState.Dismissed, viewState.selectedDate!!, repositories.todos, repositories.todoSections, repositories.entries) },

                events.ofType(ChangeSectionOnSelectedDateStateToDoneEvent::class.java) .map {
                    // The section is looked up at event time. When the selected date has no
                    // section, the event maps to DoNothingUseCase, so the stream still emits a
                    // value.
                    val selectedDateSection = viewState.getSelectedDateSection()
                    if (selectedDateSection != null) {
                        when (selectedDateSection.state) {
                            // An on-due section is marked done with the time from
                            // selectedDateTime. For a future selected date that is the end of that
                            // day; otherwise it is now.
                            SectionState.OnDue -> TodoSectionUseCase.MarkAsDone(selectedDateSection.id, selectedDateTime(), this.repositories)
                            // A dismissed section is already consumed, so only its state is
                            // switched, and only the section repository is needed.
                            SectionState.Dismissed -> TodoSectionUseCase.ChangeConsumedSectionStateToDone(this.viewState.getSelectedDateSection()!!.id, this.repositories.todoSections)
                            // In RxJava, an exception thrown inside map ends this stream with an
                            // error.
                            SectionState.Done -> throw IllegalArgumentException("section is already done ${selectedDateSection.id}")
                        }
                    } else {
                        DoNothingUseCase
                    }
                },

                events.ofType(ChangeSectionOnSelectedDateStateToDismissedEvent::class.java) .map {
                    // This mirrors the done mapping above: no section gives DoNothingUseCase, and
                    // each state picks its own use case.
                    val selectedDateSection = viewState.getSelectedDateSection()
                    if (selectedDateSection != null){
                        when (selectedDateSection.state) {
                            // Dismissing an on-due section uses the same time rule as marking it
                            // done.
                            SectionState.OnDue -> TodoSectionUseCase.Dismiss(selectedDateSection.id, selectedDateTime(), this.repositories)
                            // A done section is switched to dismissed in the section repository
                            // alone.
                            SectionState.Done -> TodoSectionUseCase.ChangeConsumedSectionStateToDismissed(viewState.getSelectedDateSection()!!.id, this.repositories.todoSections)
                            SectionState.Dismissed -> throw IllegalArgumentException("section is already dismissed ${selectedDateSection.id}")
                        }
                    } else {
                        DoNothingUseCase
                    }
                },

                events.ofType(DeleteSectionOnSelectedDateEvent::class.java).filter { viewState.getSelectedDateSection() != null }
                        .map { TodoSectionUseCase.Delete(viewState.getSelectedDateSection()!!.id,this.repositories, storage)},

                events.ofType(MarkAsFinishedEvent::class.java) .map { TodoUseCase.MarkAsFinished(viewState.id, repositories.todos, repositories.todoSections) }
        )
    }

    // End of the selected day when it lies in the future, otherwise now
    private fun selectedDateTime() = if (viewState.selectedDate!!.isAfterToday()) DateTime(viewState.selectedDate!!.endDay) else DateTime()
}
