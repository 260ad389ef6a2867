/*
 * Turns a TaskInstance into a UITaskInstance that holds only the instance itself.
 */
@file:JvmName("UITaskInstanceKt")

package entity.support.ui

import entity.TaskInfo
import entity.TaskInstance
import org.welvitra.diary.core.data.Repositories

suspend fun TaskInstance.toUITaskInstance(repositories: Repositories, taskInfoOptional: TaskInfo? = null, detailed: Boolean = true): UITaskInstance {
     return UITaskInstance(
         this
     )
}
