/*
 * Maps each Template subclass to its TemplateType through an exhaustive when.
 */
package entity

import org.welvitra.diary.appcore.entity.support.TemplateType

val Template.type: TemplateType
get() = when (this) {
    is Template.Entry -> TemplateType.Entry
    is Template.Whiteboard -> TemplateType.Whiteboard
}
