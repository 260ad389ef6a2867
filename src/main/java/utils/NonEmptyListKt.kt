/*
 * Builds a NonEmptyList by passing the first element as head and the rest as a spread array, which
 * is why T must be reified. On empty input the vararg builder throws from first(), while the List
 * conversions either throw IllegalArgumentException or return null.
 */
package utils

inline fun <reified T> nonEmptyListOf(vararg elements: T): NonEmptyList<T> {
    val head = elements.first()
    val tail = elements.drop(1)
    return NonEmptyList.of(head, *tail.toTypedArray())
}

inline fun <reified T> List<T>.toNonEmptyList(): NonEmptyList<T> {
    if (this.isEmpty()) {
        throw IllegalArgumentException("List is empty")
    }
    val head = this.first()
    val tail = this.drop(1)
    return NonEmptyList.of(head, *tail.toTypedArray())
}

inline fun <reified T> List<T>.toNonEmptyListOrNull(): NonEmptyList<T>? {
    if (this.isEmpty()) {
        return null
    }
    val head = this.first()
    val tail = this.drop(1)
    return NonEmptyList.of(head, *tail.toTypedArray())
}
