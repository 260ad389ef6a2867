/*
 * Requires models to hold a non-null, mutable description string.
 */
package org.welvitra.diary.core.entity

interface HasDescriptionOB<T: Entity>: BaseModelOB<T> {
    var description: String
}
