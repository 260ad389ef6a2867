/*
 * Carries an iOS widget task in a form kotlinx.serialization can encode, writing itself to JSON
 * via getJSON() and converting back to an IOSWidgetTask.
 */
package serializable

import component.widget.IOSWidgetTask
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class IOSWidgetTaskSerializable(
    val title: String,
    val id: String,
    val notes: List<IOSWidgetTaskNoteSerializable>,
    val swatch: SwatchSerializable? = null
){
    fun stringify(): String {
        return getJSON().stringify(serializer(), this)
    }

    /**
     * Notes convert one by one in list order, and a null swatch stays null.
     */
    fun toIOSWidgetTask(): IOSWidgetTask {
        return IOSWidgetTask(
                title = title,
                id = id,
                notes = notes.map { it.toIOSWidgetTaskNote() },
                swatch = swatch?.toSwatch()
        )
    }

}
