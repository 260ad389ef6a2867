/*
 * Common contract for Realm model objects: a string id and title, creation and last-change times
 * as longs, a HashMap form through toMap, a sync-check flag, and factory and copy methods that
 * return BaseModel.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmModel;

import java.util.HashMap;

public interface BaseModel extends RealmModel {
    String getId();
    void setId(String id);
    String getTitle();
    void setTitle(String title);
    BaseModel createNewInstantWithTitle(String title);
    HashMap<String, Object> toMap();
    long getDateCreated();
    void setDateCreated(long time);
    long getDateLastChanged();
    void setDateLastChanged(long time);
    String getFirebaseLocation();
    String getLocalItemsFieldName();
    boolean isNeedCheckSync();
    void setNeedCheckSync(boolean b);
    BaseModel cloneWithPrimitiveFields();
    BaseModel create(boolean serverTimestamp, String id);
}
