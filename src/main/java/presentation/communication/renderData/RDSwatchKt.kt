/*
 * Converts swatches between core and render form, mapping only the color.
 */
package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.Swatch

internal fun Swatch.toRD() = RDSwatch(this.color.toRD())
internal fun RDSwatch.toCore() = Swatch(this.color.toCore())
