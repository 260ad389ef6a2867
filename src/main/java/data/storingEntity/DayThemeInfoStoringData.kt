/*
 * Holds a day theme in stored form and implements EntityStoringData, so generic storage code can
 * read its model and replace its metadata. Swatches, archived and emoji default to null when
 * omitted; toEntity then reads a null archived flag as false and a null emoji as a placeholder.
 */
package data.storingEntity

import entity.DayThemeInfo
import entity.EntityStoringData
import entity.support.DayBlock
import entity.support.DayThemePriority
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch

data class DayThemeInfoStoringData constructor(
    override val id: String,
    override val metaData: StoringEntityMetaData,
    override val title: String,
    val order: Double,
    val swatches: Swatch? = null,
    val archived: Boolean? = null,
    val blocks: List<DayBlock>,
    val isWorkDay: Boolean,
    val isDefault: Boolean,
    val priority: DayThemePriority,
    val emoji: String? = null
) : EntityStoringData<DayThemeInfo> {
    override val model: EntityModel<DayThemeInfo>
        get() = DayThemeInfoModel

    /**
     * Returns a copy instead of changing this record, so the caller's original instance keeps its
     * old metadata.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): DayThemeInfoStoringData {
        return copy(metaData = metaData)
    }
}
