/*
 * A single Realm record, keyed by the fixed id "favorites", that links to lists of Activity,
 * Progress, Category, Tag, Person and Place objects and also stores a change time and a
 * needCheckSync flag. Every stored field is read and written through its realmGet$/realmSet$ pair,
 * and the public getters and setters call those pairs, so Realm's proxy can send them to the
 * database for a managed object. Six HashMap fields sit beside the lists but are marked @Ignore,
 * so they live only in memory and are never written to Realm.
 */
package org.welvitra.diary.models;

import io.realm.FavoritesRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.HashMap;

@RealmClass
public class Favorites implements RealmModel, FavoritesRealmProxyInterface {
    /**
     * Primary key; the constructor always sets it to "favorites", so every instance built that way
     * maps to the same row.
     */
    @PrimaryKey
    public String id;
    /**
     * Stored change time; nothing in this class assigns it, so it stays 0 until a caller sets it.
     */
    public long dateLastChanged;
    public boolean needCheckSync;
    @Ignore
    public HashMap<String, Object> activities;
    @Ignore
    public HashMap<String, Object> progresses;
    @Ignore
    public HashMap<String, Object> categories;
    @Ignore
    public HashMap<String, Object> tags;
    @Ignore
    public HashMap<String, Object> people;
    @Ignore
    public HashMap<String, Object> places;
    /**
     * Persisted links to other Realm objects; each list is null on a fresh unmanaged instance
     * until its setter assigns one.
     */
    public RealmList<Activity> activitiesLocal;
    public RealmList<Progress> progressesLocal;
    public RealmList<Category> categoriesLocal;
    public RealmList<Tag> tagsLocal;
    public RealmList<Person> peopleLocal;
    public RealmList<Place> placesLocal;

    /**
     * Because every instance gets the same key, the Realm holds at most one Favorites row unless
     * setId later assigns a different id.
     */
    public Favorites() {
        setId("favorites");
    }

    public HashMap<String, Object> getProgresses() {
        return progresses;
    }

    public void setProgresses(HashMap<String, Object> progresses) {
        this.progresses = progresses;
    }

    public HashMap<String, Object> getCategories() {
        return categories;
    }

    public void setCategories(HashMap<String, Object> categories) {
        this.categories = categories;
    }

    public HashMap<String, Object> getTags() {
        return tags;
    }

    public void setTags(HashMap<String, Object> tags) {
        this.tags = tags;
    }

    public HashMap<String, Object> getPeople() {
        return people;
    }

    public void setPeople(HashMap<String, Object> people) {
        this.people = people;
    }

    /**
     * Stored-field getters and setters go through the realmGet$/realmSet$ pair rather than the
     * field, so a managed proxy can answer from the database; reading the public field on a
     * managed object bypasses that route.
     */
    public RealmList<Progress> getProgressesLocal() {
        return realmGet$progressesLocal();
    }

    public void setProgressesLocal(RealmList<Progress> progressesLocal) {
        realmSet$progressesLocal(progressesLocal);
    }

    public RealmList<Category> getCategoriesLocal() {
        return realmGet$categoriesLocal();
    }

    public void setCategoriesLocal(RealmList<Category> categoriesLocal) {
        realmSet$categoriesLocal(categoriesLocal);
    }

    public RealmList<Tag> getTagsLocal() {
        return realmGet$tagsLocal();
    }

    public void setTagsLocal(RealmList<Tag> tagsLocal) {
        realmSet$tagsLocal(tagsLocal);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public long getDateLastChanged() {
        return realmGet$dateLastChanged();
    }

    public void setDateLastChanged(long dateLastChanged) {
        realmSet$dateLastChanged(dateLastChanged);
    }

    public HashMap<String, Object> getActivities() {
        return activities;
    }

    public void setActivities(HashMap<String, Object> activities) {
        this.activities = activities;
    }

    public RealmList<Activity> getActivitiesLocal() {
        return realmGet$activitiesLocal();
    }

    public void setActivitiesLocal(RealmList<Activity> activitiesLocal) {
        realmSet$activitiesLocal(activitiesLocal);
    }

    public RealmList<Person> getPeopleLocal() {
        return realmGet$peopleLocal();
    }

    public void setPeopleLocal(RealmList<Person> peopleLocal) {
        realmSet$peopleLocal(peopleLocal);
    }

    public HashMap<String, Object> getPlaces() {
        return places;
    }

    public void setPlaces(HashMap<String, Object> places) {
        this.places = places;
    }

    public RealmList<Place> getPlacesLocal() {
        return realmGet$placesLocal();
    }

    public void setPlacesLocal(RealmList<Place> placesLocal) {
        realmSet$placesLocal(placesLocal);
    }

    /**
     * Same routing as the other stored fields; the flag is false on a new instance until it is
     * set.
     */
    public boolean isNeedCheckSync() {
        return realmGet$needCheckSync();
    }

    public void setNeedCheckSync(boolean needCheckSync) {
        realmSet$needCheckSync(needCheckSync);
    }

    /**
     * Plain-field accessors; on an unmanaged instance they are the only storage, while Realm's
     * proxy subclass overrides them for managed objects.
     */
    public long realmGet$dateLastChanged() {
        return dateLastChanged;
    }

    public String realmGet$id() {
        return id;
    }

    public boolean realmGet$needCheckSync() {
        return needCheckSync;
    }

    /**
     * The proxy interface requires the raw RealmList type, so the typed getters above rely on an
     * unchecked conversion back to RealmList<Activity> and the like.
     */
    public RealmList realmGet$activitiesLocal() {
        return activitiesLocal;
    }

    public RealmList realmGet$progressesLocal() {
        return progressesLocal;
    }

    public RealmList realmGet$categoriesLocal() {
        return categoriesLocal;
    }

    public void realmSet$dateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$needCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    public void realmSet$activitiesLocal(RealmList activitiesLocal) {
        this.activitiesLocal = activitiesLocal;
    }

    public void realmSet$progressesLocal(RealmList progressesLocal) {
        this.progressesLocal = progressesLocal;
    }

    public void realmSet$categoriesLocal(RealmList categoriesLocal) {
        this.categoriesLocal = categoriesLocal;
    }

    public RealmList realmGet$peopleLocal() {
        return peopleLocal;
    }

    public void realmSet$peopleLocal(RealmList peopleLocal) {
        this.peopleLocal = peopleLocal;
    }

    public RealmList realmGet$tagsLocal() {
        return tagsLocal;
    }

    public void realmSet$tagsLocal(RealmList tagsLocal) {
        this.tagsLocal = tagsLocal;
    }

    public RealmList realmGet$placesLocal() {
        return placesLocal;
    }

    public void realmSet$placesLocal(RealmList placesLocal) {
        this.placesLocal = placesLocal;
    }
}
