package entity.support.ui

import entity.Area
import entity.Descriptor
import entity.Journey
import entity.Organizer
import entity.support.Item
import entity.support.UIItem

import ui.UIAttachment

import value.OrganizerViewConfigs

/**
 * Sealed base for journey UI models, where T keeps the concrete Journey subtype for entity. The
 * organizer-level fields are handed to UIOrganizer, while the journey-specific ones stay open so
 * subclasses can override them.
 */
sealed class UIJourney<T: Journey>(
        override val entity: T,
        open val areas: List<UIItem<Area>>,
        open val parents: List<UIItem<Journey>>,
        open val descriptors: List<UIItem<Descriptor>>,
        open val cover: UIJIFile?,
        open val description: String,
        open val order: Double, override val archived: Boolean, override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val attachments: List<UIAttachment>?, override val autoAddExclusions: List<Item<Organizer>>, override val viewConfigs: OrganizerViewConfigs
): UIOrganizer<T>(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs)
