/*
 * Builds display sections from a record's tracking fields, keeping the section order and the field
 * order given by the section infos.
 */
package entity.support

import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingSectionInfo
import org.welvitra.diary.core.data.Repositories
import value.MeasureUnit

/**
 * A tracking record's section as shown: its fields in the order of the tracker's section info.
 */
data class UITrackingSection(
    val id: String,
    val title: String,
    val fields: List<UITrackingField<*>>
)

suspend fun List<TrackingField<*>>.toUITrackingSections(
        sectionInfos: List<TrackingSectionInfo>,
        units: List<MeasureUnit>,
        repositories: Repositories
): List<UITrackingSection> {
    /**
     * Every section info yields a section, even one whose fields list ends up empty.
     */
    return sectionInfos.map { info ->
        info.fields.mapNotNull { fieldInfo ->
            this.firstOrNull { it.id == fieldInfo.id }?.let {
                it to fieldInfo
            }
        }.map {
            it.first.toUI(it.second, units, repositories)
        }.let {
            UITrackingSection(info.id, info.title, it)
        }
    }
}
