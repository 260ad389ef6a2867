/*
 * Maps component-layer UIPlaceInfo values to render data, converting coordinates and the wrapped
 * place through their own conversion functions.
 */
@file:JvmName("RDUIPlaceInfoKt")

package presentation.communication.renderData

import component.UIPlaceInfo

fun UIPlaceInfo.NotManaged.toRDNotManaged(): RDUIPlaceInfo.NotManaged {
    return RDUIPlaceInfo.NotManaged(name = name, address = address, latLgn = this.latLgn.toRD(), placeId = this.placeId)
}
fun component.UIPlaceInfo.toRD(): RDUIPlaceInfo {
  // The when has no else branch, so any new UIPlaceInfo subtype needs its own branch here before
  // this compiles.
  return when(this){
      is UIPlaceInfo.Managed -> RDUIPlaceInfo.Managed(place.toRDUIPlace(),latLgn.toRD(),name,address,entriesCount)
      is UIPlaceInfo.NotManaged -> this.toRDNotManaged()
  }
}
