/*
 * Describes an edit target: either an existing entity by id, or a new one built from raw data or
 * item info, each with an optional parent entity id.
 */
package component.architecture

import entity.support.ScheduledItemIdentifier

import org.welvitra.diary.core.data.NewItemInfo

sealed class EditEntityConfigs(
        open val parentEntityId: String?
) {
    /**
     * True for both New subclasses and false only for Existing.
     */
    val isNew get() = this is New

    data class Existing(val id: String, override val parentEntityId: String? = null): EditEntityConfigs(parentEntityId)

    sealed class New(open val id: String?, override val parentEntityId: String?, open val scheduledDateItem: ScheduledItemIdentifier?): EditEntityConfigs(parentEntityId) {
        /**
         * Always hands New a null id, so only WithItemInfo can carry one.
         */
        data class WithData(val entityData: String, override val parentEntityId: String? = null, override val scheduledDateItem: ScheduledItemIdentifier? = null): New(null, parentEntityId, scheduledDateItem)
        data class WithItemInfo(val newItemInfo: NewItemInfo, override val id: String? = null, override val parentEntityId: String? = null, override val scheduledDateItem: ScheduledItemIdentifier? = null): New(id, parentEntityId, scheduledDateItem)
    }
}
