/*
 * Adds an archived flag to a base ObjectBox record that converts to entity T.
 */
package org.welvitra.diary.appcore.data.objectBox

interface ArchivableOB<T : org.welvitra.diary.core.entity.Entity> : BaseModelOB<T> {
    var archived: Boolean
}
