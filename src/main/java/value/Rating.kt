/*
 * Ten-point rating that throws on construction when outside 0 through 10.
 */
package value

data class Rating(val base10Value: Double) {
    init {
        require(base10Value in 0.0..10.0) {
            "Rating value must be between 0 and 10"
        }
    }
}
