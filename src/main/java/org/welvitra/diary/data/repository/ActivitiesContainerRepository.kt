/*
 * Gives container repositories default methods that link or unlink an activity by id. Lookup and
 * persistence are left to the helper, and these methods supply only the mutation.
 */
package org.welvitra.diary.data.repository

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.models.Activity
import org.welvitra.diary.screen.base.ActivitiesContainer

interface ActivitiesContainerRepository<T: ActivitiesContainer>: Repository<T> {
    /**
     * Both ids are wrapped as Items, and realm is passed through unchanged. The lambda receives
     * the resolved container and activity.
     */
    fun addActivity(containerId: String, activityId: String, realm: Realm?): Completable {
        return helper.doAddItemToContainer(containerId.toItem(), Item.activity(activityId), realm) { container: ActivitiesContainer, activity: Activity ->
            container.addRealmActivity(activity)
        }
    }

    /**
     * Mirrors addActivity, but applies removeRealmActivity instead.
     */
    fun removeActivity(containerId: String, activityId: String, realm: Realm?): Completable {
        return helper.doRemoveItemFromContainer(containerId.toItem(), Item.activity(activityId), realm) { container: ActivitiesContainer, activity: Activity ->
            container.removeRealmActivity(activity)
        }
    }
}
