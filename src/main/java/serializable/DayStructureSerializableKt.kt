/*
 * Builds a DayStructureSerializable from a domain DayStructure, converting each kept and excluded
 * block; the counterpart of toDayStructure.
 */
@file:JvmName("DayStructureSerializableKt")

package serializable

import entity.support.DayStructure

fun DayStructure.toSerializable() = DayStructureSerializable(
    themes = themes,
    blocks = blocks.map { it.toSerializable() },
    excludedThemes = excludedThemes,
    excludedBlocks = excludedBlocks.map { it.toSerializable() },
    allDayIndex = allDayIndex
)
