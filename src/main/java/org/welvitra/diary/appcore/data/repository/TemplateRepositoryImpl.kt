/*
 * Implements TemplateRepository with a RepositoryHelper for Template passed in by the caller, and
 * exposes TemplateModel as the entity model.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TemplateModel

class TemplateRepositoryImpl(override val helper: RepositoryHelper<Template>) : TemplateRepository {
    /**
     * The cast lets TemplateModel fill the Template-typed model property.
     */
    override val model: EntityModel<Template> = TemplateModel as EntityModel<Template>
}
