/*
 * Marks an entity that can reference one template by nullable ID.
 */
package org.welvitra.diary.core.entity

interface TemplateContainer : Entity {
    var template: ID?
}
