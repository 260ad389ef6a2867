/*
 * Wraps an AppWidgetType as a serializable integer code and turns that code back into the matching
 * type. The codes come from the getIntValue extension, so both directions share one numbering.
 */
package serializable

import component.widget.AppWidgetType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AppWidgetTypeSerializable(val type: Int) {
    /**
     * Encodes this wrapper with its generated serializer through the shared JSON stringify
     * extension, so the stored form carries only the integer code.
     */
    fun stringify() = JSON.stringify(AppWidgetTypeSerializable.serializer(), this)

    /**
     * Checks the code against each subtype's getIntValue in turn; for example, 7 returns Today,
     * and any code outside 0 to 10 throws with the code in its message.
     */
    fun toAppWidgetType(): AppWidgetType = when(type) {
        AppWidgetType.Note::class.getIntValue() -> AppWidgetType.Note
        AppWidgetType.Notes::class.getIntValue() -> AppWidgetType.Notes
        AppWidgetType.Tasks::class.getIntValue() -> AppWidgetType.Tasks
        AppWidgetType.MyDay::class.getIntValue() -> AppWidgetType.MyDay
        AppWidgetType.Habits::class.getIntValue() -> AppWidgetType.Habits
        AppWidgetType.Goals::class.getIntValue() -> AppWidgetType.Goals
        AppWidgetType.Dashboard::class.getIntValue() -> AppWidgetType.Dashboard
        AppWidgetType.Today::class.getIntValue() -> AppWidgetType.Today
        AppWidgetType.ThisWeek::class.getIntValue() -> AppWidgetType.ThisWeek
        AppWidgetType.Organizer.Objective::class.getIntValue() -> AppWidgetType.Organizer.Objective
        AppWidgetType.Organizer.Universal::class.getIntValue() -> AppWidgetType.Organizer.Universal
        else -> throw IllegalArgumentException("AppWidgetTypeSerializable toAppWidgetType with type $type")
    }
}
