/*
 * Model holding activities in two forms, a string-keyed HashMap and an ordered Realm collection,
 * which the add and remove methods change.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.models.Activity;

public interface ActivitiesContainer extends BaseModel {
    HashMap<String, Object> getActivities();
    void setActivities(HashMap<String, Object> activities) ;
    OrderedRealmCollection<Activity> getActivitiesLocal();
    void addRealmActivity(Activity activity);
    void removeRealmActivity(Activity activity);
}
