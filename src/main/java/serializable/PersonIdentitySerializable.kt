/*
 * Stores a PersonIdentity as an integer type code plus an optional person string, converts it
 * back, and encodes it through the shared JSON component. Code 0 stands for Me and code 1 for
 * Other.
 */
package serializable

import entity.support.PersonIdentity
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class PersonIdentitySerializable(
        val type: Int,
        val person: String? = null
) {

    fun toPersonIdentity(): PersonIdentity {
        return when (type) {
            0 -> PersonIdentity.Me
            // Type 1 needs a person; if person is null, the `!!` throws a NullPointerException.
            1 -> PersonIdentity.Other(person!!)
            else -> throw IllegalArgumentException("PersonIdentitySerializable toPersonIdentity with type $type")
        }
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }


}
