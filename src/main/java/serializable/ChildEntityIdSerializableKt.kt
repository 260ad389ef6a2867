/*
 * Maps each id variant to a tagged record: Id becomes tag 0, and OfDate becomes tag 1.
 */
package serializable

import entity.support.ChildEntityId

fun ChildEntityId.toSerializable(): ChildEntityIdSerializable = when (this) {
    is ChildEntityId.Id -> ChildEntityIdSerializable(type = 0, id = id)
    is ChildEntityId.OfDate -> ChildEntityIdSerializable(type = 1, parent = parent, date = date.toSerializable())
}
