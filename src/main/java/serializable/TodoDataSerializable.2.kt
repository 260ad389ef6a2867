package serializable

import entity.entityData.TodoData
import org.welvitra.diary.core.extensionFunction.noTzMillis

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
