/*
 * Holds the title, id, optional swatch and optional emoji of an entity shown by a widget.
 */
package component.widget

import org.welvitra.diary.appcore.entity.support.Swatch

data class IOSWidgetEntity(
    val title: String,
    val id: String,
    val swatch: Swatch?,
    val emoji: String?
)
