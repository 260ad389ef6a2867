/*
 * Entity record that pairs an id and metadata with an AidingInfo payload.
 */
package entity

import entity.support.Item
import entity.support.aiding.AidingInfo

data class Aiding(override val id: String,
                  override val metaData: EntityMetaData,
                  val info: AidingInfo) : Entity {
    /**
     * Returns the Entity default.
     */
    override val allOrganizers: List<Item<Organizer>> get() {
        return super.allOrganizers
    }
}
