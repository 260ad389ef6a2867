package org.welvitra.diary.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.data.userInfo.RemoveAdsChallengeDAO
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.dagger2.user.UserScopeInjector

class BootReceiver : BroadcastReceiver() {
    /**
     * Read once when the receiver is created. When it is null, the boot broadcast does nothing.
     */
    private val injector: UserScopeInjector? = org.welvitra.diary.utils.extensionFunction.injector
    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast action is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            loge { "BootReceiver onReceive: boot completed" }
            injector?.run {
                // The cast throws ClassCastException if the injected userDAO does not implement
                // RemoveAdsChallengeDAO.
                ReminderUseCase.ScheduleTodosAndReminders(repositoryProvider(), reminderScheduler(), userDAO() as RemoveAdsChallengeDAO, idGenerator(), schedulers(), preferenceEditor()
                ).executeIgnoreResult()
            }
        }
    }
}
