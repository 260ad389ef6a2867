/*
 * Singleton model for Template entities, overriding schema with 1.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Template

data object TemplateModel : EntityModel<Template>() {
    override val schema: Int = 1
}
