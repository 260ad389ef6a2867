/*
 * Carries an Activity's editable fields in a mutable data class. fromNewItemInfo builds a fresh
 * one from a new-item request, and toData builds one from a stored Activity while keeping its
 * creation time.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Activity
import entity.Descriptor
import entity.Journey
import entity.Organizer
import entity.support.Item
import entity.support.JourneyEntityData
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.Attachment
import value.OrganizerViewConfigs

/**
 * Attachments, autoAddExclusions and viewConfigs have no defaults, so every caller, including both
 * builders here, must pass them explicitly.
 */
data class ActivityData(
        override var dateCreated: DateTime = dateTimeNow(),
        override var title: String = "",
        override var areas: List<String> = emptyList(),
        override var parents: List<Item<Journey>> = emptyList(),
        override var descriptors: List<Item<Descriptor>> = emptyList(),
        override var cover: String? = null,
        override var swatches: Swatch? = null,
        override var order: Double = 0.0,
        override var archived: Boolean = false,
        override var description: String = "",
        override var attachments: List<Attachment>,
        override var autoAddExclusions: List<Item<Organizer>>,
        override var viewConfigs: OrganizerViewConfigs?
) : JourneyEntityData<Activity> {
    /**
     * Data class copy is shallow, so the copy shares its list and object references with this
     * instance.
     */
    override fun copy_(): ActivityData = copy()
    
    companion object {
        fun fromNewItemInfo(newItemInfo: NewItemInfo): ActivityData {
            // Fields not taken from the request keep their defaults: dateCreated is the time of
            // this call, cover and swatches are null, archived is false and description is empty.
            // A null order becomes 0.0.
            return ActivityData(
                    title = newItemInfo.title,
                    parents = newItemInfo.journeys,
                    areas = newItemInfo.areas,
                    descriptors = newItemInfo.descriptors,
                    order = newItemInfo.order ?: 0.0,
                    attachments = emptyList(),
                    autoAddExclusions = emptyList(),
                    viewConfigs = null
            )
        }
    }
}

/**
 * The entity's swatch fills the swatches field, and dateCreated is read from its metaData.
 */
fun Activity.toData(): ActivityData {
    return ActivityData(
            dateCreated = this.metaData.dateCreated,
            cover = this.cover,
            title = this.title,
            archived = this.archived,
            order = this.order,
            swatches = this.swatch,
            parents = this.parents,
            areas = this.areas,
            descriptors = this.descriptors,
            description = this.description,
            attachments = this.attachments,
            autoAddExclusions = this.autoAddExclusions,
            viewConfigs = this.viewConfigs
    )
}
