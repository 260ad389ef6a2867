/*
 * Gives an OB model for entity T one mutable templates string.
 */
package org.welvitra.diary.core.entity

interface HasSingleTemplateOB<T: Entity>: BaseModelOB<T>{
    var templates: String
}
