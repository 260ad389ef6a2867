/*
 * Closed set of three singleton modes: browsing, default search and Google search.
 */
package business.data

sealed class PlacePickerMode {
    object Browsing: PlacePickerMode()
    object DefaultSearch: PlacePickerMode()
    object GoogleSearch: PlacePickerMode()
}
