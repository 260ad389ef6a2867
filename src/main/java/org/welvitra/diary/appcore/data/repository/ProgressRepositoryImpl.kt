/*
 * Builds the Progress repository by giving the ProgressRepository interface the helper passed to
 * its constructor and the ProgressModel object as its entity model.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ProgressModel

class ProgressRepositoryImpl(override val helper: RepositoryHelper<Progress>): ProgressRepository {
    /**
     * At runtime the cast checks only the erased EntityModel type, so the Progress type argument
     * is not verified.
     */
    override val model: EntityModel<Progress> = ProgressModel as EntityModel<Progress>
}
