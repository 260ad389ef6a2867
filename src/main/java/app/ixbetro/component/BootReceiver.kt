/*
 * Reschedules local notifications and widget refreshes once the device finishes booting. The DI
 * container is resolved once per receiver instance. Notification scheduling needs that container
 * and is skipped when it is null, while widget scheduling runs on every boot broadcast. Any other
 * action is reported through logException and not handled.
 */
package app.ixbetro.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.ixbetro.widget.WidgetRefreshScheduler

import org.welvitra.diary.appcore.business.useCase.LocalNotificationUseCase
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.getKodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DirectDI
import org.kodein.di.instance

class BootReceiver: BroadcastReceiver() {
    /**
     * Resolved when the receiver is constructed, before onReceive runs, and may be null.
     */
    private val injector: DirectDI? = getKodeinWithUserScope()
    override fun onReceive(context: Context, intent: Intent) {
        loge { "BootReceiver onReceive: boot completed" }
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            injector?.let {
                // Catching Throwable stops a scheduling failure from escaping onReceive and from
                // skipping the widget refresh below.
                try {
                    LocalNotificationUseCase.Schedule(
                        it.instance<NotificationScheduler>(),
                        it.instance<Repositories>()
                    ).executeIgnoreResult()
                } catch (e: Throwable) {
                    logException(e)
                }
            }
            WidgetRefreshScheduler.schedule(context)
        } else {
            logException(IllegalStateException("BootReceiver wasn't called with ACTION_BOOT_COMPLETED but " + intent.action))
        }
    }
}
