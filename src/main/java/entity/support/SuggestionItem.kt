/*
 * Describes one selectable suggestion with its selection state, linked area ids and optional
 * color.
 */
package entity.support

import org.welvitra.diary.appcore.entity.support.Color

data class SuggestionItem(
    val id: String,
    val title: String,
    val selected: Boolean,
    val areaIds: List<String>,
    val color: Color?
)
