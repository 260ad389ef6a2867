/*
 * A place record built on the shared entity, detail and coordinate interfaces, with defaults on
 * every field so a Place can be made with no arguments.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasLatLgn
import org.welvitra.diary.core.entity.LatLgn
import org.joda.time.DateTime

data class Place(
    override var id: String = "empty",
    override var dateCreated: DateTime = DateTime(),
    override var dateLastChanged: DateTime = DateTime(),
    override var title: String = "",
    override var encryption: Boolean = false,
    override var favorite: Boolean = false,
    override var latLgn: LatLgn = LatLgn(0.0, 0.0),
    var type: Int = -1,
    var placeId: String? = null,
    var address: String = "",
    var acquainted: Boolean = false
) : Entity, DetailItem,  HasLatLgn {
    /**
     * A data-class copy is shallow, so the clone shares the same latLgn and DateTime objects as
     * the original.
     */
    override fun clone(): Place {
        return copy()
    }

    companion object {
        /**
         * Values for type; the default of -1 matches neither.
         */
        const val TYPE_ADDRESS = 0
        const val TYPE_POI = 1
    }
}
