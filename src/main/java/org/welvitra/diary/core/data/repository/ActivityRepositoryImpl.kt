/*
 * Builds the Activity repository by overriding two members: the injected RepositoryHelper and
 * ActivityModel cast to EntityModel<Activity>.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.EntityModel

class ActivityRepositoryImpl(override val helper: RepositoryHelper<Activity>): ActivityRepository {
    /**
     * The type argument is erased at runtime, so only the EntityModel part of this cast is
     * checked.
     */
    override val model: EntityModel<Activity> = ActivityModel as EntityModel<Activity>
}
