/*
 * Sealed hierarchy with exactly two place variants; each data subclass overrides latLgn, name and
 * address and passes them up to the base constructor, so a when over it is exhaustive.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIPlaceInfo(open val latLgn: RDLatLgn, open val name: String, open val address: String){
    data class NotManaged(
        override val name: String,
        override val address: String,
        override val latLgn: RDLatLgn,
        val placeId: String?
    ): RDUIPlaceInfo(latLgn, name, address)

    data class Managed(
        val place: RDUIPlace,
        override val latLgn: RDLatLgn,
        override val name: String,
        override val address: String,
        val entriesCount: Int
    ): RDUIPlaceInfo(latLgn, name, address)
}
