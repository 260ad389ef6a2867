/*
 * Narrows getActivitiesLocal so it returns a RealmList rather than any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.Activity;

public interface RealmActivitiesContainer extends ActivitiesContainer {
    RealmList<Activity> getActivitiesLocal();
}
