/*
 * Render-side place data, either Managed (wrapping an RDUIPlace with its entry count) or
 * NotManaged, both carrying coordinates, name and address.
 */
package presentation.communication.renderData

sealed class RDUIPlaceInfo(open val latLgn: RDLatLgn,open val name: String,open val address: String){
    /**
     * The parameter order differs from the base class, so positional calls must pass name,
     * address, latLgn, then placeId.
     */
    data class NotManaged(override val name: String, override val address: String, override val latLgn: RDLatLgn, val placeId: String?) : RDUIPlaceInfo(latLgn,name,address)
    data class Managed(val place: RDUIPlace, override val latLgn: RDLatLgn, override val name: String, override val address: String, val entriesCount:Int):RDUIPlaceInfo(latLgn, name, address)
}
