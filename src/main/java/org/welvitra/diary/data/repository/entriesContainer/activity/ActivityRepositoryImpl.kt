/*
 * Implements ActivityRepository by supplying only the injected helper and the Activity class
 * token, so every other member must come from bodies in the parent interfaces.
 */
package org.welvitra.diary.data.repository.entriesContainer.activity

import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.models.Activity

class ActivityRepositoryImpl (override val helper: RepositoryHelper): ActivityRepository {

    override val clazz: Class<Activity> = Activity::class.java

}
