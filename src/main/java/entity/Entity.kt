/*
 * Defines the common entity contract: an id, metadata, and an organizer list derived from the
 * concrete type. allOrganizers turns area and label ids into items tagged with their models and
 * joins them with parent and descriptor items. Types that match no branch get an empty list.
 * CONTENT_SEPARATOR is a shared constant kept on the companion.
 */
package entity

import entity.support.Item
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel

import utils.concatLists

interface Entity: HasId {
    val allOrganizers: List<Item<Organizer>>
        get() {
            // Organizable is tested first, so any entity that is also a Project, Activity or
            // Descriptor returns its own organizers instead of the derived lists.
            return when (this) {
                is Organizable -> this.organizers
                is Project -> concatLists(this.areas.map { it.toItem(AreaModel) }, this.parents, this.descriptors)
                is Activity -> concatLists(this.areas.map { it.toItem(AreaModel) }, this.parents, this.descriptors)
                is Descriptor -> {
                    // A private label's only organizer is its parent; a tag's are its areas (its
                    // parent tags have no entity model, TagModel being no EntityModel, to point at).
                    when (this) {
                        is Place -> concatLists(this.areas.map { it.toItem(AreaModel) }, this.labels.map { it.toItem(LabelModel) })
                        is Label.Private -> listOf(this.parent)
                        is Label.Global -> concatLists(this.areas.map { it.toItem(AreaModel) }, this.labels.map { it.toItem(LabelModel) })
                        is Person -> concatLists(this.areas.map { it.toItem(AreaModel) }, this.labels.map { it.toItem(LabelModel) })
                        is Tag -> this.areas.map { it.toItem(AreaModel) }
                        else -> emptyList()
                    }
                }
                else -> emptyList()
            }
        }

    val metaData: EntityMetaData

    companion object {
        const val CONTENT_SEPARATOR = "/**/"
    }
}
