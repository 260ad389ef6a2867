/*
 * Requires models to hold noteItems as a single mutable string.
 */
package org.welvitra.diary.core.entity

interface HasSingleNoteItemOB<T: Entity>: BaseModelOB<T> {
    var noteItems: String
}
