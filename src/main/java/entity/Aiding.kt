package entity

import entity.support.Item
import entity.support.aiding.AidingInfo

data class Aiding(override val id: String,
                  override val metaData: EntityMetaData,
                  val info: AidingInfo) : Entity {
    /**
     * Delegates to the inherited default without change.
     */
    override fun getAllOrganizers(): List<Item<Organizer>> {
        return super.getAllOrganizers()
    }
}
