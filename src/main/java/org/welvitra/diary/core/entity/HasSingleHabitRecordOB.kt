/*
 * Requires models to hold habitRecords as a single mutable string.
 */
package org.welvitra.diary.core.entity

interface HasSingleHabitRecordOB<T: Entity>: BaseModelOB<T> {
    var habitRecords: String
}
