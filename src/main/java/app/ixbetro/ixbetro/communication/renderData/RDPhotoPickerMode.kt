/*
 * Render-data picker mode, Single or Multiple, each with className matching its name.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDPhotoPickerMode(val className: String) {
    object Single: RDPhotoPickerMode("Single")
    object Multiple: RDPhotoPickerMode("Multiple")
}
