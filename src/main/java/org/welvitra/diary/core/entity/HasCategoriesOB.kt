/*
 * Requires models to hold categories as one string value rather than a keyed map.
 */
package org.welvitra.diary.core.entity

interface HasCategoriesOB<T: Entity>: BaseModelOB<T> {
    var categories: String
}
