/*
 * Supplies FeelRepository with its injected helper and the Feel model object, so every other
 * member it offers must come from defaults in NewRepository.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.FeelModel

class FeelRepositoryImpl(override val helper: RepositoryHelper<Feel>) : FeelRepository {
    /**
     * Only the EntityModel part of this cast is checked when it runs, because the Feel type
     * argument is erased.
     */
    override val model: EntityModel<Feel> = FeelModel as EntityModel<Feel>
}
