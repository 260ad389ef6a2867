/*
 * Reschedules local notifications after the device boots. It resolves a notification scheduler and
 * the repositories from the user-scoped injector, then runs the schedule use case and ignores its
 * result.
 */
package app.ixbetro.ixbetro.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.welvitra.diary.appcore.business.useCase.LocalNotificationUseCase
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.kodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DirectDI
import org.kodein.di.instance

class BootReceiver : BroadcastReceiver() {

    /**
     * Read once when the receiver is created. If no user scope is available it is null, and a boot
     * broadcast is skipped without any log.
     */
    private val injector: DirectDI? = kodeinWithUserScope

    override fun onReceive(context: Context, intent: Intent) {
        loge{"BootReceiver onReceive: boot completed"}
        // Any other action is reported through logException as an IllegalStateException instead of
        // being thrown.
        when (intent.action) {
            "android.intent.action.BOOT_COMPLETED" -> injector?.let { injector ->
                try {
                    injector.instance<NotificationScheduler>()
                            .let { scheduler ->
                                LocalNotificationUseCase.Schedule(scheduler, injector.instance<Repositories>())
                                        .executeIgnoreResult()
                            }
                } catch (e: Throwable) {
                    // Any Throwable from injection or scheduling is logged here, so the receiver
                    // does not crash.
                    logException(e)
                }
            }
            else -> logException(IllegalStateException("BootReceiver wasn't called with ACTION_BOOT_COMPLETED but ${intent.action}"))
        }
    }

}
