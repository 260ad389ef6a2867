package io.realm;

import org.welvitra.diary.models.Activity;
import org.welvitra.diary.models.Category;
import org.welvitra.diary.models.Person;
import org.welvitra.diary.models.Photo;
import org.welvitra.diary.models.Place;
import org.welvitra.diary.models.Progress;
import org.welvitra.diary.models.Tag;
import org.welvitra.diary.models.Template;
import org.welvitra.diary.models.TodoSection;

public interface EntryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    /**
     * Latitude and longitude are primitive doubles, so an entry whose position was never set reads
     * 0.0 rather than null.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$swatches();
    public void realmSet$swatches(String value);
    public RealmList<Photo> realmGet$photosLocal();
    public void realmSet$photosLocal(RealmList<Photo> value);
    public RealmList<Tag> realmGet$tagsLocal();
    public void realmSet$tagsLocal(RealmList<Tag> value);
    public RealmList<Activity> realmGet$activitiesLocal();
    public void realmSet$activitiesLocal(RealmList<Activity> value);
    /**
     * The place is held three ways: as this String, as the single placeLocal object link, and in
     * the placesLocal list. Each is a separate field with its own setter.
     */
    public String realmGet$place();
    public void realmSet$place(String value);
    public Place realmGet$placeLocal();
    public void realmSet$placeLocal(Place value);
    public RealmList<Person> realmGet$peopleLocal();
    public void realmSet$peopleLocal(RealmList<Person> value);
    /**
     * Getter only: these are filled from each Template's entriesLocal list, so an entry joins a
     * template by being added to that list.
     */
    public RealmResults<Template> realmGet$templatesLocal();
    public RealmList<Category> realmGet$categoriesLocal();
    public void realmSet$categoriesLocal(RealmList<Category> value);
    public RealmList<TodoSection> realmGet$todoSectionsLocal();
    public void realmSet$todoSectionsLocal(RealmList<TodoSection> value);
    public RealmList<Progress> realmGet$progressesLocal();
    public void realmSet$progressesLocal(RealmList<Progress> value);
    public RealmList<Place> realmGet$placesLocal();
    public void realmSet$placesLocal(RealmList<Place> value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public boolean realmGet$needCheckSync();
    public void realmSet$needCheckSync(boolean value);
    public long realmGet$dateCreated();
    public void realmSet$dateCreated(long value);
    public long realmGet$dateLastChanged();
    public void realmSet$dateLastChanged(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
}
