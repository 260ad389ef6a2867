/*
 * Requires models to hold habits as a single mutable string.
 */
package org.welvitra.diary.core.entity

interface HasSingleHabitOB<T: Entity>: BaseModelOB<T> {
    var habits: String
}
