/*
 * Models Area as an organizer at schema number 1 with an empty parent list, so no organizer sits
 * above it.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Area
import entity.Organizer

data object AreaModel : EntityModel<Area>(), OrganizerModel<Area> {
    override val schema: Int = 1
    override val parentOrganizers: List<EntityModel<Organizer>>
        get() = emptyList()
}
