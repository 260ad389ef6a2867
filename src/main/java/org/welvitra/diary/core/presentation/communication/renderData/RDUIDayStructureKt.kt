/*
 * Converts a domain day structure into its render form, element by element. The JvmName annotation
 * sets the Java-visible class name to RDUIDayStructureKt.
 */
@file:JvmName("RDUIDayStructureKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIDayBlock
import entity.ui.UIDayStructure
import entity.ui.mediumOrHighPriorityThemes

fun UIDayStructure.toRD(): RDUIDayStructure {
    // A null primary colour stays null. mediumOrHighPriorityThemes comes from an imported
    // extension on UIDayStructure, not a stored field.
    return RDUIDayStructure(
            themes = themes.map { it.toRDUIItem() },
            blocks = blocks.map(UIDayBlock::toRDUIDayBlockBlock),
            mediumOrHighPriorityThemes = mediumOrHighPriorityThemes.map { it.toRDUIItem() },
            primaryThemeColor = primaryThemeColor?.toRD(),
            jsonData = jsonData,
            allDayIndex = allDayIndex
    )
}
