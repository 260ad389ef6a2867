/*
 * Entry is a diary entry model that Realm persists and that is also turned into a Firebase map.
 * Scalar fields such as title, text, dates, coordinates and swatches are stored by Realm. The
 * RealmList relation fields hold linked tags, categories, people and similar items, and the
 * @Exclude annotation keeps Firebase's mapper from reading them. A parallel set of HashMap fields
 * marked @Ignore is kept out of Realm and is what toMap sends to Firebase. Every public getter and
 * setter goes through a realmGet$ or realmSet$ accessor, which in this class reads or writes the
 * field directly. The templates relation is owned by Template.entriesLocal and is only read back
 * here through a backlink.
 */
package org.welvitra.diary.models;

import android.support.annotation.Nullable;

import com.google.firebase.database.Exclude;

import io.realm.EntryRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

import org.welvitra.diary.data.ItemAlreadyAddedException;
import org.welvitra.diary.screen.base.BaseModel;
import org.welvitra.diary.screen.base.HasSwatches;
import org.welvitra.diary.screen.base.HasType;
import org.welvitra.diary.screen.base.RealmActivitiesContainer;
import org.welvitra.diary.screen.base.RealmCategoriesContainer;
import org.welvitra.diary.screen.base.RealmPeopleContainer;
import org.welvitra.diary.screen.base.RealmPhotosContainer;
import org.welvitra.diary.screen.base.RealmPlacesContainer;
import org.welvitra.diary.screen.base.RealmProgressesContainer;
import org.welvitra.diary.screen.base.RealmTagsContainer;
import org.welvitra.diary.screen.base.RealmTodoSectionsContainer;
import org.welvitra.diary.screen.base.SingleTodoSectionContainer;
import org.welvitra.diary.screen.base.TemplatesContainer;

/**
 * Each interface adds one group of members: the add/remove pairs for one relation type, the
 * HashMap accessors for one Firebase field, or the shared factory, id, type, date and sync
 * members.
 */
