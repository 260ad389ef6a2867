/*
 * Maps a domain day structure to its serializable render form; the JvmName fixes the Java class
 * name holding this extension.
 */
@file:JvmName("RDUIDayStructureKt")

package presentation.communication.renderData

import entity.ui.UIDayStructure
import entity.ui.mediumOrHighPriorityThemes

/**
 * List order is kept, a null primaryThemeColor stays null, and jsonData and allDayIndex are copied
 * as is.
 */
fun UIDayStructure.toRD(): RDUIDayStructure =
    RDUIDayStructure(
        themes = this.themes.map { it.toRDUIItem() },
        blocks = this.blocks.map { it.toRDUIDayBlockBlock() },
        mediumOrHighPriorityThemes = this.mediumOrHighPriorityThemes.map { it.toRDUIItem() },
        primaryThemeColor = this.primaryThemeColor?.toRD(),
        jsonData = this.jsonData,
        allDayIndex = this.allDayIndex
    )
