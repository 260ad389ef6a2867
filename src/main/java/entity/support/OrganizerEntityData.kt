/*
 * Organizer data that adds nullable view settings and a list of auto-add exclusions.
 */
package entity.support

import entity.Organizer

import value.OrganizerViewConfigs

interface OrganizerEntityData<out T : Organizer> : HasSwatchEntityData<T>, HasAttachmentsEntityData<T> {
    var viewConfigs: OrganizerViewConfigs?
    var autoAddExclusions: List<Item<Organizer>>
}
