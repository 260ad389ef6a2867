/*
 * Holds a task stage filter option as an integer code, which can be written out as a JSON string
 * and turned back into the option object. The codes come from getIntValue, so encoding and
 * decoding share a single table.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.TaskStageFilterOption

@Serializable
data class TaskStageFilterOptionSerializable(val type: Int) {
    fun stringify(): String {
        return stringify(JSON, serializer(), this)
    }

    fun toTaskStageFilterOption(): TaskStageFilterOption {
        // Each branch calls getIntValue at run time, and the first code that equals type wins; for
        // example, type 2 matches Active. An unknown code such as 7 throws
        // IllegalArgumentException.
        return when(type) {
            getIntValue(TaskStageFilterOption.Idea::class) -> TaskStageFilterOption.Idea
            getIntValue(TaskStageFilterOption.Todo::class) -> TaskStageFilterOption.Todo
            getIntValue(TaskStageFilterOption.Active::class) -> TaskStageFilterOption.Active
            getIntValue(TaskStageFilterOption.Inactive::class) -> TaskStageFilterOption.Inactive
            getIntValue(TaskStageFilterOption.Finalized::class) -> TaskStageFilterOption.Finalized
            else -> throw IllegalArgumentException("TaskStageFilterOptionSerializable toTaskStageFilterOption with type $type")
        }
    }
}
