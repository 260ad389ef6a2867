package entity.support.ui

import entity.HasSwatch
import entity.HasTitle
import entity.Organizer
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.Swatch

import ui.UIAttachment

import value.OrganizerViewConfigs

/**
 * The entity is cast to HasTitle during construction, so an organizer without a title throws
 * ClassCastException here.
 */
abstract class UIOrganizer<D: Organizer>(
        override val entity: D,

        open val archived: Boolean,
        open val quickAccesses: List<UIEmbedding.QuickAccess>?,

        open val attachments: List<UIAttachment>?,
        open val autoAddExclusions: List<Item<Organizer>>,
        open val viewConfigs: OrganizerViewConfigs
) : UIEntity<D>(entity, (entity as HasTitle).title) {

    init {
        // looks for nested quick accesses; the result is not used
        (quickAccesses ?: emptyList()).any { quickAccess ->
            quickAccess is UIEmbedding.QuickAccess.Entity && quickAccess.ui is UIOrganizer<*> && quickAccess.ui.quickAccesses != null
        }
    }

    /**
     * The cast runs on every read and throws if the entity has no swatch.
     */
    val swatch: Swatch?
        get() = (entity as HasSwatch).swatch

    /**
     * Only projects, activities and people have an image; every other organizer gives null.
     */
    val photo
        get() = when (this) {
            is UIProject -> cover
            is UIActivity -> cover
            is UIPerson -> avatar
            else -> null
        }
}
