/*
 * OB model that holds tags as one string, unlike the map in HasTagsFB.
 */
package org.welvitra.diary.core.entity

interface HasTagsOB<T: Entity>: BaseModelOB<T>{
    var tags: String
}
