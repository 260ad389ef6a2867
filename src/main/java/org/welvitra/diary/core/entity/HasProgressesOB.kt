/*
 * Requires models to hold progresses as one string rather than a keyed map.
 */
package org.welvitra.diary.core.entity

interface HasProgressesOB<T: Entity>: BaseModelOB<T>{
    var progresses: String
}
