/*
 * Requires models to hold notes as one string rather than a keyed map.
 */
package org.welvitra.diary.core.entity

interface HasNotesOB<T: Entity>: BaseModelOB<T> {
    var notes: String
}
