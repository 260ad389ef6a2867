/*
 * Requires models to carry a mutable, non-null Double order value, matching the FB contract.
 */
package org.welvitra.diary.core.entity

interface HasOrderOB<T: Entity>: BaseModelOB<T> {
    var order: Double
}
