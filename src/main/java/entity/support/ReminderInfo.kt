package entity.support

import utils.appendWithDate

/**
 * Dated children share a parent, so adding the date keeps each id distinct.
 */
val ChildEntityId.uniqueId get() = when(this) {
    is ChildEntityId.Id -> this.id
    is ChildEntityId.OfDate -> appendWithDate(this.parent, this.date)
}
