/*
 * Holds a day structure in its stored, serializable form and rebuilds a DayStructure from it.
 * Blocks and excluded blocks are each converted through a decryptor, which may be null, while
 * themes and the all-day index pass through unchanged. Only schemas 1, 2 and 3 can be read.
 */
package serializable

import entity.support.DayStructure
import kotlinx.serialization.Serializable
import operation.planning.joinDuplications
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor

/**
 * The defaults apply when a field is absent from the JSON: a missing schema reads as 1, so its
 * blocks get joined.
 */
@Serializable
data class DayStructureStoringDataSerializable(val schema: Int = 1, val themes: List<String> = emptyList(), val blocks: List<DayBlockStoringDataSerializable> = emptyList(),
                                               val excludedThemes: List<String> = emptyList(), val excludedBlocks: List<DayBlockStoringDataSerializable> = emptyList(),
                                               val allDayIndex: Int = 0) {
    fun stringify() = stringify(JSON, serializer(), this)
    fun toDayStructure(decryptor: Decryptor?): DayStructure {
        // Any schema outside 1 to 3 throws IllegalArgumentException with no message.
        when (schema) {
            1, 2, 3 -> {
                val blocks = blocks.map { it.toDayBlock(decryptor) }
                // Blocks stored with schemas 1 and 2 get their duplicates joined
                val finalBlocks = if(schema == 3) blocks else blocks.joinDuplications()
                // Excluded blocks are never joined, whatever the schema.
                val excludedBlocks = excludedBlocks.map { it.toDayBlock(decryptor) }
                return DayStructure(themes, finalBlocks, excludedThemes, excludedBlocks, allDayIndex)
            }
            else -> throw IllegalArgumentException()
        }
    }
}
