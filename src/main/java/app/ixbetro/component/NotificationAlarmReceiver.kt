/*
 * Posts a scheduled local notification by parsing the intent's "entity" JSON into a
 * LocalNotificationFB, converting it and handing it to NotificationHelperAndroid. A missing extra,
 * a null parse or a throwing conversion ends in a logged exception.
 */
package app.ixbetro.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import data.firebaseEntity.LocalNotificationFB

import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.logException

import remoteAction.toLocalNotification

import utils.tryOrNull

class NotificationAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        intent.getStringExtra("entity")?.let { json ->
            parse(LocalNotificationFB.serializer(), json)?.let { notificationFB ->
                tryOrNull { notificationFB.toLocalNotification() }?.let { notification ->
                    NotificationHelperAndroid().notify(notification)
                } ?: logException(IllegalArgumentException("NotificationAlarmReceiver failed getting local notification, FB: $notificationFB"))
                // Returning once the entity has parsed limits the fallback log below to a missing
                // or unparsable entity, since a failed conversion has already been logged above.
                return
            }
        }
        logException(IllegalArgumentException("NotificationAlarmReceiver onReceive, notification: ${intent.getStringExtra("entity")}"))
    }

}
