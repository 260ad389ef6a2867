package app.ixbetro.ixbetro.component

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.delay
import com.badoo.reaktive.observable.asCompletable
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.subscribeOn
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import org.welvitra.diary.android.widget.WidgetHelper
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.kodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.sync.SyncUserInfoAndDataAndPhotos
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.core.component.DI
import org.kodein.di.instance

class ReminderScheduleJobService: JobService() {

    override fun onStartJob(job: JobParameters): Boolean {
        LoggerImpl.e { "ReminderScheduleJobService onStartJob: " + "" }
        // With no user-scoped Kodein nothing is synced or scheduled, so false is returned.
        if (kodeinWithUserScope == null) return false
        kodeinWithUserScope?.run {
            // Sync user data first, then reschedule todos and reminders
            val syncCompletable = SyncUserInfoAndDataAndPhotos(
                    instance(), instance(), instance(), instance(), instance(), instance(),
                    instance(), instance(), instance(), false
            )
                    .run()
                    .asCompletable()
                    .delay(500, DI.schedulers.sync)

            // Because of andThen, scheduling starts only after the delayed sync completes, and
            // subscribeOn runs the whole chain on the sync scheduler.
            syncCompletable
                    .andThen(
                            ReminderUseCase.ScheduleTodosAndReminders(
                                    instance(), instance(), instance(), instance(), instance(), instance()
                            ).execute()
                    )
                    .subscribeOn(DI.schedulers.sync)
                    ?.subscribe(
                            onError = {
                                if (it !is RuntimeException) CrashReporter.logException(it)
                                try {
                                    // Any exception from jobFinished is only logged, so the error
                                    // callback itself ends normally.
                                    jobFinished(job, false)
                                } catch (e: Exception) {
                                    logException(e)
                                }
                            },
                            onNext = {
                                try {
                                    // The job is marked finished before the next window is
                                    // scheduled and the widgets are notified, and that follow-up
                                    // work still runs if jobFinished throws.
                                    jobFinished(job, false)
                                } catch (e: Exception) {
                                    logException(e)
                                }
                                loge { "ReminderScheduleJobService result: $it" }
                                JobSchedulerImpl.scheduleRemindersProcessingForNextWindow()
                                if (it is ErrorResult && it.error !is RuntimeException) CrashReporter.logException(it.error)
                                triggerNoteWidgetsUpdate()
                            }
                    )
        }
        // Returning true tells the dispatcher the work continues asynchronously, and jobFinished
        // in the callbacks ends it.
        return true
    }

    /**
     * Single-note and detail-item widgets get an item change for their own item, while planning,
     * all-notes and habit widgets get a database change for NoteModel or HabitModel; widgets of
     * any other kind fall through the when and get no event.
     */
    private fun triggerNoteWidgetsUpdate() {
        WidgetHelper.allWidgets.toIterableObservable().subscribe(onNext = { appWidget ->
            when (appWidget) {
                is AppWidget.Note -> {
                    EventBus.notifyItemChanged(Item(NoteModel, appWidget.noteId))
                }
                is AppWidget.DetailItem -> {
                    EventBus.notifyItemChanged(appWidget.detailItem)
                }
                is AppWidget.Planning -> {
                    EventBus.notifyDatabaseChanged(NoteModel)
                }
                is AppWidget.AllNotes -> {
                    EventBus.notifyDatabaseChanged(NoteModel)
                }
                is AppWidget.Habits -> {
                    EventBus.notifyDatabaseChanged(HabitModel)
                }
            }
        })
    }

    /**
     * Returning false asks the dispatcher not to retry a job that was stopped early.
     */
    override fun onStopJob(job: JobParameters): Boolean {
        return false
    }
}
