/*
 * Mirrors a SuggestionItem as a kotlinx.serialization data class so it can be written as JSON.
 * fromSuggestionItem copies an item in field by field, toSuggestionItem builds a new item back
 * out, and a null color stays null in both directions.
 */
package serializable

import entity.support.SuggestionItem
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * The defaults let JSON without selected, areaIds or color still decode, giving false, an empty
 * list and null.
 */
@Serializable
data class SuggestionItemSerializable(
    val id: String,
    val title: String,
    val selected: Boolean = false,
    val areaIds: List<String> = emptyList(),
    val color: ColorSerializable? = null,
) {
    fun stringify() = JSON.stringify(serializer(), this)

    fun toSuggestionItem(): SuggestionItem {
        return SuggestionItem(
            id = id,
            title = title,
            selected = selected,
            areaIds = areaIds,
            color = color?.toColor()
        )
    }

    companion object {
        fun fromSuggestionItem(item: SuggestionItem): SuggestionItemSerializable {
            return SuggestionItemSerializable(
                id = item.id,
                title = item.title,
                selected = item.selected,
                areaIds = item.areaIds,
                color = item.color?.toSerializable()
            )
        }
    }
}
