/*
 * Requires models to expose a non-null, mutable description string.
 */
package org.welvitra.diary.core.entity

interface HasDescriptionFB<T: Entity>: BaseModelFB<T> {
    var description: String
}
