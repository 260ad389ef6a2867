/*
 * Groups a collection either by a property id or by completable state.
 */
package value

sealed class CollectionGroupOption {
    data class Property(val propertyId: String) : CollectionGroupOption()
    data object CompletableState : CollectionGroupOption()
}
