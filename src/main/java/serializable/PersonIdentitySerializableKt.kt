/*
 * Encodes a PersonIdentity for serialization: Me becomes type 0 with no person, and Other becomes
 * type 1 carrying its person.
 */
@file:JvmName("PersonIdentitySerializableKt")

package serializable

import entity.support.PersonIdentity

fun PersonIdentity.toSerializable(): PersonIdentitySerializable {
    return when (this) {
        PersonIdentity.Me -> PersonIdentitySerializable(0)

        is PersonIdentity.Other -> PersonIdentitySerializable(1, person)
    }
}
