/*
 * Lists the three place picker modes as render-data singletons.
 */
package presentation.communication.renderData

sealed class RDPlacePickerMode {
    object Browsing : RDPlacePickerMode()
    object DefaultSearch : RDPlacePickerMode()
    object GoogleSearch : RDPlacePickerMode()
}
