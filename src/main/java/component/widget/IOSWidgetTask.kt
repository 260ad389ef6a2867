/*
 * Holds one task for the widget: title, id, attached notes and an optional swatch.
 */
package component.widget

import org.welvitra.diary.appcore.entity.support.Swatch

data class IOSWidgetTask(
    val title: String,
    val id: String,
    val notes: List<IOSWidgetTaskNote>,
    val swatch: Swatch?
)
