package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy
import entity.entityData.toMoodAndFeels
import org.joda.time.DateTime

/**
 * Holds the dependencies handed to the use cases; none of them is changed here, only passed along.
 */
class TodoSectionsTimelineEventComposer(val viewState: TodoSectionsTimelineViewState,
                                        val repositories: Repositories,
                                        val photoStorage: PhotoStorage,
                                        val reminderScheduler: ReminderScheduler,
                                        val swatchExtractor: SwatchExtractor,
                                        val userDAO: UserDAO): BaseEventComposer<TodoSectionsTimelineEvent>() {
    /**
     * Each list element is an independent filtered view of the same event stream, so an event of a
     * class with no branch here yields no use case.
     */
    override fun toActionObservable(events: Observable<TodoSectionsTimelineEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(QueryEvent::class.java).map {
                    TodoSectionsTimelineUseCase.Query(viewState.todo, repositories, viewState.withDecorators,
                            viewState.items, photoStorage, swatchExtractor)
                },
                events.ofType(MarkOnDueSectionAsDoneEvent::class.java).map {
                    // The completion time is the moment the event is mapped, not when the use case
                    // later runs.
                    TodoSectionUseCase.MarkAsDone(it.id, DateTime(), repositories)
                },
                events.ofType(DismissOnDueSectionEvent::class.java).map {
                    TodoSectionUseCase.Dismiss(it.id, DateTime(), repositories)
                },
                events.ofType(DeferUntilTomorrowEvent::class.java).map {
                    // Deferring and rescheduling, unlike marking done, also take reminderScheduler
                    // and userDAO.
                    TodoSectionUseCase.DeferUntilTomorrow(it.todoSection, repositories, reminderScheduler, userDAO)
                },
                events.ofType(UpdateIntervalEvent::class.java).map {
                    TodoSectionUseCase.UpdateInterval(it.todoSection, it.start, it.end, repositories, reminderScheduler, userDAO)
                },
                events.ofType(ChangeFinishedSectionStateToDoneEvent::class.java).map {
                    TodoSectionUseCase.ChangeConsumedSectionStateToDone(it.sectionId, repositories)
                },
                events.ofType(ChangeFinishedSectionStateToDismissedEvent::class.java).map {
                    TodoSectionUseCase.ChangeConsumedSectionStateToDismissed(it.sectionId, repositories)
                },
                events.ofType(Delete::class.java).map {
                    // photoStorage is passed along, as it is for the comment use cases.
                    TodoSectionUseCase.Delete(it.todoSection, repositories, photoStorage)
                },
                events.ofType(AddCommentEvent::class.java).map {
                    // A new comment is built from the text, the commentable's id and
                    // repositories.encryption, then saved through the same Save used for edits.
                    CommentUseCase.Save(CommentFactory.newComment(it.text, it.commentable.id,
                            repositories.encryption), repositories, photoStorage)
                },
                events.ofType(UpdateCommentEvent::class.java).map {
                    // The result of applyChangeCopy, with text set to newText, goes to Save
                    // instead of the original comment.
                    CommentUseCase.Save(it.comment.applyChangeCopy{
                        text = it.newText
                    }, repositories, photoStorage)
                },
                events.ofType(DeleteCommentEvent::class.java).map {
                    CommentUseCase.Delete(it.comment.id, repositories)
                },
                events.ofType(SetMoodEvent::class.java).map {
                    // moodAndFeels may be null; the safe call then passes null, and hasMood is
                    // sent as a separate flag.
                    MoodUseCase.SetMood(it.moodAndFeels?.toMoodAndFeels(), it.hasMood, repositories)
                },
                events.ofType(SetReminderEvent::class.java).map {
                    // The reminder is attached to the section itself, with the chosen time from
                    // the event.
                    ReminderUseCase.ForEntity(it.todoSection, it.reminderTime, reminderScheduler, repositories)
                },
                events.ofType(UndoConsumeTodoSectionEvent::class.java).map {
                    TodoSectionUseCase.UndoConsumed(it.todoSection, repositories)
                },
                events.ofType(SetTodoSectionTimeOfDayConsumedEvent::class.java).map {
                    // The time from the event and the section are both passed straight through.
                    TodoSectionUseCase.SetTimeOfDayConsumed(it.time, it.todoSection, repositories)
                }
        )
    }
}
