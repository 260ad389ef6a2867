/*
 * Adds an archived flag to FB models that convert into T.
 */
package org.welvitra.diary.core.entity

interface ArchivableFB<T: Entity>: BaseModelFB<T> {
    var archived: Boolean
}
