/*
 * Requires models to carry a mutable, non-null Double order value.
 */
package org.welvitra.diary.core.entity

interface HasOrderFB<T: Entity>: BaseModelFB<T> {
    var order: Double
}
