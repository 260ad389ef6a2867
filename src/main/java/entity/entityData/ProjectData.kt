/*
 * Holds a project's editable fields as a mutable record that satisfies JourneyEntityData<Project>,
 * so the generic archivable-entity code can duplicate it through copy_. Most fields have defaults,
 * but attachments, kpis, autoAddExclusions and viewConfigs must always be given. The companion
 * builds a fresh record from NewItemInfo, and Project.toData fills one from an existing Project.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Descriptor
import entity.Journey
import entity.Organizer
import entity.Project
import entity.support.ArchivableEntityData
import entity.support.Item
import entity.support.JourneyEntityData
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.Attachment
import value.CompletableItemKPIInfo
import value.OrganizerViewConfigs

/**
 * The four parameters without defaults mean every call site must decide their values explicitly;
 * fromNewItemInfo supplies empty lists and a null config.
 */
data class ProjectData(
        override var dateCreated: DateTime = dateTimeNow(),
        override var title: String = "",
        override var description: String = "",
        override var cover: String? = null,
        override var areas: List<String> = emptyList(),
        override var parents: List<Item<Journey>> = emptyList(),
        override var descriptors: List<Item<Descriptor>> = emptyList(),
        override var order: Double = 0.0,
        override var archived: Boolean = false,
        override var swatches: Swatch? = null,
        override var attachments: List<Attachment>,
        var dateStarted: DateTimeDate = DateTimeDate(),
        var dateEnded: DateTimeDate? = null,
        var kpis: List<CompletableItemKPIInfo>,
        override var autoAddExclusions: List<Item<Organizer>>,
        override var viewConfigs: OrganizerViewConfigs?
) : JourneyEntityData<Project> {
    /**
     * The generated data-class copy is shallow, so the copy shares the same list instances as this
     * record.
     */
    override fun copy_(): ArchivableEntityData<Project> {
        return copy()
    }

    companion object {
        fun fromNewItemInfo(newItemInfo: NewItemInfo): ProjectData {
            return with(newItemInfo) {
                // NewItemInfo's journeys become parents. A missing order falls back to 0.0, while
                // an order of 3 becomes 3.0. dateCreated and dateStarted keep their defaults.
                ProjectData(
                        title = title,
                        areas = areas,
                        parents = journeys,
                        descriptors = descriptors,
                        order = order?.toDouble() ?: 0.0,
                        attachments = listOf(),
                        kpis = listOf(),
                        autoAddExclusions = listOf(),
                        viewConfigs = null
                )
            }
        }
    }
}
