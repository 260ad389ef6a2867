/*
 * Requires models to hold entries as one string rather than a keyed map.
 */
package org.welvitra.diary.core.entity

interface HasEntriesOB<T: Entity>: BaseModelOB<T> {
    var entries: String
}
