package data

/**
 * Averages the fractions, returning null for an empty list.
 */
fun List<Percentage>.average(): Percentage? {
    if (isEmpty()) return null
    return this.map { it.base1Double }.average()
            .let { Percentage(it) }
}
