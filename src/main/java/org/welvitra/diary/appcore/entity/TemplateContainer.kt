/*
 * An entity that carries a nullable template string.
 */
package org.welvitra.diary.appcore.entity

interface TemplateContainer: Entity {
    var template: String?
}
