/*
 * Holds task list configs in serializable form with an optional organizer filter, and converts
 * them to JSON or back to TaskListConfigs.
 */
package serializable

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

import presentation.screen.allTasks.TaskListConfigs

@Serializable
data class TaskListConfigsSerializable(
        val organizer: OrganizerFilterSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * A missing organizer stays null instead of becoming a default filter.
     */
    fun toTaskListConfigs(): TaskListConfigs {
        return TaskListConfigs(
                organizer = organizer?.toOrganizerFilter()
        )
    }
}
