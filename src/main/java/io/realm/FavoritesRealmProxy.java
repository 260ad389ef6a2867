/*
 * Maps Favorites model objects onto rows of the class_Favorites table in a Realm database. Each
 * proxy instance reads and writes one row through its ProxyState, and static helpers create,
 * validate, copy, insert and detach such rows. Three scalar columns (id, dateLastChanged,
 * needCheckSync) sit beside six link-list columns that point to Progress, Category, Tag, Person,
 * Activity and Place rows. validateTable resolves column indexes once into a FavoritesColumnInfo,
 * and accessors and insert helpers read columns through that object. Before constructing a proxy,
 * callers fill BaseRealm.objectContext, and realm$injectObjectContext pulls the realm, row and
 * column info from it. The copy, insert and JSON helpers recurse into the matching proxy class of
 * each linked type and pass along a cache map, so each source object ends up as one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.welvitra.diary.models.Activity;
import org.welvitra.diary.models.Category;
import org.welvitra.diary.models.Favorites;
import org.welvitra.diary.models.Person;
import org.welvitra.diary.models.Place;
import org.welvitra.diary.models.Progress;
import org.welvitra.diary.models.Tag;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to exactly one row, and every getter and setter goes through proxyState
 * to reach it. Scalar getters read the row on each call, while list getters build a RealmList once
 * and then reuse it. Setters act differently during construction, where they may only write
 * defaults, than afterwards, where they write straight to the row or throw.
 */
