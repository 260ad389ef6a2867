/*
 * Maps a FirebaseUser to its serializable copy field by field, and a null provider stays null.
 */
@file:JvmName("FirebaseUserSerializableKt")

package serializable

import org.welvitra.diary.core.data.FirebaseUser

fun FirebaseUser.toSerializable() = FirebaseUserSerializable(
        anonymous,
        uid,
        email,
        photoUrl,
        displayName,
        provider?.toSerializable()
)
