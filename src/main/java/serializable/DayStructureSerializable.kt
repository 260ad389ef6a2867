/*
 * Serializable mirror of DayStructure: it converts back to the domain type, mapping each block
 * through toDayBlock, or encodes itself as a JSON string.
 */
package serializable

import entity.support.DayStructure
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Defaults let decoding fill any absent field with an empty list or an allDayIndex of 0.
 */
@Serializable
data class DayStructureSerializable(
    val themes: List<String> = emptyList(),
    val blocks: List<DayBlockSerializable> = emptyList(),
    val excludedThemes: List<String> = emptyList(),
    val excludedBlocks: List<DayBlockSerializable> = emptyList(),
    val allDayIndex: Int = 0
) {
    fun toDayStructure(): DayStructure {
        return DayStructure(
            themes = themes,
            blocks = blocks.map { it.toDayBlock() },
            excludedThemes = excludedThemes,
            excludedBlocks = excludedBlocks.map { it.toDayBlock() },
            allDayIndex = allDayIndex
        )
    }

    fun stringify(): String = JSON.stringify(serializer(), this)
}
