/*
 * Shows a scheduled local notification when its alarm broadcast arrives. The "entity" extra is
 * parsed as LocalNotificationFB, converted to a local notification and passed to the user-scoped
 * NotificationHelper. Only a full success, or a missing user Kodein, returns early.
 */
package app.ixbetro.ixbetro.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import data.firebaseEntity.LocalNotificationFB
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.kodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.kodein.di.instance
import remoteAction.toLocalNotification

class NotificationAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        intent.getStringExtra("entity")?.let {
            parse(LocalNotificationFB.serializer(), it)?.let { fb ->
                fb.toLocalNotification()?.let { localNotification ->
                    kodeinWithUserScope?.let { kodein ->
                        kodein.instance<NotificationHelper>().notify(localNotification)
                        // This return skips the exception report below after a successful notify.
                        return
                    }
                    loge { "NotificationAlarmReceiver onReceive, no user kodein, ignored" }
                    // A missing user scope is logged only as an error, not reported as an
                    // exception.
                    return
                }
            }
        }
        // The code reaches this line when the extra is absent, or when parsing or conversion
        // yields null, and the raw extra is included in the message.
        logException(IllegalArgumentException("NotificationAlarmReceiver onReceive, notification: ${intent.getStringExtra("entity")}"))
    }

}