public class FavoritesRealmProxy extends Favorites
    implements RealmObjectProxy, FavoritesRealmProxyInterface {

    /**
     * Holds the native column index of each of the nine persisted fields, looked up by column
     * name. This lets accessors and insert helpers address columns without relying on their
     * position in the file. The mutable flag passed to the copy constructor goes to the ColumnInfo
     * base, which decides whether the copy may change.
     */
    static final class FavoritesColumnInfo extends ColumnInfo {
        /**
         * Each index field holds the value addColumnDetails returned for the column of the same
         * name. The indexes only make sense for the table they were read from, which is why they
         * travel with the object context instead of being static.
         */
        long idColumnIndex;
        long dateLastChangedColumnIndex;
        long needCheckSyncColumnIndex;
        long progressesLocalColumnIndex;
        long categoriesLocalColumnIndex;
        long tagsLocalColumnIndex;
        long peopleLocalColumnIndex;
        long activitiesLocalColumnIndex;
        long placesLocalColumnIndex;

        /**
         * super(9) sizes the base for nine columns, which matches the nine addColumnDetails calls
         * below. Adding a persisted field means raising this count and adding a matching call and
         * index field, or the base and the fields disagree.
         */
        FavoritesColumnInfo(SharedRealm sharedRealm, Table table) {
            super(9);
            // The name and expected RealmFieldType are passed together, and the long returned for
            // that column is kept in the field. validateTable builds this object and then checks
            // those same columns by name.
            this.idColumnIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
            this.dateLastChangedColumnIndex = addColumnDetails(table, "dateLastChanged", RealmFieldType.INTEGER);
            this.needCheckSyncColumnIndex = addColumnDetails(table, "needCheckSync", RealmFieldType.BOOLEAN);
            this.progressesLocalColumnIndex = addColumnDetails(table, "progressesLocal", RealmFieldType.LIST);
            this.categoriesLocalColumnIndex = addColumnDetails(table, "categoriesLocal", RealmFieldType.LIST);
            this.tagsLocalColumnIndex = addColumnDetails(table, "tagsLocal", RealmFieldType.LIST);
            this.peopleLocalColumnIndex = addColumnDetails(table, "peopleLocal", RealmFieldType.LIST);
            this.activitiesLocalColumnIndex = addColumnDetails(table, "activitiesLocal", RealmFieldType.LIST);
            this.placesLocalColumnIndex = addColumnDetails(table, "placesLocal", RealmFieldType.LIST);
        }

        /**
         * Copy path used by copy(boolean). super handles the base details with the requested
         * mutability, then copy(src, this) moves the nine index values across.
         */
        FavoritesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns an independent instance with the same indexes. Changing the copy's fields
            // leaves this object's values untouched.
            return new FavoritesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume Favorites column info on each side. Passing any other ColumnInfo
            // subclass fails with ClassCastException before a field is copied.
            final FavoritesColumnInfo src = (FavoritesColumnInfo) rawSrc;
            final FavoritesColumnInfo dst = (FavoritesColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.dateLastChangedColumnIndex = src.dateLastChangedColumnIndex;
            dst.needCheckSyncColumnIndex = src.needCheckSyncColumnIndex;
            dst.progressesLocalColumnIndex = src.progressesLocalColumnIndex;
            dst.categoriesLocalColumnIndex = src.categoriesLocalColumnIndex;
            dst.tagsLocalColumnIndex = src.tagsLocalColumnIndex;
            dst.peopleLocalColumnIndex = src.peopleLocalColumnIndex;
            dst.activitiesLocalColumnIndex = src.activitiesLocalColumnIndex;
            dst.placesLocalColumnIndex = src.placesLocalColumnIndex;
        }
    }

    /**
     * Filled only by realm$injectObjectContext. Every accessor dereferences it, so it must be
     * injected before any getter or setter runs on a proxy.
     */
    private FavoritesColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It also carries the under-construction state, the
     * accept-default flag and the excluded field names that the setters consult while the object
     * is being built.
     */
    private ProxyState<Favorites> proxyState;
    /**
     * These six fields are lazily created wrappers around the row's link lists, one per list
     * field. Each is built on the first call to its getter and returned unchanged afterwards, so
     * repeated gets on one proxy return the same RealmList instance.
     */
    private RealmList<Progress> progressesLocalList;
    private RealmList<Category> categoriesLocalList;
    private RealmList<Tag> tagsLocalList;
    private RealmList<Person> peopleLocalList;
    private RealmList<Activity> activitiesLocalList;
    private RealmList<Place> placesLocalList;
    /**
     * Names of the nine persisted fields in column order. getFieldNames exposes them read-only.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the addColumnDetails calls in FavoritesColumnInfo and the order
        // in which createRealmObjectSchema adds fields.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("dateLastChanged");
        fieldNames.add("needCheckSync");
        fieldNames.add("progressesLocal");
        fieldNames.add("categoriesLocal");
        fieldNames.add("tagsLocal");
        fieldNames.add("peopleLocal");
        fieldNames.add("activitiesLocal");
        fieldNames.add("placesLocal");
        // Wrapped as unmodifiable, so code that gets it from getFieldNames cannot add or remove
        // names in the shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, used by the helpers below after they fill BaseRealm.objectContext. The body
     * dereferences proxyState, so proxyState must already be set from that context when it runs.
     * Marking construction finished switches setters from default-value handling to normal row
     * writes, and turns realmSet$id into a call that throws.
     */
    FavoritesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Injection happens at most once per instance. A non-null proxyState means the context was
        // already read, so a second call leaves the existing binding unchanged.
        if (this.proxyState != null) {
            return;
        }
        // This is the per-thread context the caller filled with objectContext.set just before new,
        // and clears in a finally block afterwards. It supplies the realm, row, column info,
        // accept-default flag and excluded field names.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds Favorites column info. The callers here pass
        // realm.schema.getColumnInfo(Favorites.class).
        this.columnInfo = (FavoritesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Favorites>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values only matter while isUnderConstruction is true. They decide whether
        // default values from field initializers reach the row, and which list fields are skipped
        // so a JSON import can fill them itself.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // checkIfValid runs before every row read, so a Realm that can no longer be used throws
        // here instead of returning data from the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // A value passed during construction is dropped. The row keeps the id it was created with,
        // which the helpers pass to createObjectInternal or createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to changed for managed objects.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so using an invalid Realm reports that problem rather
        // than this primary-key message. On a usable Realm this line always throws, whatever value
        // was passed.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$dateLastChanged() {
        // Reads the long stored at the dateLastChanged column index of this row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateLastChangedColumnIndex);
    }

    @Override
    public void realmSet$dateLastChanged(long value) {
        // During construction, a value from a field initializer is written only when the context
        // accepts defaults. Otherwise the call does nothing and the column keeps whatever the row
        // was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While the object is being built, the value is written through the row's Table, using
            // the row index, instead of through Row.setLong. The table call passes true as its
            // final argument.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateLastChangedColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, the value goes straight to the row once the Realm passes the
        // validity check.
        proxyState.getRow$realm().setLong(columnInfo.dateLastChangedColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$needCheckSync() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needCheckSyncColumnIndex);
    }

    @Override
    public void realmSet$needCheckSync(boolean value) {
        // Follows the same construction rule as realmSet$dateLastChanged. It is skipped unless
        // defaults are accepted, and otherwise written through the table by row index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.needCheckSyncColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A normal write after construction. The column is validated as non-nullable, so only true
        // or false can be stored.
        proxyState.getRow$realm().setBoolean(columnInfo.needCheckSyncColumnIndex, value);
    }

    @Override
    public RealmList<Progress> realmGet$progressesLocal() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (progressesLocalList != null) {
            return progressesLocalList;
        } else {
            // getLinkList reads the link column at the cached index. The RealmList receives the
            // element class and this proxy's Realm along with the LinkView.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.progressesLocalColumnIndex);
            progressesLocalList = new RealmList<Progress>(Progress.class, linkView, proxyState.getRealm$realm());
            return progressesLocalList;
        }
    }

    @Override
    public void realmSet$progressesLocal(RealmList<Progress> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are the lists named in the JSON being imported. Skipping them here
            // stops a field-initializer list from being written before the JSON values arrive.
            if (proxyState.getExcludeFields$realm().contains("progressesLocal")) {
                return;
            }
            // Only an unmanaged list needs converting. A managed list already holds rows and goes
            // straight to the checks below. Null and already-managed elements are kept as they
            // are; the rest become managed copies.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy's Realm is a Realm instance, since copyToRealm is
                // called on it for each unmanaged element.
                final io.realm.Realm realm = (io.realm.Realm) proxyState.getRealm$realm();
                final RealmList<Progress> original = value;
                // value now points at a new list, so the caller's original list and its elements
                // are left unchanged.
                value = new RealmList<Progress>();
                Iterator<Progress> it = original.iterator();
                while (it.hasNext()) {
                    Progress item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here, construction-time and normal calls share one path. The stored links are
        // cleared first, so the column ends up holding exactly the elements of value, or no links
        // when value is null.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.progressesLocalColumnIndex);
        // Clearing comes before the element checks. If an element fails a check, the list keeps
        // only the elements added before it. For example, with [ok, unmanaged, ok] it ends with
        // one link.
        links.clear();
        if (value == null) {
            return;
        }
        Iterator<Progress> it = value.iterator();
        while (it.hasNext()) {
            RealmModel linkedObject = (RealmModel) it.next();
            // Each element must be managed and still valid. An unmanaged element, or one whose row
            // was deleted, causes IllegalArgumentException.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference. An object managed by a different Realm
            // instance is rejected even if that instance opens the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row index is stored. That is why the element must come from this
            // Realm: the index points into the Progress table of this Realm's file.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmList<Category> realmGet$categoriesLocal() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoriesLocalList != null) {
            return categoriesLocalList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.categoriesLocalColumnIndex);
            categoriesLocalList = new RealmList<Category>(Category.class, linkView, proxyState.getRealm$realm());
            return categoriesLocalList;
        }
    }

    @Override
    public void realmSet$categoriesLocal(RealmList<Category> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The categoriesLocal name is checked against the excluded fields that
            // createOrUpdateUsingJsonObject records when its JSON has that key.
            if (proxyState.getExcludeFields$realm().contains("categoriesLocal")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final io.realm.Realm realm = (io.realm.Realm) proxyState.getRealm$realm();
                final RealmList<Category> original = value;
                value = new RealmList<Category>();
                Iterator<Category> it = original.iterator();
                while (it.hasNext()) {
                    Category item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.categoriesLocalColumnIndex);
        // Clearing and then appending means a null or empty value leaves no Category links on this
        // row.
        links.clear();
        if (value == null) {
            return;
        }
        Iterator<Category> it = value.iterator();
        while (it.hasNext()) {
            RealmModel linkedObject = (RealmModel) it.next();
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Categories from another Realm instance are rejected here, before their row index is
            // added.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmList<Tag> realmGet$tagsLocal() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsLocalList != null) {
            return tagsLocalList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.tagsLocalColumnIndex);
            tagsLocalList = new RealmList<Tag>(Tag.class, linkView, proxyState.getRealm$realm());
            return tagsLocalList;
        }
    }

    @Override
    public void realmSet$tagsLocal(RealmList<Tag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tagsLocal")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final io.realm.Realm realm = (io.realm.Realm) proxyState.getRealm$realm();
                final RealmList<Tag> original = value;
                value = new RealmList<Tag>();
                Iterator<Tag> it = original.iterator();
                while (it.hasNext()) {
                    Tag item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.tagsLocalColumnIndex);
        // Existing Tag links are dropped before the new ones are validated and appended.
        links.clear();
        if (value == null) {
            return;
        }
        Iterator<Tag> it = value.iterator();
        while (it.hasNext()) {
            RealmModel linkedObject = (RealmModel) it.next();
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmList<Person> realmGet$peopleLocal() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (peopleLocalList != null) {
            return peopleLocalList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.peopleLocalColumnIndex);
            peopleLocalList = new RealmList<Person>(Person.class, linkView, proxyState.getRealm$realm());
            return peopleLocalList;
        }
    }

    @Override
    public void realmSet$peopleLocal(RealmList<Person> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("peopleLocal")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final io.realm.Realm realm = (io.realm.Realm) proxyState.getRealm$realm();
                final RealmList<Person> original = value;
                value = new RealmList<Person>();
                Iterator<Person> it = original.iterator();
                while (it.hasNext()) {
                    Person item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.peopleLocalColumnIndex);
        links.clear();
        if (value == null) {
            return;
        }
        Iterator<Person> it = value.iterator();
        while (it.hasNext()) {
            RealmModel linkedObject = (RealmModel) it.next();
            // A person object that is unmanaged or deleted causes IllegalArgumentException. Links
            // appended before it stay in the list.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmList<Activity> realmGet$activitiesLocal() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (activitiesLocalList != null) {
            return activitiesLocalList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.activitiesLocalColumnIndex);
            activitiesLocalList = new RealmList<Activity>(Activity.class, linkView, proxyState.getRealm$realm());
            return activitiesLocalList;
        }
    }

    @Override
    public void realmSet$activitiesLocal(RealmList<Activity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("activitiesLocal")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final io.realm.Realm realm = (io.realm.Realm) proxyState.getRealm$realm();
                final RealmList<Activity> original = value;
                value = new RealmList<Activity>();
                Iterator<Activity> it = original.iterator();
                while (it.hasNext()) {
                    Activity item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The activitiesLocal link list is read fresh from the row here, not taken from the cached
        // RealmList field.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.activitiesLocalColumnIndex);
        links.clear();
        if (value == null) {
            return;
        }
        Iterator<Activity> it = value.iterator();
        while (it.hasNext()) {
            RealmModel linkedObject = (RealmModel) it.next();
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmList<Place> realmGet$placesLocal() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (placesLocalList != null) {
            return placesLocalList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.placesLocalColumnIndex);
            placesLocalList = new RealmList<Place>(Place.class, linkView, proxyState.getRealm$realm());
            return placesLocalList;
        }
    }

    @Override
    public void realmSet$placesLocal(RealmList<Place> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("placesLocal")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final io.realm.Realm realm = (io.realm.Realm) proxyState.getRealm$realm();
                final RealmList<Place> original = value;
                value = new RealmList<Place>();
                Iterator<Place> it = original.iterator();
                while (it.hasNext()) {
                    Place item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.placesLocalColumnIndex);
        links.clear();
        if (value == null) {
            return;
        }
        Iterator<Place> it = value.iterator();
        while (it.hasNext()) {
            RealmModel linkedObject = (RealmModel) it.next();
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each accepted Place adds its row index to the link list, in the same order as in
            // value.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Adds the Favorites class to the schema if it is absent, and returns its entry. If the class
     * already exists, it returns the existing entry without checking its fields. Linked classes
     * are created first when missing, because each LIST field needs its target schema from
     * realmSchema.get.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Favorites")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Favorites");
            // id is added with the flags true, true, false. This matches validateTable, which
            // requires id to be the primary key, to have a search index, and to be nullable.
            realmObjectSchema.add("id", RealmFieldType.STRING, true, true, false);
            // Both scalar fields pass true as the last flag, and validateTable rejects these
            // columns when they are nullable.
            realmObjectSchema.add("dateLastChanged", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("needCheckSync", RealmFieldType.BOOLEAN, false, false, true);
            // The target class is created on demand, so realmSchema.get("Progress") on the next
            // line finds it. The same guard comes before each of the other five list fields.
            if (!realmSchema.contains("Progress")) {
                ProgressRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("progressesLocal", RealmFieldType.LIST, realmSchema.get("Progress"));
            if (!realmSchema.contains("Category")) {
                CategoryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("categoriesLocal", RealmFieldType.LIST, realmSchema.get("Category"));
            if (!realmSchema.contains("Tag")) {
                TagRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("tagsLocal", RealmFieldType.LIST, realmSchema.get("Tag"));
            if (!realmSchema.contains("Person")) {
                PersonRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("peopleLocal", RealmFieldType.LIST, realmSchema.get("Person"));
            if (!realmSchema.contains("Activity")) {
                ActivityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("activitiesLocal", RealmFieldType.LIST, realmSchema.get("Activity"));
            if (!realmSchema.contains("Place")) {
                PlaceRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("placesLocal", RealmFieldType.LIST, realmSchema.get("Place"));
            return realmObjectSchema;
        }
        // Reached when the class already exists. The stored entry is returned as found.
        return realmSchema.get("Favorites");
    }

    /**
     * Checks an existing Realm file against the layout this class expects, and returns the column
     * indexes. Any mismatch throws RealmMigrationNeededException carrying the file path. The
     * checks run in this order: the table exists, the column count, the primary key, then for each
     * field its presence and type, plus nullability or index for scalars, and for lists that the
     * target table exists and matches the link target.
     */
    public static FavoritesColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Favorites")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Favorites' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Favorites");
        final long columnCount = table.getColumnCount();
        // Fewer than nine columns always throws. More than nine is only logged when
        // allowExtraColumns is true. For example, ten columns with allowExtraColumns false throws
        // with 'expected 9 but was 10'.
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Maps each existing column name to its type, so the per-field checks can look up by name
        // whatever order the columns are in.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indexes resolved here are the ones used by the primary-key, nullability and
        // link-target checks below. They are also the value returned when every check passes.
        final FavoritesColumnInfo columnInfo = new FavoritesColumnInfo(sharedRealm, table);

        // The table must have a primary key, and it must be the id column. A key on any other
        // column throws with that column's name in the message.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.idColumnIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }
        // Presence is checked before type, so a missing id column reports as missing rather than
        // as the wrong type.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The id column must allow null. A non-nullable id column fails here.
        if (!table.isColumnNullable(columnInfo.idColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The id column must also have a search index, or validation stops here.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("dateLastChanged")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateLastChanged' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateLastChanged") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'dateLastChanged' in existing Realm file.");
        }
        // Both scalar columns must be non-nullable, because their getters return primitive long
        // and boolean.
        if (table.isColumnNullable(columnInfo.dateLastChangedColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateLastChanged' does support null values in the existing Realm file. Use corresponding boxed type for field 'dateLastChanged' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("needCheckSync")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'needCheckSync' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("needCheckSync") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'needCheckSync' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.needCheckSyncColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'needCheckSync' does support null values in the existing Realm file. Use corresponding boxed type for field 'needCheckSync' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each list field gets three checks: the column exists with type LIST, the target class
        // table exists, and the column's link target has the same schema as that table.
        if (!columnTypes.containsKey("progressesLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'progressesLocal'");
        }
        if (columnTypes.get("progressesLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Progress' for field 'progressesLocal'");
        }
        if (!sharedRealm.hasTable("class_Progress")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Progress' for field 'progressesLocal'");
        }
        Table table_1 = sharedRealm.getTable("class_Progress");
        // hasSameSchema compares the table the column actually links to with class_Progress. A
        // list column that points at another table fails even when its type is LIST.
        if (!table.getLinkTarget(columnInfo.progressesLocalColumnIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'progressesLocal': '" + table.getLinkTarget(columnInfo.progressesLocalColumnIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        // The same three checks apply to categoriesLocal against class_Category. Tag, Person,
        // Activity and Place follow in the same form below.
        if (!columnTypes.containsKey("categoriesLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categoriesLocal'");
        }
        if (columnTypes.get("categoriesLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Category' for field 'categoriesLocal'");
        }
        if (!sharedRealm.hasTable("class_Category")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Category' for field 'categoriesLocal'");
        }
        Table table_2 = sharedRealm.getTable("class_Category");
        if (!table.getLinkTarget(columnInfo.categoriesLocalColumnIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'categoriesLocal': '" + table.getLinkTarget(columnInfo.categoriesLocalColumnIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("tagsLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tagsLocal'");
        }
        if (columnTypes.get("tagsLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Tag' for field 'tagsLocal'");
        }
        if (!sharedRealm.hasTable("class_Tag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Tag' for field 'tagsLocal'");
        }
        Table table_3 = sharedRealm.getTable("class_Tag");
        if (!table.getLinkTarget(columnInfo.tagsLocalColumnIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'tagsLocal': '" + table.getLinkTarget(columnInfo.tagsLocalColumnIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("peopleLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'peopleLocal'");
        }
        if (columnTypes.get("peopleLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Person' for field 'peopleLocal'");
        }
        if (!sharedRealm.hasTable("class_Person")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Person' for field 'peopleLocal'");
        }
        Table table_4 = sharedRealm.getTable("class_Person");
        if (!table.getLinkTarget(columnInfo.peopleLocalColumnIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'peopleLocal': '" + table.getLinkTarget(columnInfo.peopleLocalColumnIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("activitiesLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'activitiesLocal'");
        }
        if (columnTypes.get("activitiesLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Activity' for field 'activitiesLocal'");
        }
        if (!sharedRealm.hasTable("class_Activity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Activity' for field 'activitiesLocal'");
        }
        Table table_5 = sharedRealm.getTable("class_Activity");
        if (!table.getLinkTarget(columnInfo.activitiesLocalColumnIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'activitiesLocal': '" + table.getLinkTarget(columnInfo.activitiesLocalColumnIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("placesLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'placesLocal'");
        }
        if (columnTypes.get("placesLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Place' for field 'placesLocal'");
        }
        if (!sharedRealm.hasTable("class_Place")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Place' for field 'placesLocal'");
        }
        Table table_6 = sharedRealm.getTable("class_Place");
        if (!table.getLinkTarget(columnInfo.placesLocalColumnIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'placesLocal': '" + table.getLinkTarget(columnInfo.placesLocalColumnIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        // Only reached when every check passed. The returned indexes are what accessors later
        // receive through the object context.
        return columnInfo;
    }

    /**
     * Uses the class_ prefix. validateTable looks up the same literal name.
     */
    public static String getTableName() {
        return "class_Favorites";
    }

    /**
     * Returns the shared unmodifiable list rather than a new copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed Favorites from a JSONObject. With update true, a row with the
     * same id is reused if one exists. Otherwise a new row is created from the JSON id, whose key
     * must be present even when its value is null. Scalars then overwrite the row only when their
     * keys are present, and each present list is rebuilt from nested objects by the linked class's
     * own importer with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Favorites createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the six list fields that may be excluded from default-value writes.
        final List<String> excludeFields = new ArrayList<String>(6);
        Favorites obj = null;
        if (update) {
            Table table = realm.getTable(Favorites.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is absent. So with update true, a JSON object
            // without id looks up the row whose key is null, and only later fails the presence
            // check if no such row exists.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // The proxy is built inside try/finally, so the thread's object context is cleared
            // even if construction throws. Defaults are not accepted, and no fields are excluded,
            // for an existing row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Favorites.class), false, Collections.<String>emptyList());
                    obj = new FavoritesRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Lists named in the JSON are excluded, so
        // field-initializer lists are not written before the JSON values are applied below.
        if (obj == null) {
            if (json.has("progressesLocal")) {
                excludeFields.add("progressesLocal");
            }
            if (json.has("categoriesLocal")) {
                excludeFields.add("categoriesLocal");
            }
            if (json.has("tagsLocal")) {
                excludeFields.add("tagsLocal");
            }
            if (json.has("peopleLocal")) {
                excludeFields.add("peopleLocal");
            }
            if (json.has("activitiesLocal")) {
                excludeFields.add("activitiesLocal");
            }
            if (json.has("placesLocal")) {
                excludeFields.add("placesLocal");
            }
            // A missing id key throws. A present null id creates a row keyed by null, and a string
            // id creates a row keyed by that string.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (FavoritesRealmProxy) realm.createObjectInternal(Favorites.class, null, true, excludeFields);
                } else {
                    obj = (FavoritesRealmProxy) realm.createObjectInternal(Favorites.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // An absent key leaves the column unchanged, so an update touches only the fields present
        // in the JSON. An explicit null for a primitive field throws.
        if (json.has("dateLastChanged")) {
            if (json.isNull("dateLastChanged")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateLastChanged' to null.");
            } else {
                ((FavoritesRealmProxyInterface) obj).realmSet$dateLastChanged((long) json.getLong("dateLastChanged"));
            }
        }
        if (json.has("needCheckSync")) {
            if (json.isNull("needCheckSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needCheckSync' to null.");
            } else {
                ((FavoritesRealmProxyInterface) obj).realmSet$needCheckSync((boolean) json.getBoolean("needCheckSync"));
            }
        }
        // A null list removes all links through the setter. An array first empties the current
        // list, then appends each element after importing it recursively. For example, an update
        // with a two-element progressesLocal array leaves exactly two links, whatever the row held
        // before.
        if (json.has("progressesLocal")) {
            if (json.isNull("progressesLocal")) {
                ((FavoritesRealmProxyInterface) obj).realmSet$progressesLocal(null);
            } else {
                ((FavoritesRealmProxyInterface) obj).realmGet$progressesLocal().clear();
                // getJSONArray throws JSONException when the value is neither null nor an array,
                // which ends the import with this row only partly filled.
                JSONArray array = json.getJSONArray("progressesLocal");
                for (int i = 0; i < array.length(); i++) {
                    Progress item = ProgressRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((FavoritesRealmProxyInterface) obj).realmGet$progressesLocal().add(item);
                }
            }
        }
        // Categories use the same null-or-array handling. Tags, people, activities and places
        // below repeat it with their own proxy importers.
        if (json.has("categoriesLocal")) {
            if (json.isNull("categoriesLocal")) {
                ((FavoritesRealmProxyInterface) obj).realmSet$categoriesLocal(null);
            } else {
                ((FavoritesRealmProxyInterface) obj).realmGet$categoriesLocal().clear();
                JSONArray array = json.getJSONArray("categoriesLocal");
                for (int i = 0; i < array.length(); i++) {
                    Category item = CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((FavoritesRealmProxyInterface) obj).realmGet$categoriesLocal().add(item);
                }
            }
        }
        if (json.has("tagsLocal")) {
            if (json.isNull("tagsLocal")) {
                ((FavoritesRealmProxyInterface) obj).realmSet$tagsLocal(null);
            } else {
                ((FavoritesRealmProxyInterface) obj).realmGet$tagsLocal().clear();
                JSONArray array = json.getJSONArray("tagsLocal");
                for (int i = 0; i < array.length(); i++) {
                    Tag item = TagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((FavoritesRealmProxyInterface) obj).realmGet$tagsLocal().add(item);
                }
            }
        }
        if (json.has("peopleLocal")) {
            if (json.isNull("peopleLocal")) {
                ((FavoritesRealmProxyInterface) obj).realmSet$peopleLocal(null);
            } else {
                ((FavoritesRealmProxyInterface) obj).realmGet$peopleLocal().clear();
                JSONArray array = json.getJSONArray("peopleLocal");
                for (int i = 0; i < array.length(); i++) {
                    Person item = PersonRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((FavoritesRealmProxyInterface) obj).realmGet$peopleLocal().add(item);
                }
            }
        }
        if (json.has("activitiesLocal")) {
            if (json.isNull("activitiesLocal")) {
                ((FavoritesRealmProxyInterface) obj).realmSet$activitiesLocal(null);
            } else {
                ((FavoritesRealmProxyInterface) obj).realmGet$activitiesLocal().clear();
                JSONArray array = json.getJSONArray("activitiesLocal");
                for (int i = 0; i < array.length(); i++) {
                    Activity item = ActivityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((FavoritesRealmProxyInterface) obj).realmGet$activitiesLocal().add(item);
                }
            }
        }
        if (json.has("placesLocal")) {
            if (json.isNull("placesLocal")) {
                ((FavoritesRealmProxyInterface) obj).realmSet$placesLocal(null);
            } else {
                ((FavoritesRealmProxyInterface) obj).realmGet$placesLocal().clear();
                JSONArray array = json.getJSONArray("placesLocal");
                for (int i = 0; i < array.length(); i++) {
                    Place item = PlaceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((FavoritesRealmProxyInterface) obj).realmGet$placesLocal().add(item);
                }
            }
        }
        // The returned object is the managed proxy, either the existing row or the one just
        // created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Favorites, then copies it into the
     * Realm in one step. Unlike the JSONObject path it never looks for an existing row, and names
     * it does not recognize are skipped. The id key must appear somewhere in the object; if it is
     * missing, the import throws only after the whole object has been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Favorites createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Works on an unmanaged instance, so nothing reaches the Realm until copyToRealm at the
        // end.
        Favorites obj = new Favorites();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek lets a JSON null be consumed with skipValue and stored as a null id,
                // instead of failing inside nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoritesRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((FavoritesRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                // Set for both null and string values. Only a missing id key fails the check after
                // the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("dateLastChanged")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, which still aborts the
                    // whole import.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateLastChanged' to null.");
                } else {
                    ((FavoritesRealmProxyInterface) obj).realmSet$dateLastChanged((long) reader.nextLong());
                }
            } else if (name.equals("needCheckSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needCheckSync' to null.");
                } else {
                    ((FavoritesRealmProxyInterface) obj).realmSet$needCheckSync((boolean) reader.nextBoolean());
                }
            } else if (name.equals("progressesLocal")) {
                // A new empty unmanaged list is set first, so realmGet returns a list to append
                // to. Each element is then parsed from the same reader by
                // ProgressRealmProxy.createUsingJsonStream, between beginArray and endArray.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoritesRealmProxyInterface) obj).realmSet$progressesLocal(null);
                } else {
                    ((FavoritesRealmProxyInterface) obj).realmSet$progressesLocal(new RealmList<Progress>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Progress item = ProgressRealmProxy.createUsingJsonStream(realm, reader);
                        ((FavoritesRealmProxyInterface) obj).realmGet$progressesLocal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("categoriesLocal")) {
                // Categories follow the same null-or-array pattern. The remaining list fields
                // repeat it with their own stream importers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoritesRealmProxyInterface) obj).realmSet$categoriesLocal(null);
                } else {
                    ((FavoritesRealmProxyInterface) obj).realmSet$categoriesLocal(new RealmList<Category>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Category item = CategoryRealmProxy.createUsingJsonStream(realm, reader);
                        ((FavoritesRealmProxyInterface) obj).realmGet$categoriesLocal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tagsLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoritesRealmProxyInterface) obj).realmSet$tagsLocal(null);
                } else {
                    ((FavoritesRealmProxyInterface) obj).realmSet$tagsLocal(new RealmList<Tag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Tag item = TagRealmProxy.createUsingJsonStream(realm, reader);
                        ((FavoritesRealmProxyInterface) obj).realmGet$tagsLocal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("peopleLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoritesRealmProxyInterface) obj).realmSet$peopleLocal(null);
                } else {
                    ((FavoritesRealmProxyInterface) obj).realmSet$peopleLocal(new RealmList<Person>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Person item = PersonRealmProxy.createUsingJsonStream(realm, reader);
                        ((FavoritesRealmProxyInterface) obj).realmGet$peopleLocal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("activitiesLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoritesRealmProxyInterface) obj).realmSet$activitiesLocal(null);
                } else {
                    ((FavoritesRealmProxyInterface) obj).realmSet$activitiesLocal(new RealmList<Activity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Activity item = ActivityRealmProxy.createUsingJsonStream(realm, reader);
                        ((FavoritesRealmProxyInterface) obj).realmGet$activitiesLocal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("placesLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoritesRealmProxyInterface) obj).realmSet$placesLocal(null);
                } else {
                    ((FavoritesRealmProxyInterface) obj).realmSet$placesLocal(new RealmList<Place>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Place item = PlaceRealmProxy.createUsingJsonStream(realm, reader);
                        ((FavoritesRealmProxyInterface) obj).realmGet$placesLocal().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are consumed and ignored, so extra keys in the JSON do not stop
                // the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so an object without id is fully read from the stream before
        // the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged object, including its collected list elements, into a
        // managed row and returns it.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of object in this Realm. A proxy from a Realm on another
     * thread is rejected. A managed object of a Realm with the same path is returned as it is.
     * Otherwise the cache is consulted first. Then, with update set, a row with the same id is
     * updated; in every other case a new row is copied.
     */
    public static Favorites copyOrUpdate(Realm realm, Favorites object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A null Realm on the proxy skips both the thread check and the same-path check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compares file paths, not instances, so a managed object from another Realm instance on
        // the same file comes back unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced during this copy. An object
        // reached twice through links therefore maps to one row, and cycles end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Favorites) cachedRealmObject;
        } else {
            Favorites realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Favorites.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((FavoritesRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                // A null id matches the row whose primary key is null. Otherwise the key column is
                // searched for an equal string.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Favorites.class), false, Collections.<String>emptyList());
                        realmObject = new FavoritesRealmProxy();
                        // The proxy is cached before update runs, so links back to this object met
                        // during the recursive update resolve to it instead of being copied again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this id, so the method falls back to copy, which creates the row.
                    // update is still passed on, so linked objects may be updated.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's id, then copies the scalar fields and every list. The
     * new row is cached right after creation and before any list is walked, so cycles through
     * links end at this row. Linked elements found in the cache are reused; the others go through
     * the linked class's copyOrUpdate with the same update flag.
     */
    public static Favorites copy(Realm realm, Favorites newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Favorites) cachedRealmObject;
        } else {
            // default values are not accepted for the new object
            Favorites realmObject = realm.createObjectInternal(Favorites.class, ((FavoritesRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((FavoritesRealmProxyInterface) realmObject).realmSet$dateLastChanged(((FavoritesRealmProxyInterface) newObject).realmGet$dateLastChanged());
            ((FavoritesRealmProxyInterface) realmObject).realmSet$needCheckSync(((FavoritesRealmProxyInterface) newObject).realmGet$needCheckSync());

            RealmList<Progress> progressesLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$progressesLocal();
            // A null source list skips the loop and leaves the new row's list as it is.
            if (progressesLocalList != null) {
                RealmList<Progress> progressesLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$progressesLocal();
                for (int i = 0; i < progressesLocalList.size(); i++) {
                    Progress item = progressesLocalList.get(i);
                    // Looking up the cache first avoids a second copyOrUpdate call for an element
                    // that appears in several lists.
                    Progress cacheprogresses = (Progress) cache.get(item);
                    if (cacheprogresses != null) {
                        progressesLocalRealmList.add(cacheprogresses);
                    } else {
                        progressesLocalRealmList.add(ProgressRealmProxy.copyOrUpdate(realm, progressesLocalList.get(i), update, cache));
                    }
                }
            }

            RealmList<Category> categoriesLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$categoriesLocal();
            // Categories follow the same pattern: reuse cached copies, otherwise call
            // CategoryRealmProxy.copyOrUpdate.
            if (categoriesLocalList != null) {
                RealmList<Category> categoriesLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$categoriesLocal();
                for (int i = 0; i < categoriesLocalList.size(); i++) {
                    Category item = categoriesLocalList.get(i);
                    Category cachecategories = (Category) cache.get(item);
                    if (cachecategories != null) {
                        categoriesLocalRealmList.add(cachecategories);
                    } else {
                        categoriesLocalRealmList.add(CategoryRealmProxy.copyOrUpdate(realm, categoriesLocalList.get(i), update, cache));
                    }
                }
            }

            RealmList<Tag> tagsLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$tagsLocal();
            // Tags use the same cache-or-copy rule, so the same tag in two favorites maps to one
            // row.
            if (tagsLocalList != null) {
                RealmList<Tag> tagsLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$tagsLocal();
                for (int i = 0; i < tagsLocalList.size(); i++) {
                    Tag item = tagsLocalList.get(i);
                    Tag cachetags = (Tag) cache.get(item);
                    if (cachetags != null) {
                        tagsLocalRealmList.add(cachetags);
                    } else {
                        tagsLocalRealmList.add(TagRealmProxy.copyOrUpdate(realm, tagsLocalList.get(i), update, cache));
                    }
                }
            }

            RealmList<Person> peopleLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$peopleLocal();
            // People use the same cache-or-copy rule through PersonRealmProxy.copyOrUpdate.
            if (peopleLocalList != null) {
                RealmList<Person> peopleLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$peopleLocal();
                for (int i = 0; i < peopleLocalList.size(); i++) {
                    Person item = peopleLocalList.get(i);
                    Person cachepeople = (Person) cache.get(item);
                    if (cachepeople != null) {
                        peopleLocalRealmList.add(cachepeople);
                    } else {
                        peopleLocalRealmList.add(PersonRealmProxy.copyOrUpdate(realm, peopleLocalList.get(i), update, cache));
                    }
                }
            }

            RealmList<Activity> activitiesLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$activitiesLocal();
            // Activities use the same cache-or-copy rule through ActivityRealmProxy.copyOrUpdate.
            if (activitiesLocalList != null) {
                RealmList<Activity> activitiesLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$activitiesLocal();
                for (int i = 0; i < activitiesLocalList.size(); i++) {
                    Activity item = activitiesLocalList.get(i);
                    Activity cacheactivities = (Activity) cache.get(item);
                    if (cacheactivities != null) {
                        activitiesLocalRealmList.add(cacheactivities);
                    } else {
                        activitiesLocalRealmList.add(ActivityRealmProxy.copyOrUpdate(realm, activitiesLocalList.get(i), update, cache));
                    }
                }
            }

            RealmList<Place> placesLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$placesLocal();
            // Places use the same cache-or-copy rule through PlaceRealmProxy.copyOrUpdate.
            if (placesLocalList != null) {
                RealmList<Place> placesLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$placesLocal();
                for (int i = 0; i < placesLocalList.size(); i++) {
                    Place item = placesLocalList.get(i);
                    Place cacheplaces = (Place) cache.get(item);
                    if (cacheplaces != null) {
                        placesLocalRealmList.add(cacheplaces);
                    } else {
                        placesLocalRealmList.add(PlaceRealmProxy.copyOrUpdate(realm, placesLocalList.get(i), update, cache));
                    }
                }
            }

            // The result is the managed proxy made by createObjectInternal, now holding all copied
            // fields and links.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls, without creating a proxy, and returns
     * the row index. A managed object of a Realm with the same path just returns its row index. A
     * row that already has the same id makes throwDuplicatePrimaryKeyException run, so this path
     * does not reuse existing rows. Linked elements are inserted recursively unless the cache
     * already maps them to a row index.
     */
    public static long insert(Realm realm, Favorites object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Favorites.class);
        long tableNativePtr = table.getNativePtr();
        FavoritesColumnInfo columnInfo = (FavoritesColumnInfo) realm.schema.getColumnInfo(Favorites.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FavoritesRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null id searches for the row whose key is null. A string id searches the key
            // column by value.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set, which is why the id column is
            // not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before any list is walked, so a linked element that points back here
        // resolves to this row index.
        cache.put(object, rowIndex);
        // Both scalars are written by column index and row index through the raw table pointer,
        // skipping the Row and proxy layers.
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedColumnIndex, rowIndex, ((FavoritesRealmProxyInterface) object).realmGet$dateLastChanged(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncColumnIndex, rowIndex, ((FavoritesRealmProxyInterface) object).realmGet$needCheckSync(), false);

        RealmList<Progress> progressesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$progressesLocal();
        // A null source list adds nothing. Otherwise links are appended to the list of this newly
        // created row.
        if (progressesLocalList != null) {
            long progressesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.progressesLocalColumnIndex, rowIndex);
            for (Progress progressesLocalItem : progressesLocalList) {
                // The cache lookup stops an element from being inserted twice when it appears in
                // several lists or objects.
                Long cacheItemIndexprogresses = cache.get(progressesLocalItem);
                if (cacheItemIndexprogresses == null) {
                    cacheItemIndexprogresses = ProgressRealmProxy.insert(realm, progressesLocalItem, cache);
                }
                LinkView.nativeAdd(progressesLocalNativeLinkViewPtr, cacheItemIndexprogresses);
            }
        }

        RealmList<Category> categoriesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$categoriesLocal();
        // Categories use the same cache-or-insert step, with CategoryRealmProxy.insert for
        // elements not yet cached.
        if (categoriesLocalList != null) {
            long categoriesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesLocalColumnIndex, rowIndex);
            for (Category categoriesLocalItem : categoriesLocalList) {
                Long cacheItemIndexcategories = cache.get(categoriesLocalItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = CategoryRealmProxy.insert(realm, categoriesLocalItem, cache);
                }
                LinkView.nativeAdd(categoriesLocalNativeLinkViewPtr, cacheItemIndexcategories);
            }
        }

        RealmList<Tag> tagsLocalList = ((FavoritesRealmProxyInterface) object).realmGet$tagsLocal();
        // Tags use the same cache-or-insert step before their row index is appended to the link
        // view.
        if (tagsLocalList != null) {
            long tagsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsLocalColumnIndex, rowIndex);
            for (Tag tagsLocalItem : tagsLocalList) {
                Long cacheItemIndextags = cache.get(tagsLocalItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = TagRealmProxy.insert(realm, tagsLocalItem, cache);
                }
                LinkView.nativeAdd(tagsLocalNativeLinkViewPtr, cacheItemIndextags);
            }
        }

        RealmList<Person> peopleLocalList = ((FavoritesRealmProxyInterface) object).realmGet$peopleLocal();
        // People use the same cache-or-insert step through PersonRealmProxy.insert.
        if (peopleLocalList != null) {
            long peopleLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.peopleLocalColumnIndex, rowIndex);
            for (Person peopleLocalItem : peopleLocalList) {
                Long cacheItemIndexpeople = cache.get(peopleLocalItem);
                if (cacheItemIndexpeople == null) {
                    cacheItemIndexpeople = PersonRealmProxy.insert(realm, peopleLocalItem, cache);
                }
                LinkView.nativeAdd(peopleLocalNativeLinkViewPtr, cacheItemIndexpeople);
            }
        }

        RealmList<Activity> activitiesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$activitiesLocal();
        // Activities use the same cache-or-insert step through ActivityRealmProxy.insert.
        if (activitiesLocalList != null) {
            long activitiesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.activitiesLocalColumnIndex, rowIndex);
            for (Activity activitiesLocalItem : activitiesLocalList) {
                Long cacheItemIndexactivities = cache.get(activitiesLocalItem);
                if (cacheItemIndexactivities == null) {
                    cacheItemIndexactivities = ActivityRealmProxy.insert(realm, activitiesLocalItem, cache);
                }
                LinkView.nativeAdd(activitiesLocalNativeLinkViewPtr, cacheItemIndexactivities);
            }
        }

        RealmList<Place> placesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$placesLocal();
        // Places use the same cache-or-insert step through PlaceRealmProxy.insert.
        if (placesLocalList != null) {
            long placesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placesLocalColumnIndex, rowIndex);
            for (Place placesLocalItem : placesLocalList) {
                Long cacheItemIndexplaces = cache.get(placesLocalItem);
                if (cacheItemIndexplaces == null) {
                    cacheItemIndexplaces = PlaceRealmProxy.insert(realm, placesLocalItem, cache);
                }
                LinkView.nativeAdd(placesLocalNativeLinkViewPtr, cacheItemIndexplaces);
            }
        }
        // Returns the index of the newly created row, the same value stored in the cache for
        // object.
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator with the same steps as the single-object insert. The
     * table, native pointer, column info and key column are resolved once, before the loop.
     * Objects already in the cache are skipped. Managed objects of a Realm with the same path are
     * only recorded with their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Favorites.class);
        long tableNativePtr = table.getNativePtr();
        FavoritesColumnInfo columnInfo = (FavoritesColumnInfo) realm.schema.getColumnInfo(Favorites.class);
        long pkColumnIndex = table.getPrimaryKey();
        Favorites object = null;
        while (objects.hasNext()) {
            object = (Favorites) objects.next();
            // Skipping cached objects means an object that repeats in the iterator, or that was
            // already inserted as a link target, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The existing row index is recorded so later links to this object use that row
                // instead of inserting a new one.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((FavoritesRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
            } else {
                // A duplicate id stops the loop. Rows already inserted for earlier objects are not
                // removed here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The row is cached before its lists are processed, for the same cycle reason as in
            // the single-object insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedColumnIndex, rowIndex, ((FavoritesRealmProxyInterface) object).realmGet$dateLastChanged(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncColumnIndex, rowIndex, ((FavoritesRealmProxyInterface) object).realmGet$needCheckSync(), false);

            RealmList<Progress> progressesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$progressesLocal();
            // Same per-list pattern as the single insert: a null list is skipped, and cached
            // elements reuse their row index.
            if (progressesLocalList != null) {
                long progressesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.progressesLocalColumnIndex, rowIndex);
                for (Progress progressesLocalItem : progressesLocalList) {
                    Long cacheItemIndexprogresses = cache.get(progressesLocalItem);
                    if (cacheItemIndexprogresses == null) {
                        cacheItemIndexprogresses = ProgressRealmProxy.insert(realm, progressesLocalItem, cache);
                    }
                    LinkView.nativeAdd(progressesLocalNativeLinkViewPtr, cacheItemIndexprogresses);
                }
            }

            RealmList<Category> categoriesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$categoriesLocal();
            if (categoriesLocalList != null) {
                long categoriesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesLocalColumnIndex, rowIndex);
                for (Category categoriesLocalItem : categoriesLocalList) {
                    Long cacheItemIndexcategories = cache.get(categoriesLocalItem);
                    if (cacheItemIndexcategories == null) {
                        cacheItemIndexcategories = CategoryRealmProxy.insert(realm, categoriesLocalItem, cache);
                    }
                    LinkView.nativeAdd(categoriesLocalNativeLinkViewPtr, cacheItemIndexcategories);
                }
            }

            RealmList<Tag> tagsLocalList = ((FavoritesRealmProxyInterface) object).realmGet$tagsLocal();
            if (tagsLocalList != null) {
                long tagsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsLocalColumnIndex, rowIndex);
                for (Tag tagsLocalItem : tagsLocalList) {
                    Long cacheItemIndextags = cache.get(tagsLocalItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = TagRealmProxy.insert(realm, tagsLocalItem, cache);
                    }
                    LinkView.nativeAdd(tagsLocalNativeLinkViewPtr, cacheItemIndextags);
                }
            }

            RealmList<Person> peopleLocalList = ((FavoritesRealmProxyInterface) object).realmGet$peopleLocal();
            if (peopleLocalList != null) {
                long peopleLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.peopleLocalColumnIndex, rowIndex);
                for (Person peopleLocalItem : peopleLocalList) {
                    Long cacheItemIndexpeople = cache.get(peopleLocalItem);
                    if (cacheItemIndexpeople == null) {
                        cacheItemIndexpeople = PersonRealmProxy.insert(realm, peopleLocalItem, cache);
                    }
                    LinkView.nativeAdd(peopleLocalNativeLinkViewPtr, cacheItemIndexpeople);
                }
            }

            RealmList<Activity> activitiesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$activitiesLocal();
            if (activitiesLocalList != null) {
                long activitiesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.activitiesLocalColumnIndex, rowIndex);
                for (Activity activitiesLocalItem : activitiesLocalList) {
                    Long cacheItemIndexactivities = cache.get(activitiesLocalItem);
                    if (cacheItemIndexactivities == null) {
                        cacheItemIndexactivities = ActivityRealmProxy.insert(realm, activitiesLocalItem, cache);
                    }
                    LinkView.nativeAdd(activitiesLocalNativeLinkViewPtr, cacheItemIndexactivities);
                }
            }

            RealmList<Place> placesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$placesLocal();
            if (placesLocalList != null) {
                long placesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placesLocalColumnIndex, rowIndex);
                for (Place placesLocalItem : placesLocalList) {
                    Long cacheItemIndexplaces = cache.get(placesLocalItem);
                    if (cacheItemIndexplaces == null) {
                        cacheItemIndexplaces = PlaceRealmProxy.insert(realm, placesLocalItem, cache);
                    }
                    LinkView.nativeAdd(placesLocalNativeLinkViewPtr, cacheItemIndexplaces);
                }
            }
        }
    }

    /**
     * Works like insert, but a row with a matching id is reused instead of rejected. Each of the
     * six link lists is cleared before it is refilled, so the row ends up holding exactly the
     * source's links. A null source list leaves the stored list empty.
     */
    public static long insertOrUpdate(Realm realm, Favorites object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Favorites.class);
        long tableNativePtr = table.getNativePtr();
        FavoritesColumnInfo columnInfo = (FavoritesColumnInfo) realm.schema.getColumnInfo(Favorites.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FavoritesRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. A found row has its scalars and lists overwritten in
        // place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
        }
        // Cached before the lists are walked, so linked objects that refer back to this one
        // resolve to this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedColumnIndex, rowIndex, ((FavoritesRealmProxyInterface) object).realmGet$dateLastChanged(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncColumnIndex, rowIndex, ((FavoritesRealmProxyInterface) object).realmGet$needCheckSync(), false);

        long progressesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.progressesLocalColumnIndex, rowIndex);
        // The list is cleared even when the source list is null, so null and empty both end as no
        // links. insert, by contrast, leaves the list alone for null.
        LinkView.nativeClear(progressesLocalNativeLinkViewPtr);
        RealmList<Progress> progressesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$progressesLocal();
        if (progressesLocalList != null) {
            for (Progress progressesLocalItem : progressesLocalList) {
                Long cacheItemIndexprogresses = cache.get(progressesLocalItem);
                if (cacheItemIndexprogresses == null) {
                    // Linked elements also go through insertOrUpdate, so their existing rows are
                    // updated rather than causing a duplicate-key error.
                    cacheItemIndexprogresses = ProgressRealmProxy.insertOrUpdate(realm, progressesLocalItem, cache);
                }
                LinkView.nativeAdd(progressesLocalNativeLinkViewPtr, cacheItemIndexprogresses);
            }
        }

        long categoriesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesLocalColumnIndex, rowIndex);
        // Category links are cleared and refilled the same way, with
        // CategoryRealmProxy.insertOrUpdate for elements not yet cached.
        LinkView.nativeClear(categoriesLocalNativeLinkViewPtr);
        RealmList<Category> categoriesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$categoriesLocal();
        if (categoriesLocalList != null) {
            for (Category categoriesLocalItem : categoriesLocalList) {
                Long cacheItemIndexcategories = cache.get(categoriesLocalItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = CategoryRealmProxy.insertOrUpdate(realm, categoriesLocalItem, cache);
                }
                LinkView.nativeAdd(categoriesLocalNativeLinkViewPtr, cacheItemIndexcategories);
            }
        }

        long tagsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsLocalColumnIndex, rowIndex);
        // Tag links are cleared, then rebuilt from the source list in its order.
        LinkView.nativeClear(tagsLocalNativeLinkViewPtr);
        RealmList<Tag> tagsLocalList = ((FavoritesRealmProxyInterface) object).realmGet$tagsLocal();
        if (tagsLocalList != null) {
            for (Tag tagsLocalItem : tagsLocalList) {
                Long cacheItemIndextags = cache.get(tagsLocalItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = TagRealmProxy.insertOrUpdate(realm, tagsLocalItem, cache);
                }
                LinkView.nativeAdd(tagsLocalNativeLinkViewPtr, cacheItemIndextags);
            }
        }

        long peopleLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.peopleLocalColumnIndex, rowIndex);
        // Person links are cleared, then rebuilt through PersonRealmProxy.insertOrUpdate for
        // uncached people.
        LinkView.nativeClear(peopleLocalNativeLinkViewPtr);
        RealmList<Person> peopleLocalList = ((FavoritesRealmProxyInterface) object).realmGet$peopleLocal();
        if (peopleLocalList != null) {
            for (Person peopleLocalItem : peopleLocalList) {
                Long cacheItemIndexpeople = cache.get(peopleLocalItem);
                if (cacheItemIndexpeople == null) {
                    cacheItemIndexpeople = PersonRealmProxy.insertOrUpdate(realm, peopleLocalItem, cache);
                }
                LinkView.nativeAdd(peopleLocalNativeLinkViewPtr, cacheItemIndexpeople);
            }
        }

        long activitiesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.activitiesLocalColumnIndex, rowIndex);
        // Activity links are cleared, then rebuilt through ActivityRealmProxy.insertOrUpdate for
        // uncached activities.
        LinkView.nativeClear(activitiesLocalNativeLinkViewPtr);
        RealmList<Activity> activitiesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$activitiesLocal();
        if (activitiesLocalList != null) {
            for (Activity activitiesLocalItem : activitiesLocalList) {
                Long cacheItemIndexactivities = cache.get(activitiesLocalItem);
                if (cacheItemIndexactivities == null) {
                    cacheItemIndexactivities = ActivityRealmProxy.insertOrUpdate(realm, activitiesLocalItem, cache);
                }
                LinkView.nativeAdd(activitiesLocalNativeLinkViewPtr, cacheItemIndexactivities);
            }
        }

        long placesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placesLocalColumnIndex, rowIndex);
        // Place links are cleared, then rebuilt through PlaceRealmProxy.insertOrUpdate for
        // uncached places.
        LinkView.nativeClear(placesLocalNativeLinkViewPtr);
        RealmList<Place> placesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$placesLocal();
        if (placesLocalList != null) {
            for (Place placesLocalItem : placesLocalList) {
                Long cacheItemIndexplaces = cache.get(placesLocalItem);
                if (cacheItemIndexplaces == null) {
                    cacheItemIndexplaces = PlaceRealmProxy.insertOrUpdate(realm, placesLocalItem, cache);
                }
                LinkView.nativeAdd(placesLocalNativeLinkViewPtr, cacheItemIndexplaces);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The table details are resolved once, objects already cached are
     * skipped, and each remaining object is upserted with all six lists cleared and refilled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Favorites.class);
        long tableNativePtr = table.getNativePtr();
        FavoritesColumnInfo columnInfo = (FavoritesColumnInfo) realm.schema.getColumnInfo(Favorites.class);
        long pkColumnIndex = table.getPrimaryKey();
        Favorites object = null;
        while (objects.hasNext()) {
            object = (Favorites) objects.next();
            // A cached object was already written during this call, either directly or as a link
            // target, so it is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((FavoritesRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Unlike bulk insert, an existing row with the same id is reused here, and no
            // duplicate-key exception is raised.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedColumnIndex, rowIndex, ((FavoritesRealmProxyInterface) object).realmGet$dateLastChanged(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncColumnIndex, rowIndex, ((FavoritesRealmProxyInterface) object).realmGet$needCheckSync(), false);

            long progressesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.progressesLocalColumnIndex, rowIndex);
            // The progress links of a reused row are emptied before the source's elements are
            // appended.
            LinkView.nativeClear(progressesLocalNativeLinkViewPtr);
            RealmList<Progress> progressesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$progressesLocal();
            if (progressesLocalList != null) {
                for (Progress progressesLocalItem : progressesLocalList) {
                    Long cacheItemIndexprogresses = cache.get(progressesLocalItem);
                    if (cacheItemIndexprogresses == null) {
                        cacheItemIndexprogresses = ProgressRealmProxy.insertOrUpdate(realm, progressesLocalItem, cache);
                    }
                    LinkView.nativeAdd(progressesLocalNativeLinkViewPtr, cacheItemIndexprogresses);
                }
            }

            long categoriesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesLocalColumnIndex, rowIndex);
            // The same clear-then-append step applies to categories for each object in the
            // iterator.
            LinkView.nativeClear(categoriesLocalNativeLinkViewPtr);
            RealmList<Category> categoriesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$categoriesLocal();
            if (categoriesLocalList != null) {
                for (Category categoriesLocalItem : categoriesLocalList) {
                    Long cacheItemIndexcategories = cache.get(categoriesLocalItem);
                    if (cacheItemIndexcategories == null) {
                        cacheItemIndexcategories = CategoryRealmProxy.insertOrUpdate(realm, categoriesLocalItem, cache);
                    }
                    LinkView.nativeAdd(categoriesLocalNativeLinkViewPtr, cacheItemIndexcategories);
                }
            }

            long tagsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsLocalColumnIndex, rowIndex);
            LinkView.nativeClear(tagsLocalNativeLinkViewPtr);
            RealmList<Tag> tagsLocalList = ((FavoritesRealmProxyInterface) object).realmGet$tagsLocal();
            if (tagsLocalList != null) {
                for (Tag tagsLocalItem : tagsLocalList) {
                    Long cacheItemIndextags = cache.get(tagsLocalItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = TagRealmProxy.insertOrUpdate(realm, tagsLocalItem, cache);
                    }
                    LinkView.nativeAdd(tagsLocalNativeLinkViewPtr, cacheItemIndextags);
                }
            }

            long peopleLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.peopleLocalColumnIndex, rowIndex);
            // The same clear-then-append step applies to people, using the shared cache across the
            // whole iterator.
            LinkView.nativeClear(peopleLocalNativeLinkViewPtr);
            RealmList<Person> peopleLocalList = ((FavoritesRealmProxyInterface) object).realmGet$peopleLocal();
            if (peopleLocalList != null) {
                for (Person peopleLocalItem : peopleLocalList) {
                    Long cacheItemIndexpeople = cache.get(peopleLocalItem);
                    if (cacheItemIndexpeople == null) {
                        cacheItemIndexpeople = PersonRealmProxy.insertOrUpdate(realm, peopleLocalItem, cache);
                    }
                    LinkView.nativeAdd(peopleLocalNativeLinkViewPtr, cacheItemIndexpeople);
                }
            }

            long activitiesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.activitiesLocalColumnIndex, rowIndex);
            LinkView.nativeClear(activitiesLocalNativeLinkViewPtr);
            RealmList<Activity> activitiesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$activitiesLocal();
            if (activitiesLocalList != null) {
                for (Activity activitiesLocalItem : activitiesLocalList) {
                    Long cacheItemIndexactivities = cache.get(activitiesLocalItem);
                    if (cacheItemIndexactivities == null) {
                        cacheItemIndexactivities = ActivityRealmProxy.insertOrUpdate(realm, activitiesLocalItem, cache);
                    }
                    LinkView.nativeAdd(activitiesLocalNativeLinkViewPtr, cacheItemIndexactivities);
                }
            }

            long placesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placesLocalColumnIndex, rowIndex);
            // The same clear-then-append step applies to places, the last list handled per object.
            LinkView.nativeClear(placesLocalNativeLinkViewPtr);
            RealmList<Place> placesLocalList = ((FavoritesRealmProxyInterface) object).realmGet$placesLocal();
            if (placesLocalList != null) {
                for (Place placesLocalItem : placesLocalList) {
                    Long cacheItemIndexplaces = cache.get(placesLocalItem);
                    if (cacheItemIndexplaces == null) {
                        cacheItemIndexplaces = PlaceRealmProxy.insertOrUpdate(realm, placesLocalItem, cache);
                    }
                    LinkView.nativeAdd(placesLocalNativeLinkViewPtr, cacheItemIndexplaces);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links up to maxDepth. It returns null
     * past maxDepth or for null input. The cache records, for each managed object, its copy and
     * the smallest depth it was produced at. At currentDepth equal to maxDepth the list fields are
     * set to null instead of copied. For example, maxDepth 0 copies id, dateLastChanged and
     * needCheckSync and leaves all six lists null.
     */
    public static Favorites createDetachedCopy(Favorites realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Favorites unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy was produced at this depth or shallower, so it already reaches
                // at least as deep and is returned unchanged.
                return (Favorites)cachedObject.object;
            }
            unmanagedObject = (Favorites)cachedObject.object;
            // The copy is refilled from this shallower depth. Lowering minDepth first records that
            // it now reaches further down the link graph.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Favorites();
            // Cached before any recursion, so a link cycle back to this object reuses this copy
            // instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$id(((FavoritesRealmProxyInterface) realmObject).realmGet$id());
        ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$dateLastChanged(((FavoritesRealmProxyInterface) realmObject).realmGet$dateLastChanged());
        ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$needCheckSync(((FavoritesRealmProxyInterface) realmObject).realmGet$needCheckSync());

        // Deep copy of progressesLocal
        if (currentDepth == maxDepth) {
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$progressesLocal(null);
        } else {
            RealmList<Progress> managedprogressesLocalList = ((FavoritesRealmProxyInterface) realmObject).realmGet$progressesLocal();
            RealmList<Progress> unmanagedprogressesLocalList = new RealmList<Progress>();
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$progressesLocal(unmanagedprogressesLocalList);
            // Elements sit one level deeper than this object. For example, with currentDepth 1 and
            // maxDepth 3, elements are copied at depth 2, their elements at depth 3, and the lists
            // of depth-3 objects are set to null.
            int nextDepth = currentDepth + 1;
            // The size is read once from the managed list before the loop appends copies to the
            // new unmanaged list.
            int size = managedprogressesLocalList.size();
            for (int i = 0; i < size; i++) {
                Progress item = ProgressRealmProxy.createDetachedCopy(managedprogressesLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedprogressesLocalList.add(item);
            }
        }

        // Deep copy of categoriesLocal
        if (currentDepth == maxDepth) {
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$categoriesLocal(null);
        } else {
            RealmList<Category> managedcategoriesLocalList = ((FavoritesRealmProxyInterface) realmObject).realmGet$categoriesLocal();
            // Categories get a fresh unmanaged list, filled with detached copies at the next
            // depth.
            RealmList<Category> unmanagedcategoriesLocalList = new RealmList<Category>();
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$categoriesLocal(unmanagedcategoriesLocalList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesLocalList.size();
            for (int i = 0; i < size; i++) {
                Category item = CategoryRealmProxy.createDetachedCopy(managedcategoriesLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoriesLocalList.add(item);
            }
        }

        // Deep copy of tagsLocal
        if (currentDepth == maxDepth) {
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$tagsLocal(null);
        } else {
            RealmList<Tag> managedtagsLocalList = ((FavoritesRealmProxyInterface) realmObject).realmGet$tagsLocal();
            // Tags get a fresh unmanaged list, filled with detached copies at the next depth.
            RealmList<Tag> unmanagedtagsLocalList = new RealmList<Tag>();
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$tagsLocal(unmanagedtagsLocalList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsLocalList.size();
            for (int i = 0; i < size; i++) {
                Tag item = TagRealmProxy.createDetachedCopy(managedtagsLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsLocalList.add(item);
            }
        }

        // Deep copy of peopleLocal
        if (currentDepth == maxDepth) {
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$peopleLocal(null);
        } else {
            RealmList<Person> managedpeopleLocalList = ((FavoritesRealmProxyInterface) realmObject).realmGet$peopleLocal();
            // People get a fresh unmanaged list, filled with detached copies at the next depth.
            RealmList<Person> unmanagedpeopleLocalList = new RealmList<Person>();
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$peopleLocal(unmanagedpeopleLocalList);
            int nextDepth = currentDepth + 1;
            int size = managedpeopleLocalList.size();
            for (int i = 0; i < size; i++) {
                Person item = PersonRealmProxy.createDetachedCopy(managedpeopleLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedpeopleLocalList.add(item);
            }
        }

        // Deep copy of activitiesLocal
        if (currentDepth == maxDepth) {
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$activitiesLocal(null);
        } else {
            RealmList<Activity> managedactivitiesLocalList = ((FavoritesRealmProxyInterface) realmObject).realmGet$activitiesLocal();
            // Activities get a fresh unmanaged list, filled with detached copies at the next
            // depth.
            RealmList<Activity> unmanagedactivitiesLocalList = new RealmList<Activity>();
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$activitiesLocal(unmanagedactivitiesLocalList);
            int nextDepth = currentDepth + 1;
            int size = managedactivitiesLocalList.size();
            for (int i = 0; i < size; i++) {
                Activity item = ActivityRealmProxy.createDetachedCopy(managedactivitiesLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedactivitiesLocalList.add(item);
            }
        }

        // Deep copy of placesLocal
        if (currentDepth == maxDepth) {
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$placesLocal(null);
        } else {
            RealmList<Place> managedplacesLocalList = ((FavoritesRealmProxyInterface) realmObject).realmGet$placesLocal();
            // Places get a fresh unmanaged list, filled with detached copies at the next depth.
            RealmList<Place> unmanagedplacesLocalList = new RealmList<Place>();
            ((FavoritesRealmProxyInterface) unmanagedObject).realmSet$placesLocal(unmanagedplacesLocalList);
            int nextDepth = currentDepth + 1;
            int size = managedplacesLocalList.size();
            for (int i = 0; i < size; i++) {
                Place item = PlaceRealmProxy.createDetachedCopy(managedplacesLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedplacesLocalList.add(item);
            }
        }

        // For a cached object refilled at a lower depth, this is the same instance that was
        // already handed out earlier.
        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    static Favorites update(Realm realm, Favorites realmObject, Favorites newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((FavoritesRealmProxyInterface) realmObject).realmSet$dateLastChanged(((FavoritesRealmProxyInterface) newObject).realmGet$dateLastChanged());
        ((FavoritesRealmProxyInterface) realmObject).realmSet$needCheckSync(((FavoritesRealmProxyInterface) newObject).realmGet$needCheckSync());
        RealmList<Progress> progressesLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$progressesLocal();
        RealmList<Progress> progressesLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$progressesLocal();
        // Cleared before the null check, so a null source list wipes the existing links rather
        // than keeping them.
        progressesLocalRealmList.clear();
        if (progressesLocalList != null) {
            for (int i = 0; i < progressesLocalList.size(); i++) {
                Progress item = progressesLocalList.get(i);
                Progress cacheprogresses = (Progress) cache.get(item);
                if (cacheprogresses != null) {
                    progressesLocalRealmList.add(cacheprogresses);
                } else {
                    // update is always true here, so a linked Progress with a matching id updates
                    // that row instead of adding a new one.
                    progressesLocalRealmList.add(ProgressRealmProxy.copyOrUpdate(realm, progressesLocalList.get(i), true, cache));
                }
            }
        }
        RealmList<Category> categoriesLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$categoriesLocal();
        RealmList<Category> categoriesLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$categoriesLocal();
        // Category links are replaced the same way, with CategoryRealmProxy.copyOrUpdate for
        // uncached elements.
        categoriesLocalRealmList.clear();
        if (categoriesLocalList != null) {
            for (int i = 0; i < categoriesLocalList.size(); i++) {
                Category item = categoriesLocalList.get(i);
                Category cachecategories = (Category) cache.get(item);
                if (cachecategories != null) {
                    categoriesLocalRealmList.add(cachecategories);
                } else {
                    categoriesLocalRealmList.add(CategoryRealmProxy.copyOrUpdate(realm, categoriesLocalList.get(i), true, cache));
                }
            }
        }
        RealmList<Tag> tagsLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$tagsLocal();
        RealmList<Tag> tagsLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$tagsLocal();
        // Tag links are cleared, then rebuilt from cached or copied-and-updated tags.
        tagsLocalRealmList.clear();
        if (tagsLocalList != null) {
            for (int i = 0; i < tagsLocalList.size(); i++) {
                Tag item = tagsLocalList.get(i);
                Tag cachetags = (Tag) cache.get(item);
                if (cachetags != null) {
                    tagsLocalRealmList.add(cachetags);
                } else {
                    tagsLocalRealmList.add(TagRealmProxy.copyOrUpdate(realm, tagsLocalList.get(i), true, cache));
                }
            }
        }
        RealmList<Person> peopleLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$peopleLocal();
        RealmList<Person> peopleLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$peopleLocal();
        // Person links are cleared, then rebuilt from cached or copied-and-updated people.
        peopleLocalRealmList.clear();
        if (peopleLocalList != null) {
            for (int i = 0; i < peopleLocalList.size(); i++) {
                Person item = peopleLocalList.get(i);
                Person cachepeople = (Person) cache.get(item);
                if (cachepeople != null) {
                    peopleLocalRealmList.add(cachepeople);
                } else {
                    peopleLocalRealmList.add(PersonRealmProxy.copyOrUpdate(realm, peopleLocalList.get(i), true, cache));
                }
            }
        }
        RealmList<Activity> activitiesLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$activitiesLocal();
        RealmList<Activity> activitiesLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$activitiesLocal();
        // Activity links are cleared, then rebuilt from cached or copied-and-updated activities.
        activitiesLocalRealmList.clear();
        if (activitiesLocalList != null) {
            for (int i = 0; i < activitiesLocalList.size(); i++) {
                Activity item = activitiesLocalList.get(i);
                Activity cacheactivities = (Activity) cache.get(item);
                if (cacheactivities != null) {
                    activitiesLocalRealmList.add(cacheactivities);
                } else {
                    activitiesLocalRealmList.add(ActivityRealmProxy.copyOrUpdate(realm, activitiesLocalList.get(i), true, cache));
                }
            }
        }
        RealmList<Place> placesLocalList = ((FavoritesRealmProxyInterface) newObject).realmGet$placesLocal();
        RealmList<Place> placesLocalRealmList = ((FavoritesRealmProxyInterface) realmObject).realmGet$placesLocal();
        // Place links are cleared, then rebuilt from cached or copied-and-updated places.
        placesLocalRealmList.clear();
        if (placesLocalList != null) {
            for (int i = 0; i < placesLocalList.size(); i++) {
                Place item = placesLocalList.get(i);
                Place cacheplaces = (Place) cache.get(item);
                if (cacheplaces != null) {
                    placesLocalRealmList.add(cacheplaces);
                } else {
                    placesLocalRealmList.add(PlaceRealmProxy.copyOrUpdate(realm, placesLocalList.get(i), true, cache));
                }
            }
        }
        // The same managed instance that was passed in is returned, now holding newObject's
        // values.
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" for a deleted or unusable object instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are shown only by size. For example: Favorites =
        // proxy[{id:a},{dateLastChanged:5},{needCheckSync:true},{progressesLocal:RealmList<Progress>[0]},...].
        StringBuilder stringBuilder = new StringBuilder("Favorites = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        // A null id is printed as the text null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateLastChanged:");
        stringBuilder.append(realmGet$dateLastChanged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needCheckSync:");
        stringBuilder.append(realmGet$needCheckSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progressesLocal:");
        stringBuilder.append("RealmList<Progress>[").append(realmGet$progressesLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoriesLocal:");
        stringBuilder.append("RealmList<Category>[").append(realmGet$categoriesLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsLocal:");
        stringBuilder.append("RealmList<Tag>[").append(realmGet$tagsLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peopleLocal:");
        stringBuilder.append("RealmList<Person>[").append(realmGet$peopleLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activitiesLocal:");
        stringBuilder.append("RealmList<Activity>[").append(realmGet$activitiesLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placesLocal:");
        stringBuilder.append("RealmList<Place>[").append(realmGet$placesLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Other helpers use this to reach an object's Realm and row. The list setters use it for
        // their same-Realm check, and copyOrUpdate uses it for its thread and path checks.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm file path, the table name and the row index, the same
        // three values equals compares. Equal proxies therefore hash equally.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by XOR-ing its two halves. For example, row 5
        // gives 5 ^ 0 = 5, and row 2^32 gives 0 ^ 1 = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a plain unmanaged Favorites never equals a proxy, even when it
        // holds the same id.
        if (o == null || getClass() != o.getClass()) return false;

        FavoritesRealmProxy aFavorites = (FavoritesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFavorites.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFavorites.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last. Two rows of the same table and file are equal only when their row indexes
        // match.
        if (proxyState.getRow$realm().getIndex() != aFavorites.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
