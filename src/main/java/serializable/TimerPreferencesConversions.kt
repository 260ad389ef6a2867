/*
 * Maps a TimerPreferences to its serializable form, converting each present time span and leaving
 * absent ones null.
 */
@file:JvmName("TimerPreferencesSerializableKt")

package serializable

import entity.support.TimerPreferences

fun TimerPreferences.toSerializable(): TimerPreferencesSerializable {
    return TimerPreferencesSerializable(
        this.executionTime?.toSerializable(),
        this.breakTime?.toSerializable()
    )
}
