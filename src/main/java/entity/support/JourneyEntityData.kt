/*
 * Bundles organizer, ordering, cover, archiving, description and title capabilities for journey
 * data, adding area strings, descriptor items and parent journey items.
 */
package entity.support

import entity.Descriptor
import entity.Journey

interface JourneyEntityData<out T: Journey>: OrganizerEntityData<T>, OrderableEntityData<T>, HasCoverEntityData<T>, ArchivableEntityData<T>, HasDescriptionEntityData<T>, HasTitleEntityData<T> {
    var areas: List<String>
    var descriptors: List<Item<Descriptor>>
    var parents: List<Item<Journey>>
    override var title: String
}
