/*
 * Builds the serializable form, passing both strings through unchanged.
 */
package serializable

import value.CollectionItemId

fun CollectionItemId.toSerializable(): CollectionItemIdSerializable {
    return CollectionItemIdSerializable(collection, item)
}
