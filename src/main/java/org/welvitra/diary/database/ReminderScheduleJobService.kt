package org.welvitra.diary.database

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Maybe
import io.reactivex.Observable
import org.welvitra.diary.android.Android
import app.ixbetro.ixbetro.component.JobSchedulerImpl
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.operation.SyncLatestOrSyncAllIfNeededOperation
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.data.userInfo.RemoveAdsChallengeDAO
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.schedulers
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class ReminderScheduleJobService: JobService() {

    override fun onStartJob(job: JobParameters): Boolean {
        LoggerImpl.e(StartJobLogMessage)
        // Without a user scope the method returns false, which tells the dispatcher that no work
        // is pending, so jobFinished is never needed.
        val userInjector = org.welvitra.diary.MyApplication.getContext().userScopeInjector ?: return false
        // Only sync while a Firebase user is signed in
        FirebaseAuth.getInstance().currentUser ?: return false
        // defer builds the chain only at subscription, so ScheduleRemindersTask.call and the
        // operation constructors run on schedulers.sync rather than on the calling thread.
        Observable
                .defer(ScheduleRemindersTask(userInjector))
                .subscribeOn(schedulers.sync)
                ?.subscribe({ result ->
                    try {
                        // The false argument asks for no retry. The try block lets a failure here
                        // still reach the logging and next-window scheduling below.
                        jobFinished(job, false)
                    } catch (e: Exception) {
                        logException(e)
                    }
                    loge(ResultLogMessage(result))
                    // The next window is scheduled for every emitted result, including an
                    // ErrorResult. A thrown error goes to the second handler, which does not
                    // reschedule.
                    JobSchedulerImpl.scheduleRemindersProcessingForNextWindow()
                    if (result is ErrorResult) {
                        if (result.error !is RuntimeException) CrashReporter.logException(result.error)
                    }
                }, { throwable ->
                    if (throwable !is RuntimeException) CrashReporter.logException(throwable)
                    try {
                        jobFinished(job, false)
                    } catch (e: Exception) {
                        logException(e)
                    }
                })
        // True means the work continues asynchronously, and the job stays open until one of the
        // handlers above calls jobFinished.
        return true
    }

    override fun onStopJob(job: JobParameters?): Boolean {
        // Returning false asks the dispatcher not to retry a job that was stopped early.
        return false
    }

    private class ScheduleRemindersTask(private val injector: UserScopeInjector) : Callable<Observable<Result>> {

        /**
         * The sync runs first, and its completion is delayed 500 ms on schedulers.sync. Only then
         * is the reminder use case's execute() stream subscribed through andThen. If the sync
         * fails, the use case never runs and the error reaches onStartJob's error handler.
         */
        override fun call(): Observable<Result> {
            return SyncLatestOrSyncAllIfNeededOperation(
                    injector.userDAO(),
                    injector.userEntity(),
                    injector.sync(),
                    injector.preferenceEditor(),
                    schedulers.sync,
                    injector.repositoryProvider(),
                    injector.photoStorage(),
                    Android,
                    injector.connectivity(),
                    EmptyUserMaybeProvider::emptyUserMaybe
            )
                    .run()
                    .delay(500, TimeUnit.MILLISECONDS, schedulers.sync)
                    .andThen( ReminderUseCase.ScheduleTodosAndReminders(
                            injector.repositoryProvider(),
                            injector.reminderScheduler(),
                            injector.userDAO() as RemoveAdsChallengeDAO,
                            injector.idGenerator(),
                            schedulers,
                            injector.preferenceEditor()
                    )
                            .execute())
        }
    }

    private object EmptyUserMaybeProvider {
        /**
         * The argument is ignored and every call returns an empty Maybe. It is passed to the sync
         * operation as a function reference.
         */
        fun emptyUserMaybe(userInfoFB: UserInfoFB): Maybe<String> {
            return Maybe.empty()
        }
    }

    private object StartJobLogMessage: () -> String {
        override fun invoke(): String {
            return "ReminderScheduleJobService onStartJob: "
        }
    }

    /**
     * It is a () -> String carrying the result, so the text is built only when the logger invokes
     * it.
     */
    private class ResultLogMessage(val result: Result): () -> String {
        override fun invoke(): String {
            return "ReminderScheduleJobService result: $result"
        }
    }
}
