package presentation.communication.renderData

import entity.support.Size

/**
 * Copies width and height unchanged; nothing is scaled or validated here.
 */
fun Size.toRD(): RDSize {
    return RDSize(width = width, height = height)
}
