package entity.support.ui

import entity.Organizer
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.Swatch

import ui.UIAttachment

import value.OrganizerViewConfigs

/**
 * The title is read from the entity during construction; every Organizer is a HasTitle.
 */
abstract class UIOrganizer<D: Organizer>(
        override val entity: D,

        open val archived: Boolean,
        open val quickAccesses: List<UIEmbedding.QuickAccess>?,

        open val attachments: List<UIAttachment>?,
        open val autoAddExclusions: List<Item<Organizer>>,
        open val viewConfigs: OrganizerViewConfigs
) : UIEntity<D>(entity, entity.title) {

    init {
        // looks for nested quick accesses; the result is not used
        (quickAccesses ?: emptyList()).any { quickAccess ->
            quickAccess is UIEmbedding.QuickAccess.Entity && quickAccess.ui is UIOrganizer<*> && quickAccess.ui.quickAccesses != null
        }
    }

    /**
     * Read from the entity on every read; every Organizer is a HasSwatch.
     */
    val swatch: Swatch?
        get() = entity.swatch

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
