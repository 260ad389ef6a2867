/*
 * Binds the Feel repository contract to a helper the caller passes in and to FeelModel, cast to
 * EntityModel<Feel>.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.FeelModel

class FeelRepositoryImpl(override val helper: RepositoryHelper<Feel>): FeelRepository {

    override val model: EntityModel<Feel> = FeelModel as EntityModel<Feel>

}
