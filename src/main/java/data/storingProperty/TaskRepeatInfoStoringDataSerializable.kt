/*
 * Holds the stored, JSON-serializable form of a task repeat info and turns it back into a
 * TaskRepeatInfo. The schema field picks the layout: schema 1 kept one text note in textNote,
 * schema 2 keeps a notes list, and toTaskRepeatInfo branches on it. stringify writes the instance
 * through the class's generated serializer.
 */
package data.storingProperty

import entity.support.FormattedText
import entity.support.TaskNote
import entity.support.dateScheduler.TaskRepeatInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.repository.IdGenerator
import entity.entityData.BodyItem
import serializable.ItemSerializable
import serializable.SwatchSerializable
import serializable.TaskNoteSerializable

/**
 * Every field but title has a default, so stored JSON with no schema is read as schema 1 and
 * missing lists become empty.
 */
@Serializable
data class TaskRepeatInfoStoringDataSerializable(
    val schema: Int = 1,
    val title: String,
    val organizers: List<ItemSerializable> = emptyList(),
    val swatch: SwatchSerializable? = null,
    val textNote: FormattedTextStoringDataSerializable? = null,
    val notes: List<TaskNoteSerializable> = emptyList()
) {
    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toTaskRepeatInfo(decryptor: Decryptor?): TaskRepeatInfo {
        return when (schema) {
            // A null textNote yields an empty document, so schema 1 always produces exactly one
            // note, and its body item gets a fresh id on every call.
            1 -> {
                // Schema 1 stored a single text note; wrap it into one private note
                TaskRepeatInfo(
                        title = title,
                        notes = listOf(TaskNote.Private.Default(listOf(BodyItem.Text.SuperEditor(id = IdGenerator.newId(), document = textNote?.toFormattedText()?.document ?: FormattedText.empty().document)), emptyList<String>(), null)),
                        organizers = organizers.map { it.toItem() },
                        swatch = swatch?.toSwatch()
                )
            }
            // textNote is ignored here, and the stored notes map one to one.
            2 -> {
                TaskRepeatInfo(
                        title = title,
                        notes = notes.map { it.toTaskNote() },
                        organizers = organizers.map { it.toItem() },
                        swatch = swatch?.toSwatch()
                )
            }
            else -> {
                // Any other schema, such as 0 or 3, throws with no message.
                throw IllegalArgumentException()
            }
        }
    }
}
