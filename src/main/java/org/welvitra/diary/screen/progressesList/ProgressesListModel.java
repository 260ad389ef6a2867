/*
 * Queries all Progress records from the default Realm asynchronously and closes that Realm in
 * clear.
 */
package org.welvitra.diary.screen.progressesList;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import org.welvitra.diary.models.Progress;
import org.welvitra.diary.screen.base.mvp.BaseModel;

public class ProgressesListModel extends BaseModel {

    int collectionOption, sort;
    /**
     * Opened at construction; clear closes it, which also invalidates the list returned by
     * getProgressesList.
     */
    Realm realm = Realm.getDefaultInstance();

    public ProgressesListModel(int collectionOption, int sort) {
        this.collectionOption = collectionOption;
        this.sort = sort;
    }

    public OrderedRealmCollection<Progress> getProgressesList() {
        return realm.where(Progress.class).findAllAsync();
    }


    @Override
    public void clear() {
        realm.close();
    }
}
