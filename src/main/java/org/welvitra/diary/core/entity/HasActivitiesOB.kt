/*
 * Requires models to hold activities as a single string instead of the keyed map of the FB
 * variant.
 */
package org.welvitra.diary.core.entity

interface HasActivitiesOB<T: Entity>: BaseModelOB<T> {
    var activities: String
}
