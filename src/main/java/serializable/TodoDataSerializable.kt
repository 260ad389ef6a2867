package serializable

import entity.entityData.TodoData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * Payloads missing organizers or isEnd still decode, as an empty list and false.
 */
@Serializable
data class TodoDataSerializable(
        val dateCreated: Long,
        val title: String,
        val organizers: List<ItemSerializable> = emptyList(),
        val isEnd: Boolean = false
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Arguments are positional; dateCreated is read as millis without a time zone.
     */
    fun toTodoData(): TodoData = TodoData(dateCreated.toDateTimeFromNoTzMillis(),
            title,
            organizers.map { it.toItem() },
            isEnd)

}

/**
 * dateCreated is stored via noTzMillis, and each organizer converts itself.
 */
fun TodoData.toSerializable(): TodoDataSerializable {
    return TodoDataSerializable(
        dateCreated = dateCreated.noTzMillis,
        title = title,
        organizers = organizers.map { it.toSerializable() },
        isEnd = isEnd
    )
}
