/*
 * Receives broadcasts from habit notification actions, rebuilds the NotificationAction from the
 * intent extra and records the chosen slot state. Mark-done sets the slot to Success and dismiss
 * sets it to Missed. The habit is loaded from local storage and updated through a HabitUseCase,
 * with any error only logged. The state update runs only when an injector is available.
 */
package org.welvitra.diary.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.welvitra.diary.utils.extensionFunction.getRepositories

class NotificationActionReceiver: BroadcastReceiver() {

    companion object {
        const val NOTIFICATION_ACTION = "notificationAction"
    }

    /**
     * The injector is looked up once, when the receiver instance is created.
     */
    private val injector = getInjector()


    override fun onReceive(context: Context, intent: Intent) {

        // A missing extra throws here, before any other step runs.
        val actionString = intent.getStringExtra(NOTIFICATION_ACTION)!!
        val notificationAction = NotificationAction.parse(actionString)
        loge { "NotificationActionReceiver onReceive: action: $notificationAction" }
        // This runs for every received intent, even when the action string does not parse.
        Android.handleReminderUserAction(intent)




        if (injector != null) {
            when (notificationAction) {
                is NotificationAction.MarkHabitSlotSuccess -> {
                    setHabitRecordState(SlotState.Success, notificationAction.habitId, notificationAction.slotIndex, notificationAction.sectionDate)
                }
                is NotificationAction.DismissHabitSlot -> {
                    setHabitRecordState(SlotState.Missed, notificationAction.habitId, notificationAction.slotIndex, notificationAction.sectionDate)
                }
                else -> {}
            }
        }


    }

    /**
     * The use case runs only after the local habit item is emitted. ignoreElements drops its
     * results, so success or an error is the only outcome, and any error is passed to
     * logException.
     */
    private fun setHabitRecordState(state: SlotState, habitItemId: String, slotIndex: Int, date: DateTimeDate) {
        loge { "NotificationActionReceiver setHabitRecordState: " }
        injector.repositoryProvider().habits.getLocalItem(habitItemId)
                .flatMapCompletable {
                    HabitUseCase.SetHabitRecordSlotState(state, it, date, slotIndex, getRepositories(), injector.photoStorage()).execute().ignoreElements()
                }
                .subscribe({

                }, {
                    logException(it)
                })
    }
}
