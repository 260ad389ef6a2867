/*
 * Requires models to hold people as one string rather than a keyed map.
 */
package org.welvitra.diary.core.entity

interface HasPeopleOB<T: Entity>: BaseModelOB<T> {
    var people: String
}
