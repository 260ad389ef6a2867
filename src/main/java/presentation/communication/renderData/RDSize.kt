package presentation.communication.renderData

/**
 * Width and height as sent to Flutter, copied from Size.
 */
data class RDSize(val width: Int, val height: Int)
