/*
 * Adds an archived flag to OB models that convert into T.
 */
package org.welvitra.diary.core.entity

interface ArchivableOB<T: Entity>: BaseModelOB<T> {
    var archived: Boolean
}
