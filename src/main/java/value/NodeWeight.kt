/*
 * An integer weight that is checked on construction to lie within 1 through 100.
 */
package value

data class NodeWeight(val weight: Int) {
    init {
        require(weight in 1..100)
    }

    companion object {
        fun default() = NodeWeight(10)
    }
}
