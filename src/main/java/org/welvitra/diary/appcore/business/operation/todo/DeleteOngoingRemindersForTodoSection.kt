package org.welvitra.diary.appcore.business.operation.todo

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.observable.flatMapCompletable as observableFlatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class DeleteOngoingRemindersForTodoSection(val todoSection: TodoSection, val repositories: Repositories
                                           , val notificationScheduler: NotificationScheduler) : Operation {

    fun run(): Completable {
        return repositories.reminders.query(QueryBuilder.remindersForTodoSectionInLatestDayInterval(todoSection))
                .flatMapCompletable { reminders ->
                    reminders.toIterableObservable().observableFlatMapCompletable {
                        // `andThen` starts the delete only after the cancel completes, so a failed
                        // cancel leaves that reminder's record in place and fails the whole
                        // `Completable`.
                        notificationScheduler.cancel(it).andThen(repositories.reminders.delete(it.id))
                    }
                }
    }

}
