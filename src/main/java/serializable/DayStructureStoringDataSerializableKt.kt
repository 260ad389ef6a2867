/*
 * Converts a DayStructure into its stored form, mapping each block and excluded block through the
 * given encryptor, which may be null.
 */
package serializable

import entity.support.DayStructure
import org.welvitra.diary.core.component.Encryptor

/**
 * Schema 3 makes toDayStructure skip joinDuplications.
 */
private const val CURRENT_SCHEMA = 3

fun DayStructure.toStoringDataSerializable(encryptor: Encryptor?): DayStructureStoringDataSerializable {
    return DayStructureStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        themes = themes,
        blocks = blocks.map { it.toStoringDataSerializable(encryptor) },
        excludedThemes = excludedThemes,
        excludedBlocks = excludedBlocks.map { it.toStoringDataSerializable(encryptor) },
        allDayIndex = allDayIndex
    )
}
