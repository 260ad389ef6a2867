/*
 * Declares Realm accessor pairs for a favorites record. It holds to-many RealmList links to
 * activities, categories, places, tags, people and progresses, plus an id, a last-changed time and
 * a needCheckSync flag.
 */
package io.realm;

import org.welvitra.diary.models.Activity;
import org.welvitra.diary.models.Category;
import org.welvitra.diary.models.Person;
import org.welvitra.diary.models.Place;
import org.welvitra.diary.models.Progress;
import org.welvitra.diary.models.Tag;

public interface FavoritesRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Each list setter replaces the whole list. A RealmList of Realm objects holds links to
     * records stored in their own tables, not copies, so the same Activity can also sit in entry
     * lists.
     */
    public RealmList<Activity> realmGet$activitiesLocal();
    public void realmSet$activitiesLocal(RealmList<Activity> value);
    public RealmList<Category> realmGet$categoriesLocal();
    public void realmSet$categoriesLocal(RealmList<Category> value);
    public RealmList<Place> realmGet$placesLocal();
    public void realmSet$placesLocal(RealmList<Place> value);
    public RealmList<Tag> realmGet$tagsLocal();
    public void realmSet$tagsLocal(RealmList<Tag> value);
    public RealmList<Person> realmGet$peopleLocal();
    public void realmSet$peopleLocal(RealmList<Person> value);
    public RealmList<Progress> realmGet$progressesLocal();
    public void realmSet$progressesLocal(RealmList<Progress> value);
    public long realmGet$dateLastChanged();
    public void realmSet$dateLastChanged(long value);
    public boolean realmGet$needCheckSync();
    public void realmSet$needCheckSync(boolean value);
}
