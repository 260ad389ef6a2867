/*
 * Describes a model that flattens itself to a map and, given a Decryptor, rebuilds entity T.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

import org.welvitra.diary.core.data.Decryptor

interface BaseModelFB <T: Entity> {
    val modelType: String

    var id: String
    var dateCreated: Long
    var dateLastChanged: Long
    var encryption: Boolean
    /**
     * Non-null, as in BaseModelOB.
     */
    var title: String

    fun toMap(): HashMap<String, Any?>
    /**
     * Needs a Decryptor, unlike BaseModelOB.toEntity.
     */
    fun toEntity(decryptor: Decryptor): T
}
