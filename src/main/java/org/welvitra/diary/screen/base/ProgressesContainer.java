/*
 * Model holding progress items as a string-keyed HashMap and an ordered Realm collection, changed
 * through addRealmProgress and removeRealmProgress.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.models.Progress;

public interface ProgressesContainer extends BaseModel {
    HashMap<String, Object> getProgresses();
    void setProgresses(HashMap<String, Object> progresses) ;
    OrderedRealmCollection<Progress> getProgressesLocal();
    void addRealmProgress(Progress progress);
    void removeRealmProgress(Progress progress);
}
