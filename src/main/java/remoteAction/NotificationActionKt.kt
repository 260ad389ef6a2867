/*
 * Converts notifications to and from LocalNotificationFB through the storing-data layer, using the
 * no-encryption encryptor outbound and the no-encryption decryptor inbound.
 */
@file:JvmName("NotificationActionKt")

package remoteAction

import data.firebaseEntity.LocalNotificationFB
import data.firebaseEntity.toLocalNotificationFB
import data.storingEntity.toEntitySimple
import data.storingEntity.toStoringData
import entity.LocalNotification
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.data.DecryptorNoEncryption

fun LocalNotification.toSerializable(): LocalNotificationFB = toStoringData().toLocalNotificationFB(EncryptorNoEncryption)

/**
 * The !! throws NullPointerException whenever toEntitySimple yields null, rather than returning
 * null.
 */
fun LocalNotificationFB.toLocalNotification(): LocalNotification = toStoringData(DecryptorNoEncryption).toEntitySimple()!!
