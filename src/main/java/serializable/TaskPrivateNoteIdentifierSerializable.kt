/*
 * Converts a task private note identifier to and from a record that can be written as a JSON
 * string; the note may be absent and defaults to null.
 */
package serializable

import entity.support.TaskPrivateNoteIdentifier
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TaskPrivateNoteIdentifierSerializable(
        val task: String,
        val note: String? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toTaskPrivateNoteIdentifier() = TaskPrivateNoteIdentifier(this.task, this.note)

}

/**
 * Copies task and note unchanged, so converting back gives an equal pair.
 */
fun TaskPrivateNoteIdentifier.toSerializable() = TaskPrivateNoteIdentifierSerializable(this.task, this.note)
