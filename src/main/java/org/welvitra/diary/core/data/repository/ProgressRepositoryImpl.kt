/*
 * Concrete Progress repository whose only members are the injected helper and ProgressModel, cast
 * to EntityModel<Progress>, which together fill the Repository contract's overrides.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ProgressModel

class ProgressRepositoryImpl(override val helper: RepositoryHelper<Progress>) : ProgressRepository {
    override val model: EntityModel<Progress> = ProgressModel as EntityModel<Progress>

}
