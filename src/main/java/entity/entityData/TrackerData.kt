/*
 * Holds a tracker's editable fields, with defaults so that a blank one can be built. Instances
 * come from fromNewItemInfo for a new tracker, from duplicate for a copy, or from Tracker.toData
 * for an existing one. Its interfaces let shared code read the title, swatch, order, archive state
 * and organizers.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Organizer
import entity.Tracker
import entity.support.ArchivableEntityData
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.HasSwatchEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.OrganizerEntityData
import entity.support.tracker.TrackerChartConfigs
import entity.support.tracker.TrackerSummation
import entity.support.tracker.TrackingSectionInfo

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import value.Attachment
import value.OrganizerViewConfigs

/**
 * Every property is a var with a default, so callers can set fields after construction;
 * dateCreated defaults to the moment the object is constructed.
 */
data class TrackerData(
    override var dateCreated: DateTime = dateTimeNow(),
    override var title: String = "",
    var description: String = "",
    override var swatches: Swatch? = null,
    override var organizers: List<Item<Organizer>> = listOf(),
    var sections: List<TrackingSectionInfo> = listOf(),
    override var order: Double = 0.0,
    var summations: List<TrackerSummation> = listOf(),
    override var archived: Boolean = false,
    override var attachments: List<Attachment> = emptyList(),
    var charts: List<TrackerChartConfigs> = listOf(),
    override var autoAddExclusions: List<Item<Organizer>> = emptyList(),
    override var viewConfigs: OrganizerViewConfigs? = null
) : EntityData<Tracker>, HasTitleEntityData<Tracker>, ArchivableEntityData<Tracker>, OrderableEntityData<Tracker>, OrganizableEntityData<Tracker>, HasSwatchEntityData<Tracker>, OrganizerEntityData<Tracker> {
    /**
     * Returns a shallow data-class copy, so both objects still share the same list instances.
     */
    override fun copy_(): TrackerData {
        return copy()
    }

    companion object {
        /**
         * Builds a tracker with a random color swatch and one empty section under a new id; a null
         * order becomes 0.0, and description, summations and charts stay empty.
         */
        fun fromNewItemInfo(newItemInfo: NewItemInfo): TrackerData {
            return TrackerData(
                title = newItemInfo.title,
                swatches = Color.random().toSwatch(),
                organizers = newItemInfo.organizers,
                order = newItemInfo.order ?: 0.0,
                sections = listOf(TrackingSectionInfo(IdGenerator.newId(), "", emptyList(), organizers = emptyList())),
                attachments = emptyList(),
                autoAddExclusions = emptyList(),
                viewConfigs = null
            )
        }

        /**
         * Leaves dateCreated and archived at their defaults, so the copy gets the current time and
         * is never archived; the title gains a suffix, e.g. "Sleep" becomes "Sleep - copy".
         */
        fun duplicate(original: Tracker): TrackerData {
            return TrackerData(
                title = "${original.title} - copy",
                description = original.description,
                sections = original.sections,
                organizers = original.organizers,
                swatches = original.swatch,
                order = original.order,
                summations = original.summations,
                attachments = original.attachments,
                charts = original.charts,
                autoAddExclusions = original.autoAddExclusions,
                viewConfigs = original.viewConfigs
            )
        }
    }
}
