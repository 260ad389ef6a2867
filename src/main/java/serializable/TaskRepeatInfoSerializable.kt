/*
 * Converts TaskRepeatInfo to and from a serializable mirror and renders the mirror as JSON text.
 * Nested notes, organizers and swatch go through their own serializable types, and a null swatch
 * stays null in both directions.
 */
package serializable

import entity.support.dateScheduler.TaskRepeatInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TaskRepeatInfoSerializable(
        val title: String,
        val organizers: List<ItemSerializable> = emptyList(),
        val swatch: SwatchSerializable? = null,
        val notes: List<TaskNoteSerializable> = emptyList()
) {
    fun stringify() = JSON.stringify(serializer(), this)
    fun toTaskRepeatInfo() = TaskRepeatInfo(
            title = title,
            notes = notes.map { it.toTaskNote() },
            organizers = organizers.map { it.toItem() },
            swatch = swatch?.toSwatch()
    )
}

fun TaskRepeatInfo.toSerializable() = TaskRepeatInfoSerializable(
        title = title,
        organizers = organizers.map { it.toSerializable() },
        swatch = swatch?.toSerializable(),
        notes = notes.map { it.toSerializable() }

)
