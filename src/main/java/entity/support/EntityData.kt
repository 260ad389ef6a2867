package entity.support

import com.soywiz.klock.DateTime
import entity.Entity

/**
 * Entity data whose type argument must be an Entity subtype.
 */
interface EntityData<T : Entity> {
    var dateCreated: DateTime
    /**
     * Returns data bound to the same entity type T.
     */
    fun copy_(): EntityData<T>
}
