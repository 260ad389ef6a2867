package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.completable.subscribeOn
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Schedulers
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.RemoveAdsChallengeDAO
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class ScheduleTodosAndRemindersOperation(val repositories: Repositories,
                                         val scheduler: NotificationScheduler,
                                         val removeAdsChallengeDAO: RemoveAdsChallengeDAO,
                                         val schedulers: Schedulers): Operation {
    fun run(): Completable {
        //schedule todos
        //schedule reminders
        return ScheduleTodosOperation(repositories).run()
                .doOnBeforeComplete {
                    // This logs only on success, never on error.
                    loge { "ScheduleTodosAndRemindersOperation run: ScheduleTodosOperation ok" }
                }
                .subscribeOn(schedulers.sync)
                .andThen(
                        ScheduleReminders(repositories, scheduler, removeAdsChallengeDAO)
                                .run()
                                .doOnBeforeComplete {
                                    loge { "ScheduleTodosAndRemindersOperation run: ScheduleReminders ok" }
                                }
                )
    }
}
