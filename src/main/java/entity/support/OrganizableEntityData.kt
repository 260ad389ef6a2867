/*
 * Entity data that carries a mutable list of organizer references.
 */
package entity.support

import entity.Entity
import entity.Organizer

interface OrganizableEntityData<out T : Entity> : EntityData<T> {
    var organizers: List<Item<Organizer>>
}
