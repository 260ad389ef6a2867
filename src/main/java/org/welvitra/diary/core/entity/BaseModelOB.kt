/*
 * Describes a model that rebuilds entity T without a decryptor.
 */
package org.welvitra.diary.core.entity

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.extensionFunction.model

interface BaseModelOB<T: Entity>{
    var id: String
    var dateCreated: Long
    var dateLastChanged: Long
    var encryption: Boolean
    var title: String
    var needCheckSync: Boolean
    var containers: String
    var longId: Long
    fun toEntity(): T
    /**
     * The default converts anew on each call, then wraps the entity with the model() extension.
     */
    fun getModel(): EntityModel<T> = toEntity().model()
}
