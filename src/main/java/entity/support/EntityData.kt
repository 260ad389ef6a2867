package entity.support

import com.soywiz.klock.DateTime
import entity.Entity

/**
 * Entity data whose type argument must be an Entity subtype. T is only given out (copy_), so the
 * data of a subtype serves where data of its supertype is expected.
 */
interface EntityData<out T : Entity> {
    var dateCreated: DateTime
    /**
     * Returns data bound to the same entity type T.
     */
    fun copy_(): EntityData<T>
}
