/*
 * Wraps a remote action together with its local notification in a serializable record and converts
 * it back. Writing turns the notification into its stored form and then into a LocalNotificationFB
 * through EncryptorNoEncryption. Reading reverses this with DecryptorNoEncryption, so the
 * notification stays unencrypted in both directions.
 */
package serializable

import data.firebaseEntity.LocalNotificationFB
import data.firebaseEntity.toLocalNotificationFB
import data.storingEntity.toEntitySimple
import data.storingEntity.toStoringData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.extensionFunction.logException
import remoteAction.NotificationAction

@Serializable
@Excluded
data class NotificationActionSerializable constructor(
        val action: RemoteActionSerializable,
        val notification: LocalNotificationFB? = null
){
        // Returns null (after logging) when the action can't be restored or the notification is missing
        fun toNotificationAction(): NotificationAction? {
                // The !! assertions throw inside this try on a null notification or a null result
                // of toEntitySimple, as does any failure of toRemoteAction, so every such case
                // ends in the catch.
                return try {
                        NotificationAction(
                                action = action.toRemoteAction(),
                                notification = notification!!.toStoringData(DecryptorNoEncryption).toEntitySimple()!!
                        )
                } catch (e: Throwable) {
                        logException(e)
                        null
                }
        }

        fun stringify(): String = JSON.stringify(serializer(), this)
}

fun NotificationAction.toSerializable(): NotificationActionSerializable {
        return NotificationActionSerializable(
                action = action.toSerializable(),
                notification = notification.toStoringData().toLocalNotificationFB(EncryptorNoEncryption)
        )
}
