/*
 * Holds the editable fields of a label, which is either global or private, and builds them three
 * ways: from a generic new-item request, as a bare global label, or as a private label under a
 * container. Global labels use areas and labels and leave parent and companions null. Private
 * labels set parent, companions and order instead. copy_ returns a data-class copy so callers can
 * edit fields without changing the original.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Label
import entity.Organizer
import entity.PrivateLabelsContainer
import entity.support.ArchivableEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizerEntityData

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import serializable.LabelTypeSerializable

import value.Attachment
import value.LabelType
import value.OrganizerViewConfigs

/**
 * dateCreated defaults to the current time at construction, so each factory below stamps the label
 * when it is built; type, swatches, archived, attachments, parent, companions, autoAddExclusions
 * and viewConfigs have no default and must always be passed.
 */
data class LabelData (
        var type : LabelType,
        override var dateCreated : DateTime = dateTimeNow(),
        var title : String = "",
        var areas : List<String> = listOf(),
        var labels : List<String> = listOf(),
        override var swatches : Swatch?,
        override var archived : Boolean,
        override var attachments: List<Attachment>,
        var parent : Item<PrivateLabelsContainer>?,
        var companions : List<Item<Organizer>>?,
        override var order: Double = 0.0,
        override var autoAddExclusions: List<Item<Organizer>>,
        override var viewConfigs: OrganizerViewConfigs?
): OrganizerEntityData<Label>, ArchivableEntityData<Label>, OrderableEntityData<Label>{
    /**
     * The data-class copy duplicates the fields but shares the same list and item references with
     * this instance.
     */
    override fun copy_(): LabelData {
        return this.copy()
    }

    companion object {
        fun fromNewItemInfo(newItemInfo: NewItemInfo): LabelData {
            // A null typeIntValue falls back to Global; any other value is converted through
            // LabelTypeSerializable.
            val type = newItemInfo.typeIntValue?.let {
                LabelTypeSerializable(it).toLabelType()
            } ?:LabelType.Global
            val title = newItemInfo.title
            val tags = newItemInfo.tags
            val areas = newItemInfo.areas
            val color: Color? = newItemInfo.color
            // A null color leaves the label with no swatch.
            val swatch = color?.toSwatch()
            val parentEntity = newItemInfo.parentEntity
            val organizers = newItemInfo.organizers
            // A missing order becomes 0.0, the same value globalLabel uses.
            val order: Double = newItemInfo.order ?: 0.0

            // Because of generic erasure the cast only changes the static type, and no runtime
            // check of the item's type happens here; areas, tags, parent and organizers are all
            // copied whatever the type is.
            @Suppress("UNCHECKED_CAST")
            return LabelData (
                    type = type,
                    title = title,
                    areas = areas,
                    labels = tags,
                    swatches = swatch,
                    archived = false,
                    attachments = listOf(),
                    parent = parentEntity as Item<PrivateLabelsContainer>?,
                    companions = organizers,
                    order = order,
                    autoAddExclusions = listOf(),
                    viewConfigs = null
            )

        }

        /**
         * A global label has no parent or companions, so both are null, and areas and labels keep
         * their empty defaults.
         */
        fun globalLabel(
                title: String
        ):LabelData {
            return LabelData(
                    type = LabelType.Global,
                    title = title,
                    swatches = null,
                    archived = false,
                    attachments = listOf(),
                    parent = null,
                    companions = null,
                    order = 0.0,
                    autoAddExclusions = listOf(),
                    viewConfigs = null
            )
        }

        /**
         * Unlike globalLabel, swatches and order come from the caller, while areas and labels stay
         * empty.
         */
        fun privateLabel(
                parent: Item<PrivateLabelsContainer>,
                title: String,
                companions: List<Item<Organizer>>,
                swatches: Swatch?,
                order: Double
        ):LabelData {
            return LabelData(
                    type = LabelType.Private,
                    title = title,
                    swatches = swatches,
                    archived = false,
                    attachments = listOf(),
                    parent = parent,
                    companions = companions,
                    order = order,
                    autoAddExclusions = listOf(),
                    viewConfigs = null
            )
        }
    }
}
