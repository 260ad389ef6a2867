/*
 * Stores an objective sort choice as an integer code so it can be written to JSON and rebuilt. The
 * toSerializable extension turns a sort into its code through the class-to-code table, and
 * toObjectiveSort maps the code back. Both directions rely on that same table, so a new sort kind
 * must be added to every when block here.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.ObjectiveSort
import kotlin.reflect.KClass

@Serializable
data class ObjectiveSortSerializable(
        val type: Int
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toObjectiveSort(): ObjectiveSort {
        // Code 0 gives Default and 1 gives ByDueDate; any other stored code throws.
        return when (type) {
            ObjectiveSort.Default::class.getIntValue() -> ObjectiveSort.Default
            ObjectiveSort.ByDueDate::class.getIntValue() -> ObjectiveSort.ByDueDate
            else -> throw IllegalArgumentException("TaskSortSerializable toTaskSort with type $type")
        }
    }
}

fun ObjectiveSort.toSerializable(): ObjectiveSortSerializable {
    return when (this) {
        is ObjectiveSort.Default -> ObjectiveSortSerializable(ObjectiveSort.Default::class.getIntValue())
        is ObjectiveSort.ByDueDate -> ObjectiveSortSerializable(ObjectiveSort.ByDueDate::class.getIntValue())
    }
}

fun ObjectiveSort.getIntValue() = this::class.getIntValue()

// Integer code stored in the serialized form for each sort kind
fun <T : ObjectiveSort> KClass<out T>.getIntValue() = when (this) {
    ObjectiveSort.Default::class -> 0
    ObjectiveSort.ByDueDate::class -> 1
    else -> throw IllegalArgumentException()
}
