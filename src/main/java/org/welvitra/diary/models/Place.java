/*
 * Place is a diary location that Realm persists and that is also turned into a plain map for
 * Firebase. Entries point to places through their own placesLocal list. Realm exposes that link
 * back to the place as the read-only entriesLocal, and addRealmEntry and removeRealmEntry only
 * change the entry's side. fromGooglePlace builds a new place from a Google Places result. The
 * no-arg constructor and accessors serve Realm and the EntriesContainer contract.
 */
package org.welvitra.diary.models;

import com.google.firebase.database.Exclude;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.HashMap;

import org.welvitra.diary.data.ItemAlreadyAddedException;
import org.welvitra.diary.screen.base.BaseModel;
import org.welvitra.diary.screen.base.EntriesContainer;

import timber.log.Timber;

@RealmClass
public class Place implements RealmModel, EntriesContainer {
    /**
     * Values for the type field: fromGooglePlace sets TYPE_ADDRESS when the name contains a degree
     * sign and TYPE_POI otherwise.
     */
    public static final int TYPE_ADDRESS = 0;
    public static final int TYPE_POI = 1;
    /**
     * Realm primary key; it stays null when the two-argument constructor receives a null id.
     */
    @PrimaryKey
    private String id;
    @Index
    public String placeId;
    @Index
    public String title;
    @Index
    public String description;
    @Index
    public String address;
    /**
     * Realm computes this backlink from every Entry whose placesLocal list holds this place, and
     * Firebase skips it. Realm fills it only on managed objects, so getEntriesCount needs a
     * managed instance.
     */
    @Exclude
    @LinkingObjects("placesLocal")
    public RealmResults<Entry> entriesLocal;
    public int type;
    public long dateCreated;
    @Index
    public long dateLastChanged;

    /**
     * When addDateCreated is true, both timestamps get the same millisecond, so a fresh place
     * reads as never changed since creation. A null id leaves id null rather than generating one.
     */
    public Place(boolean addDateCreated, String id) {
        entriesLocal = null;
        if (addDateCreated) {
            dateLastChanged = dateCreated = System.currentTimeMillis();
        }
        if (id != null) {
            this.id = id;
        }
    }

    public double latitude;
    public double longitude;
    public boolean favorite;
    public boolean acquainted;

    /**
     * Realm needs a public no-arg constructor to build managed instances; no timestamps or id are
     * set here.
     */
    public Place() {
        this.entriesLocal = null;
    }

    /**
     * Realm does not store this map of entries; it travels only through toMap, getEntries and
     * setEntries.
     */
    @Ignore
    public HashMap<String, Object> entries;

    @Override
    public BaseModel createNewInstantWithTitle(String title) {
        // The id stays null and both dates are set to now. The needCheckSync flag is raised so the
        // new title-only place is marked for a sync check.
        Place newPlace = new Place(true, null);
        newPlace.setTitle(title);
        newPlace.setNeedCheckSync(true);
        return newPlace;
    }

    @Override
    public BaseModel create(boolean addDateCreated, String id) {
        return new Place(addDateCreated, id);
    }

    @Override
    public BaseModel cloneWithPrimitiveFields() {
        // The copy is a new unmanaged Place. It has no entriesLocal backlink, no entries map, and
        // needCheckSync stays false because that flag is not copied.
        Place p = new Place();
        p.type = this.type;
        p.id = this.id;
        p.placeId = this.placeId;
        p.title = this.title;
        p.description = this.description;
        p.address = this.address;
        p.dateCreated = this.dateCreated;
        p.dateLastChanged = this.dateLastChanged;
        p.latitude = this.latitude;
        p.longitude = this.longitude;
        p.favorite = this.favorite;
        p.acquainted = this.acquainted;
        return p;
    }

    @Override
    public HashMap<String, Object> toMap() {
        // Keys match the field names. The map includes the entries map but leaves out
        // needCheckSync and entriesLocal.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", this.type);
        map.put("id", this.id);
        map.put("placeId", this.placeId);
        map.put("title", this.title);
        map.put("description", this.description);
        map.put("address", this.address);
        map.put("dateCreated", this.dateCreated);
        map.put("dateLastChanged", this.dateLastChanged);
        map.put("latitude", this.latitude);
        map.put("longitude", this.longitude);
        map.put("favorite", this.favorite);
        map.put("acquainted", this.acquainted);
        map.put("entries", this.entries);
        return map;
    }

    public static Place fromGooglePlace(com.google.android.gms.location.places.Place place) {
        Place newPlace = new Place(true, null);
        // Only the degree-sign test chooses between the branches. An address-type place uses the
        // address as its title. A POI uses the name as its title and is marked acquainted; the
        // address field is filled either way.
        if (place.getName().toString().contains("°")) {
            // is address
            newPlace.type = Place.TYPE_ADDRESS;
            newPlace.title = (String) place.getAddress();
        } else {
            newPlace.type = Place.TYPE_POI;
            newPlace.title = (String) place.getName();
            newPlace.acquainted = true;
        }

        newPlace.placeId = place.getId();
        newPlace.address = (String) place.getAddress();
        newPlace.latitude = place.getLatLng().latitude;
        newPlace.longitude = place.getLatLng().longitude;
        return newPlace;
    }

    @Override
    public void addRealmEntry(Entry entry) {
        // The link lives on the Entry side, so adding the place to entry.placesLocal is what makes
        // the entry show up in entriesLocal. A second add of the same place throws instead of
        // duplicating the link.
        if (entry.placesLocal.contains(this)) throw new ItemAlreadyAddedException(this.getClass(), Entry.class, this.getId(), entry.getId());
        entry.placesLocal.add(this);
        Timber.e("added place to entry");
    }

    @Override
    public int getEntriesCount() {
        // This counts the entries that Realm currently links back to this place.
        return entriesLocal.size();
    }

    @Override
    public void removeRealmEntry(Entry entry) {
        // Removing a place that is not in the list leaves it unchanged without an error.
        entry.placesLocal.remove(this);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public long getDateCreated() {
        return dateCreated;
    }

    @Override
    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public long getDateLastChanged() {
        return dateLastChanged;
    }

    @Override
    public void setDateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isAcquainted() {
        return acquainted;
    }

    public void setAcquainted(boolean acquainted) {
        this.acquainted = acquainted;
    }

    @Override
    public HashMap<String, Object> getEntries() {
        return entries;
    }

    @Override
    public void setEntries(HashMap<String, Object> entries) {
        this.entries = entries;
    }

    public boolean needCheckSync;

    @Override
    @Exclude
    public OrderedRealmCollection<Entry> getEntriesLocal() {
        return this.entriesLocal;
    }

    @Override
    @Exclude
    public boolean isNeedCheckSync() {
        return this.needCheckSync;
    }

    @Override
    public void setNeedCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    @Override
    @Exclude
    public String getFirebaseLocation() {
        // This is the Firebase node name under which places are kept.
        return "places";
    }

    @Override
    @Exclude
    public String getLocalItemsFieldName() {
        // This is the same field name that the @LinkingObjects annotation on entriesLocal refers
        // to, so the two must stay in step.
        return "placesLocal";
    }
}
