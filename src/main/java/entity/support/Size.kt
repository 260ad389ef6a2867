package entity.support

/**
 * Pixel dimensions of an image or video; both must be positive.
 */
data class Size(val width: Int, val height: Int) {
    init {
        require(width > 0 && height > 0) { "Size must be positive: ${width}x$height" }
    }

    /**
     * width / height
     */
    val ratio: Float
        get() = width.toFloat() / height.toFloat()
}
