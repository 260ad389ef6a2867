/*
 * Maps TaskListConfigs to its serializable form, keeping a null organizer null.
 */
@file:JvmName("TaskListConfigsSerializableKt")

package serializable

import presentation.screen.allTasks.TaskListConfigs

fun TaskListConfigs.toSerializable(): TaskListConfigsSerializable {
    return TaskListConfigsSerializable(
            organizer = organizer?.toSerializable()
    )
}