@RealmClass
public class Entry implements EntryRealmProxyInterface, BaseModel, HasSwatches, HasType, RealmProgressesContainer, RealmTagsContainer, RealmCategoriesContainer,
        RealmPeopleContainer, RealmActivitiesContainer, RealmPhotosContainer, TemplatesContainer, RealmTodoSectionsContainer,
        SingleTodoSectionContainer, RealmPlacesContainer
{
    public double latitude;
    public double longitude;
    public long dateCreated;
    /**
     * The Realm index on dateLastChanged makes queries and sorts on this column cheaper, at some
     * cost to each write.
     */
    @Index
    public long dateLastChanged;
    /**
     * place is a plain string, stored separately from the placeLocal object link and the
     * placesLocal list; none of the three is derived from the others here.
     */
    public String place;
    public String swatches;

    /**
     * Each relation list starts as null on a new instance and is created by the first matching add
     * method.
     */
    @Exclude
    public RealmList<Progress> progressesLocal;
    @Exclude
    public RealmList<Tag> tagsLocal;
    @Exclude
    public RealmList<Category> categoriesLocal;
    @Exclude
    public RealmList<Person> peopleLocal;
    @Exclude
    public RealmList<Photo> photosLocal;
    @Exclude
    public RealmList<Activity> activitiesLocal;
    /**
     * needCheckSync is a stored flag; createNewInstantWithTitle sets it to true, and no other
     * method in this class changes it.
     */
    public boolean needCheckSync;
    @Exclude
    public Place placeLocal;
    @Exclude
    public RealmList<Place> placesLocal;
    @Exclude
    public RealmList<TodoSection> todoSectionsLocal;

    /**
     * The primary key is null until a constructor that takes an id, or setId, assigns it.
     */
    @PrimaryKey
    public String id;
    public String thumbnailUrl;

    /**
     * text may be null, and it is still indexed like title for lookups.
     */
    @Index
    @Nullable
    public String text;
    @Index
    public String title;
    public int type;

    /**
     * Firebase fields, not stored in Realm.
     */
    @Ignore
    public HashMap<String, Object> progresses, tags, categories, people, audio, video, activities, places, todoSections;
    @Ignore
    public HashMap<String, Object> photos;
    @Ignore
    public HashMap<String, Object> templates;

    /**
     * Realm fills this read-only backlink with every Template whose entriesLocal list contains
     * this entry, so templates are linked by editing the Template side.
     */
    @LinkingObjects("entriesLocal")
    @Exclude
    public RealmResults<Template> templatesLocal;

    /**
     * The no-argument constructor sets no dates and no id, so dateCreated and dateLastChanged stay
     * 0 and id stays null.
     */
    public Entry() {
        // For a Realm proxy subclass, the object context must be injected before any accessor is
        // called below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The accessor here just stores null, so an unmanaged Entry reports no linked templates.
        realmSet$templatesLocal(null);
    }

    @Override
    public Entry cloneWithPrimitiveFields() {
        Entry entry = new Entry();
        entry.realmSet$type(realmGet$type());
        entry.realmSet$id(realmGet$id());
        entry.realmSet$title(realmGet$title());
        entry.realmSet$thumbnailUrl(realmGet$thumbnailUrl());
        entry.realmSet$text(realmGet$text());
        entry.realmSet$latitude(realmGet$latitude());
        entry.realmSet$longitude(realmGet$longitude());
        entry.realmSet$dateCreated(realmGet$dateCreated());
        entry.realmSet$dateLastChanged(realmGet$dateLastChanged());
        entry.realmSet$swatches(realmGet$swatches());
        entry.realmSet$place(realmGet$place());
        return entry;
    }

    @Override
    public void addRealmProgress(Progress progress) {
        if (realmGet$progressesLocal() == null) realmSet$progressesLocal(new RealmList<Progress>());
        if (realmGet$progressesLocal().contains(progress)) {
            throw new ItemAlreadyAddedException(Progress.class, getClass(), progress.realmGet$id(), realmGet$id());
        }
        realmGet$progressesLocal().add(progress);
    }

    @Override
    public void removeRealmProgress(Progress progress) {
        realmGet$progressesLocal().remove(progress);

    }

    @Override
    public void addRealmTag(Tag tag) {
        if (realmGet$tagsLocal() == null) realmSet$tagsLocal(new RealmList<Tag>());
        if (realmGet$tagsLocal().contains(tag)) {
            throw new ItemAlreadyAddedException(Tag.class, getClass(), tag.realmGet$id(), realmGet$id());
        }
        realmGet$tagsLocal().add(tag);
    }

    @Override
    public void addRealmPhoto(Photo photo) {
        if (realmGet$photosLocal() == null) realmSet$photosLocal(new RealmList<Photo>());
        if (realmGet$photosLocal().contains(photo)) {
            throw new ItemAlreadyAddedException(Photo.class, getClass(), photo.getId(), realmGet$id());
        }
        realmGet$photosLocal().add(photo);
    }

    @Override
    public void addRealmActivity(Activity activity) {
        if (realmGet$activitiesLocal() == null) realmSet$activitiesLocal(new RealmList<Activity>());
        if (realmGet$activitiesLocal().contains(activity)) {
            throw new ItemAlreadyAddedException(Activity.class, getClass(), activity.getId(), realmGet$id());
        }
        realmGet$activitiesLocal().add(activity);
    }

    @Override
    public void addRealmCategory(Category category) {
        if (realmGet$categoriesLocal() == null) realmSet$categoriesLocal(new RealmList<Category>());
        if (realmGet$categoriesLocal().contains(category)) {
            throw new ItemAlreadyAddedException(Category.class, getClass(), category.realmGet$id(), realmGet$id());
        }
        realmGet$categoriesLocal().add(category);
    }

    @Override
    public void removeRealmPhoto(Photo photo) {
        realmGet$photosLocal().remove(photo);
    }

    @Override
    public void addRealmPerson(Person person) {
        if (realmGet$peopleLocal() == null) realmSet$peopleLocal(new RealmList<Person>());
        if (realmGet$peopleLocal().contains(person)) {
            throw new ItemAlreadyAddedException(Person.class, getClass(), person.realmGet$id(), realmGet$id());
        }
        realmGet$peopleLocal().add(person);
    }

    @Override
    public void addRealmPlace(Place place) {
        if (realmGet$placesLocal() == null) realmSet$placesLocal(new RealmList<Place>());
        if (realmGet$placesLocal().contains(place)) {
            throw new ItemAlreadyAddedException(Place.class, getClass(), place.getId(), realmGet$id());
        }
        realmGet$placesLocal().add(place);
    }

    @Override
    public void addRealmTodoSection(TodoSection todoSection) {
        if (realmGet$todoSectionsLocal() == null) realmSet$todoSectionsLocal(new RealmList<TodoSection>());
        if (realmGet$todoSectionsLocal().contains(todoSection)) {
            throw new ItemAlreadyAddedException(TodoSection.class, getClass(), todoSection.realmGet$id(), realmGet$id());
        }
        realmGet$todoSectionsLocal().add(todoSection);
    }

    @Override
    public void removeRealmTodoSection(TodoSection todoSection) {
        realmGet$todoSectionsLocal().remove(todoSection);
    }

    @Override
    public void removeRealmTag(Tag tag) {
        realmGet$tagsLocal().remove(tag);
    }

    @Override
    public void addRealmTemplate(Template template) {
        if (template.realmGet$entriesLocal().contains(this)) {
            throw new ItemAlreadyAddedException(getClass(), Template.class, realmGet$id(), template.realmGet$id());
        }
        template.realmGet$entriesLocal().add(this);
    }

    @Override
    public void removeRealmTemplate(Template template) {
        template.realmGet$entriesLocal().remove(this);
    }

    @Override
    public void removeRealmPlace(Place place) {
        realmGet$placesLocal().remove(place);
    }

    @Override
    public void removeRealmActivity(Activity activity) {
        realmGet$activitiesLocal().remove(activity);
    }

    @Override
    public void removeRealmCategory(Category category) {
        realmGet$categoriesLocal().remove(category);
    }

    @Override
    public void removeRealmPerson(Person person) {
        realmGet$peopleLocal().remove(person);
    }

    @Override
    public Entry createNewInstantWithTitle(String title) {
        Entry entry = new Entry(true, null);
        entry.setTitle(title);
        entry.setNeedCheckSync(true);
        return entry;
    }

    /**
     * With addDate true, both dates get the same millisecond value, so a new entry's
     * dateLastChanged equals its dateCreated. With addDate false both stay 0. A null id leaves the
     * primary key null.
     */
    public Entry(boolean addDate, @Nullable String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$templatesLocal(null);
        if (addDate) {
            long currentTime = System.currentTimeMillis();
            realmSet$dateCreated(currentTime);
            realmSet$dateLastChanged(currentTime);
        }
        if (id != null)
            realmSet$id(id);
    }

    /**
     * Sets only the id, so both dates stay 0.
     */
    public Entry(String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$templatesLocal(null);
        realmSet$id(id);
    }

    @Override
    public BaseModel create(boolean addDate, @Nullable String id) {
        return new Entry(addDate, id);
    }

    @Override
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", this.getType());
        map.put("id", getId());
        map.put("title", this.getTitle());
        map.put("thumbnailUrl", this.getThumbnailUrl());
        map.put("text", this.getText());
        map.put("latitude", this.getLatitude());
        map.put("longitude", this.getLongitude());
        map.put("dateCreated", this.getDateCreated());
        map.put("dateLastChanged", this.getDateLastChanged());
        map.put("place", this.getPlace());
        map.put("swatches", this.getSwatches());
        map.put("tags", this.getTags());
        map.put("categories", this.getCategories());
        map.put("progresses", this.getProgresses());
        map.put("people", this.getPeople());
        map.put("photos", this.getPhotos());
        map.put("activities", this.getActivities());
        map.put("places", this.getPlaces());
        map.put("todoSections", this.getTodoSections());

        return map;
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    @Exclude
    @Override
    public RealmList<Person> getPeopleLocal() {
        return realmGet$peopleLocal();
    }

    public void setPeopleLocal(RealmList<Person> peopleLocal) {
        this.realmSet$peopleLocal(peopleLocal);
    }

    @Exclude
    @Override
    public RealmList<Progress> getProgressesLocal() {
        return realmGet$progressesLocal();
    }

    public void setProgressesLocal(RealmList<Progress> progressesLocal) {
        realmSet$progressesLocal(progressesLocal);
    }

    @Override
    public int getType() {
        return realmGet$type();
    }

    @Override
    public void setType(int type) {
        realmSet$type(type);
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public HashMap<String, Object> getTags() {
        return tags;
    }
    @Override
    public void setTags(HashMap<String, Object> tags) {
        this.tags = tags;
    }

    @Override
    public HashMap<String, Object> getCategories() {
        return categories;
    }
    @Override
    public void setCategories(HashMap<String, Object> categories) {
        this.categories = categories;
    }

    @Override
    public HashMap<String, Object> getProgresses() {
        return progresses;
    }

    @Override
    public void setProgresses(HashMap<String, Object> progresses) {
        this.progresses = progresses;
    }

    @Override
    public HashMap<String, Object> getPeople() {
        return people;
    }

    @Override
    public void setPeople(HashMap<String, Object> people) {
        this.people = people;
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getThumbnailUrl() {
        return realmGet$thumbnailUrl();
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        realmSet$thumbnailUrl(thumbnailUrl);
    }
    @Override
    public HashMap<String, Object> getPhotos() {
        return photos;
    }
    @Override
    public void setPhotos(HashMap<String, Object> photos) {
        this.photos = photos;
    }

    /**
     * The audio and video maps have accessors but are not written by toMap.
     */
    public HashMap<String, Object> getAudio() {
        return audio;
    }

    public void setAudio(HashMap<String, Object> audio) {
        this.audio = audio;
    }

    public HashMap<String, Object> getVideo() {
        return video;
    }

    public void setVideo(HashMap<String, Object> video) {
        this.video = video;
    }

    @Override
    public long getDateCreated() {
        return realmGet$dateCreated();
    }

    @Override
    public void setDateCreated(long dateCreated) {
        realmSet$dateCreated(dateCreated);
    }
    @Override
    public long getDateLastChanged() {
        return realmGet$dateLastChanged();
    }
    @Override
    public void setDateLastChanged(long dateLastChanged) {
        realmSet$dateLastChanged(dateLastChanged);
    }

    @Exclude
    @Override
    public RealmList<Tag> getTagsLocal() {
        return realmGet$tagsLocal();
    }

    public void setTagsLocal(RealmList<Tag> tagsLocal) {
        realmSet$tagsLocal(tagsLocal);
    }

    @Exclude
    @Override
    public RealmList<Category> getCategoriesLocal() {
        return realmGet$categoriesLocal();
    }

    public void setCategoriesLocal(RealmList<Category> categoriesLocal) {
        realmSet$categoriesLocal(categoriesLocal);
    }

    @Exclude
    @Override
    public RealmList<Photo> getPhotosLocal() {
        return this.realmGet$photosLocal();
    }

    public void setPhotosLocal(RealmList<Photo> photosLocal) {
        this.realmSet$photosLocal(photosLocal);
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(String id) {
        realmSet$id(id);
    }
    @Override
    public HashMap<String, Object> getActivities() {
        return activities;
    }
    public String getPlace() {
        return realmGet$place();
    }

    public void setPlace(String place) {
        realmSet$place(place);
    }

    @Exclude
    public Place getPlaceLocal() {
        return realmGet$placeLocal();
    }

    public void setPlaceLocal(Place placeLocal) {
        this.realmSet$placeLocal(placeLocal);
    }

    @Override
    public void setActivities(HashMap<String, Object> activities) {
        this.activities = activities;
    }

    @Exclude
    @Override
    public RealmList<Activity> getActivitiesLocal() {
        return realmGet$activitiesLocal();
    }

    public void setActivitiesLocal(RealmList<Activity> activitiesLocal) {
        realmSet$activitiesLocal(activitiesLocal);
    }

    @Exclude
    @Override
    public boolean isNeedCheckSync() {
        return realmGet$needCheckSync();
    }
    @Override
    public void setNeedCheckSync(boolean needCheckSync) {
        realmSet$needCheckSync(needCheckSync);
    }

    @Override
    public HashMap<String, Object> getPlaces() {
        return places;
    }
    @Override
    public void setPlaces(HashMap<String, Object> places) {
        this.places = places;
    }
    @Exclude
    @Override
    public RealmList<Place> getPlacesLocal() {
        return realmGet$placesLocal();
    }

    public void setPlacesLocal(RealmList<Place> placesLocal) {
        realmSet$placesLocal(placesLocal);
    }

    @Override
    public HashMap<String, Object> getTodoSections() {
        return todoSections;
    }
    @Override
    public void setTodoSections(HashMap<String, Object> todoSections) {
        this.todoSections = todoSections;
    }
    @Exclude
    @Override
    public RealmList<TodoSection> getTodoSectionsLocal() {
        return realmGet$todoSectionsLocal();
    }

    public void setTodoSectionsLocal(RealmList<TodoSection> todoSectionsLocal) {
        realmSet$todoSectionsLocal(todoSectionsLocal);
    }

    @Override
    public HashMap<String, Object> getTemplates() {
        return templates;
    }

    @Override
    public void setTemplates(HashMap<String, Object> templates) {
        this.templates = templates;
    }
    @Exclude
    @Override
    public RealmResults<Template> getTemplatesLocal() {
        return realmGet$templatesLocal();
    }

    @Exclude
    @Override
    public String getFirebaseLocation() {
        return "entries";
    }

    @Exclude
    @Override
    public String getLocalItemsFieldName() {
        return "entriesLocal";
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public String getSwatches() {
        return realmGet$swatches();
    }

    @Override
    public void setSwatches(String swatches) {
        realmSet$swatches(swatches);
    }

    @Override
    public RealmList realmGet$activitiesLocal() {
        return this.activitiesLocal;
    }

    @Override
    public RealmList realmGet$categoriesLocal() {
        return this.categoriesLocal;
    }

    @Override
    public long realmGet$dateCreated() {
        return this.dateCreated;
    }

    @Override
    public long realmGet$dateLastChanged() {
        return this.dateLastChanged;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public double realmGet$latitude() {
        return this.latitude;
    }

    @Override
    public double realmGet$longitude() {
        return this.longitude;
    }

    @Override
    public boolean realmGet$needCheckSync() {
        return this.needCheckSync;
    }

    @Override
    public RealmList realmGet$peopleLocal() {
        return this.peopleLocal;
    }

    @Override
    public RealmList realmGet$photosLocal() {
        return this.photosLocal;
    }

    @Override
    public String realmGet$place() {
        return this.place;
    }

    @Override
    public Place realmGet$placeLocal() {
        return this.placeLocal;
    }

    @Override
    public RealmList realmGet$placesLocal() {
        return this.placesLocal;
    }

    @Override
    public RealmList realmGet$progressesLocal() {
        return this.progressesLocal;
    }

    @Override
    public String realmGet$swatches() {
        return this.swatches;
    }

    @Override
    public RealmList realmGet$tagsLocal() {
        return this.tagsLocal;
    }

    @Override
    public RealmResults realmGet$templatesLocal() {
        return this.templatesLocal;
    }

    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public String realmGet$thumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public RealmList realmGet$todoSectionsLocal() {
        return this.todoSectionsLocal;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$activitiesLocal(RealmList activitiesLocal) {
        this.activitiesLocal = activitiesLocal;
    }

    @Override
    public void realmSet$categoriesLocal(RealmList categoriesLocal) {
        this.categoriesLocal = categoriesLocal;
    }

    @Override
    public void realmSet$dateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public void realmSet$dateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$needCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    @Override
    public void realmSet$peopleLocal(RealmList peopleLocal) {
        this.peopleLocal = peopleLocal;
    }

    @Override
    public void realmSet$photosLocal(RealmList photosLocal) {
        this.photosLocal = photosLocal;
    }

    @Override
    public void realmSet$place(String place) {
        this.place = place;
    }

    @Override
    public void realmSet$placeLocal(Place placeLocal) {
        this.placeLocal = placeLocal;
    }

    @Override
    public void realmSet$placesLocal(RealmList placesLocal) {
        this.placesLocal = placesLocal;
    }

    @Override
    public void realmSet$progressesLocal(RealmList progressesLocal) {
        this.progressesLocal = progressesLocal;
    }

    @Override
    public void realmSet$swatches(String swatches) {
        this.swatches = swatches;
    }

    @Override
    public void realmSet$tagsLocal(RealmList tagsLocal) {
        this.tagsLocal = tagsLocal;
    }

    /**
     * The constructors call this with null to start the backlink empty; no other method in this
     * class sets it.
     */
    public void realmSet$templatesLocal(RealmResults templatesLocal) {
        this.templatesLocal = templatesLocal;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$todoSectionsLocal(RealmList todoSectionsLocal) {
        this.todoSectionsLocal = todoSectionsLocal;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
