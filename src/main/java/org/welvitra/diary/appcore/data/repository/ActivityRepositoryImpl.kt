/*
 * Implements ActivityRepository with the injected helper and ActivityModel as its entity model.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.EntityModel

class ActivityRepositoryImpl(override val helper: RepositoryHelper<Activity>) : ActivityRepository {
    /**
     * At runtime this cast checks only EntityModel, because the Activity type argument is erased.
     */
    override val model: EntityModel<Activity> =
            ActivityModel as EntityModel<Activity>
}
