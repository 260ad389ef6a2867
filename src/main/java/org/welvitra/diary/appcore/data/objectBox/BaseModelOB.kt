/*
 * Declares the fields every ObjectBox record here shares (numeric and string keys, creation and
 * change times, a sync-check flag, title, encryption flag, containers) plus toEntity, which turns
 * a record into its core Entity type T.
 */
package org.welvitra.diary.appcore.data.objectBox

interface BaseModelOB<T : org.welvitra.diary.core.entity.Entity> {

    var longId: Long
    var id: String
    var dateCreated: Long
    var dateLastChanged: Long
    var needCheckSync: Boolean
    var title: String
    var encryption: Boolean
    var containers: String

    fun toEntity(): T

}
