package entity.ui

import entity.DayThemeInfo
import entity.support.DayStructure
import entity.support.ui.UIDayBlock
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.parse
import serializable.DayStructureSerializable
import serializable.toSerializable

data class UIDayStructure(
        val themes: List<DayThemeInfo>,
        val blocks: List<UIDayBlock>,
        val jsonData: String,
        val primaryThemeColor: Color?,
        val allDayIndex: Int
){
    /**
     * Parsed again from jsonData on every access; nothing is cached.
     */
    val dayStructure: DayStructure get() = (DayStructureSerializable.serializer() parse jsonData).toDayStructure()

    companion object {
        // jsonData holds a serialized empty structure, so dayStructure still parses for this
        // value.
        fun empty() = UIDayStructure(
                themes = listOf(),
                blocks = listOf(),
                jsonData = DayStructure.empty().toSerializable().stringify(),
                primaryThemeColor = null,
                allDayIndex = 0
        )
    }
}
