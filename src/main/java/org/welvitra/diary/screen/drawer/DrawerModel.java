/*
 * Keeps a Realm instance opened at construction. On setup() it queries the favorite-flagged
 * Category, Tag, Person, Activity and Progress records and pushes each result set into its own
 * PublishSubject for a presenter to consume. It also counts Entry records on demand. A
 * PublishSubject does not replay, so subscribers must be attached before setup() runs. clear()
 * closes the Realm, after which setup() emits nothing and the count reads 0.
 */
package org.welvitra.diary.screen.drawer;

import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmResults;

import org.welvitra.diary.models.Activity;
import org.welvitra.diary.models.Category;
import org.welvitra.diary.models.Entry;
import org.welvitra.diary.models.Person;
import org.welvitra.diary.models.Progress;
import org.welvitra.diary.models.Tag;
import org.welvitra.diary.screen.base.mvp.BaseModel;

public class DrawerModel extends BaseModel {
    Realm realm;
    PublishSubject<RealmResults<Category>> categoriesSubject;
    PublishSubject<RealmResults<Progress>> progressesSubject;
    PublishSubject<RealmResults<Tag>> tagsSubject;
    PublishSubject<RealmResults<Person>> peopleSubject;
    PublishSubject<RealmResults<Activity>> activitiesSubject;


    public DrawerModel() {
        // Opened here and kept until clear(); every query below uses this one instance.
        realm = Realm.getDefaultInstance();
        categoriesSubject = PublishSubject.create();
        progressesSubject = PublishSubject.create();
        tagsSubject = PublishSubject.create();
        peopleSubject = PublishSubject.create();
        activitiesSubject = PublishSubject.create();
    }

    /**
     * Each call emits once per subject, synchronously on the caller's thread; anything emitted
     * before a consumer subscribes is lost.
     */
    public void setup() {
        if (!realm.isClosed()) {
            categoriesSubject.onNext(realm.where(Category.class).equalTo("favorite", true).findAll());
            tagsSubject.onNext(realm.where(Tag.class).equalTo("favorite", true).findAll());
            peopleSubject.onNext(realm.where(Person.class).equalTo("favorite", true).findAll());
            activitiesSubject.onNext(realm.where(Activity.class).equalTo("favorite", true).findAll());
            progressesSubject.onNext(realm.where(Progress.class).equalTo("favorite", true).findAll());

        }
    }


    public long getEntriesCount() {
        // Guards against use after clear() and returns 0 instead of querying a closed Realm.
        if (!realm.isClosed()) {
            return realm.where(Entry.class).count();
        }
        return 0;
    }

    public PublishSubject<RealmResults<Category>> onGotFavoriteCategories() {
        return categoriesSubject;
    }

    public PublishSubject<RealmResults<Progress>> onGotFavoriteProgresses() {
        return progressesSubject;
    }

    public PublishSubject<RealmResults<Tag>> onGotFavoriteTags() {
        return tagsSubject;
    }

    public PublishSubject<RealmResults<Person>> onGotFavoritePeople() {
        return peopleSubject;
    }

    public PublishSubject<RealmResults<Activity>> onGotFavoriteActivities() {
        return activitiesSubject;
    }

    @Override
    public void clear() {
        realm.close();
    }
}
