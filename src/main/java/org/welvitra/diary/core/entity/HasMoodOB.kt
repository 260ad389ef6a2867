/*
 * Pairs feels stored as one string with a nullable integer mood on each model.
 */
package org.welvitra.diary.core.entity

interface HasMoodOB<T: Entity>: BaseModelOB<T> {
    var feels: String
    var mood: Int?
}
