/*
 * Holds an Area's editable fields as a mutable data class. The class is built in one of two ways:
 * from a NewItemInfo when the item is new, or from an existing Area through toData. copy_ lets
 * code that works through the EntityData interfaces duplicate it without knowing the concrete
 * type.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Area
import entity.HasTitle
import entity.Organizer
import entity.support.ArchivableEntityData
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizerEntityData

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import value.Attachment
import value.OrganizerViewConfigs

data class AreaData(
    override var dateCreated: DateTime = dateTimeNow(),
    override var title: String = "",
    override var order: Double = 0.0,
    override var swatches: Swatch?,
    override var archived: Boolean,
    override var attachments: List<Attachment>,
    override var autoAddExclusions: List<Item<Organizer>>  = emptyList(),
    override var viewConfigs: OrganizerViewConfigs?
) : EntityData<Area>, HasTitleEntityData<Area>, OrganizerEntityData<Area>, OrderableEntityData<Area>, HasTitle, ArchivableEntityData<Area>{
    /**
     * Uses the generated data-class copy, which is shallow, so the attachment and exclusion lists
     * are shared with the original rather than duplicated.
     */
    override fun copy_(): AreaData {
        return this.copy()
    }

    companion object {
        /**
         * Only title and order come from the info, and a null order becomes 0.0. dateCreated takes
         * the current time through its default, and every other field starts empty, unarchived or
         * null.
         */
        fun fromNewItemInfo(newItemInfo: NewItemInfo): AreaData {
            return AreaData(
                title = newItemInfo.title,
                order = newItemInfo.order ?: 0.0,
                swatches = null,
                archived = false,
                attachments = emptyList(),
                autoAddExclusions = emptyList(),
                viewConfigs = null)
        }
    }
}

/**
 * Copies dateCreated from the Area's metadata, so the record keeps its real creation time instead
 * of the default of now.
 */
fun Area.toData() = AreaData(
    dateCreated = metaData.dateCreated,
    title = title,
    order = order,
    swatches = swatch,
    archived = archived,
    attachments = attachments,
    viewConfigs = viewConfigs)
