/*
 * Supplies the Template repository with a helper passed in by the caller and with the
 * TemplateModel entity model.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.core.entity.Template

class TemplateRepositoryImpl(override val helper: RepositoryHelper<Template>): TemplateRepository {

    /**
     * The cast gives TemplateModel the EntityModel<Template> type that the overridden property
     * declares.
     */
    override val model: EntityModel<Template> = TemplateModel as EntityModel<Template>
}
