/*
 * Mutable data shape of a thread entity, joining organizer, ordering, cover, archiving and
 * description data with title, descriptors, areas and parent threads.
 */
package entity.support

import entity.Descriptor
import entity.Journey as Thread

interface ThreadEntityData<out T : Thread> : OrganizerEntityData<T>,
        OrderableEntityData<T>,
        HasCoverEntityData<T>,
        ArchivableEntityData<T>,
        HasDescriptionEntityData<T> {
    var title: String
    var descriptors: List<Item<Descriptor>>
    var areas: List<String>
    var parents: List<Item<Thread>>
}
