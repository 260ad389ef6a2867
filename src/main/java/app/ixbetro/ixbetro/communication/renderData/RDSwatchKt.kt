package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.Swatch
import presentation.communication.renderData.RDSwatch
import presentation.communication.renderData.toRD

/**
 * The render data classes here carry the program's RDSwatch; its color comes from the program's
 * converter.
 */
fun Swatch.toRD(): RDSwatch = RDSwatch(color.toRD())
