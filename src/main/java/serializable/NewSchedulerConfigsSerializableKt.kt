/*
 * Maps a scheduler config, reminder or theme, to the flat serializable record, the inverse of
 * toNewSchedulerConfigs.
 */
@file:JvmName("NewSchedulerConfigsSerializableKt")

package serializable

import presentation.screen.editScheduler.NewSchedulerConfigs

/**
 * Theme leaves forEntity and rangeSetter null.
 */
fun NewSchedulerConfigs.toSerializable(): NewSchedulerConfigsSerializable = when (this) {
    is NewSchedulerConfigs.Reminder -> NewSchedulerConfigsSerializable(0, forEntity.toSerializable(), rangeSetter?.toSerializable())
    is NewSchedulerConfigs.Theme -> NewSchedulerConfigsSerializable(1, theme = theme)
}
