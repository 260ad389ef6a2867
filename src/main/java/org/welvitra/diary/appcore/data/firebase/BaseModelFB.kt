/*
 * Common contract for Firebase-side models: identity, timestamps, title and an encryption flag,
 * plus conversion to the entity T and to a map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.appcore.business.encryption.Decryptor
import org.welvitra.diary.core.entity.Entity

interface BaseModelFB<T : Entity> {
    val modelType: String

    var id: String

    var dateCreated: Long

    var dateLastChanged: Long

    var title: String

    var encryption: Boolean

    fun toEntity(decryptor: Decryptor): T

    fun toMap(): HashMap<String, Any>
}
