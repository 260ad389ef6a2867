package io.realm;

import android.annotation.TargetApi;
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

import org.welvitra.diary.models.Category;
import org.welvitra.diary.models.Entry;
import org.welvitra.diary.models.Person;
import org.welvitra.diary.models.Photo;
import org.welvitra.diary.models.Progress;
import org.welvitra.diary.models.Tag;
import org.welvitra.diary.models.Todo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class ProgressRealmProxy extends Progress
    implements RealmObjectProxy, ProgressRealmProxyInterface {

    /**
     * Holds the column index of every stored Progress field, resolved once by name so accessors
     * never look columns up per call. The setters, getters, insert helpers and validateTable all
     * address rows through these fields. A new stored field therefore needs a field here, an
     * addColumnDetails call, a line in copy(ColumnInfo, ColumnInfo), an entry in FIELD_NAMES and
     * matching checks in validateTable.
     */
    static final class ProgressColumnInfo extends ColumnInfo {
        long titleIndex;
        long idIndex;
        long descriptionIndex;
        long isEndIndex;
        long dateStartedIndex;
        long dateEndedIndex;
        long dateLastChangedIndex;
        long dateCreatedIndex;
        long coverPhotoIdIndex;
        long favoriteIndex;
        long needCheckSyncIndex;
        long swatchesIndex;
        long tagsLocalIndex;
        long categoriesLocalIndex;
        long peopleLocalIndex;
        long todosLocalIndex;
        long photosLocalIndex;

        ProgressColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 17 passed here matches the 17 addColumnDetails calls below and the column count
            // that validateTable demands, so all three change together.
            super(17);
            // Each call resolves one column by name and declared type and stores its index. The
            // order of the calls matches FIELD_NAMES, though the indices come from the table
            // itself.
            this.titleIndex = addColumnDetails(table, "title", RealmFieldType.STRING);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
            this.descriptionIndex = addColumnDetails(table, "description", RealmFieldType.STRING);
            this.isEndIndex = addColumnDetails(table, "isEnd", RealmFieldType.BOOLEAN);
            this.dateStartedIndex = addColumnDetails(table, "dateStarted", RealmFieldType.INTEGER);
            this.dateEndedIndex = addColumnDetails(table, "dateEnded", RealmFieldType.INTEGER);
            this.dateLastChangedIndex = addColumnDetails(table, "dateLastChanged", RealmFieldType.INTEGER);
            this.dateCreatedIndex = addColumnDetails(table, "dateCreated", RealmFieldType.INTEGER);
            this.coverPhotoIdIndex = addColumnDetails(table, "coverPhotoId", RealmFieldType.STRING);
            this.favoriteIndex = addColumnDetails(table, "favorite", RealmFieldType.BOOLEAN);
            this.needCheckSyncIndex = addColumnDetails(table, "needCheckSync", RealmFieldType.BOOLEAN);
            this.swatchesIndex = addColumnDetails(table, "swatches", RealmFieldType.STRING);
            this.tagsLocalIndex = addColumnDetails(table, "tagsLocal", RealmFieldType.LIST);
            this.categoriesLocalIndex = addColumnDetails(table, "categoriesLocal", RealmFieldType.LIST);
            this.peopleLocalIndex = addColumnDetails(table, "peopleLocal", RealmFieldType.LIST);
            this.todosLocalIndex = addColumnDetails(table, "todosLocal", RealmFieldType.LIST);
            this.photosLocalIndex = addColumnDetails(table, "photosLocal", RealmFieldType.LIST);
            // entriesLocal has no column of its own. It is registered as a backlink from the
            // progressesLocal field of Entry, which is why FIELD_NAMES leaves it out and
            // validateTable checks the Entry table separately at its end.
            addBacklinkDetails(sharedRealm, "entriesLocal", "Entry", "progressesLocal");
        }

        /**
         * Copy constructor used by copy(boolean). The flag goes to ColumnInfo unchanged, and
         * copy(src, this) then duplicates all 17 indices, so the new instance resolves exactly the
         * same columns as src.
         */
        ProgressColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh ProgressColumnInfo built from this one, so callers can hold a copy
            // whose indices do not change when the original is later overwritten by copy(src,
            // dst).
            return new ProgressColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume ProgressColumnInfo on each side; any other ColumnInfo subclass
            // ends in ClassCastException here. Every index field must be assigned below, or the
            // destination keeps a stale index for the one left out and reads the wrong column.
            final ProgressColumnInfo src = (ProgressColumnInfo) rawSrc;
            final ProgressColumnInfo dst = (ProgressColumnInfo) rawDst;
            dst.titleIndex = src.titleIndex;
            dst.idIndex = src.idIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.isEndIndex = src.isEndIndex;
            dst.dateStartedIndex = src.dateStartedIndex;
            dst.dateEndedIndex = src.dateEndedIndex;
            dst.dateLastChangedIndex = src.dateLastChangedIndex;
            dst.dateCreatedIndex = src.dateCreatedIndex;
            dst.coverPhotoIdIndex = src.coverPhotoIdIndex;
            dst.favoriteIndex = src.favoriteIndex;
            dst.needCheckSyncIndex = src.needCheckSyncIndex;
            dst.swatchesIndex = src.swatchesIndex;
            dst.tagsLocalIndex = src.tagsLocalIndex;
            dst.categoriesLocalIndex = src.categoriesLocalIndex;
            dst.peopleLocalIndex = src.peopleLocalIndex;
            dst.todosLocalIndex = src.todosLocalIndex;
            dst.photosLocalIndex = src.photosLocalIndex;
        }
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs. Every accessor,
     * toString, hashCode and equals dereferences them without a null check, so a proxy that
     * skipped injection fails with NullPointerException on first use.
     */
    private ProgressColumnInfo columnInfo;
    private ProxyState<Progress> proxyState;
    /**
     * Per-proxy caches of the RealmList views over each link column. Each is built on the first
     * get and then returned as the same instance on later calls, so all callers of one proxy share
     * one list object per field.
     */
    private RealmList<Tag> tagsLocalCache;
    private RealmList<Category> categoriesLocalCache;
    private RealmList<Person> peopleLocalCache;
    private RealmList<Todo> todosLocalCache;
    private RealmList<Photo> photosLocalCache;
    /**
     * Cached backlink results for entriesLocal, created on first access by realmGet$entriesLocal
     * and reused after that.
     */
    private RealmResults<Entry> entriesLocalCache;
    private static final List<String> FIELD_NAMES;
    static {
        // Lists the stored field names in column order. The backlink entriesLocal is not stored
        // and is left out. The list is wrapped as unmodifiable, so callers of getFieldNames cannot
        // alter the shared copy.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("title");
        fieldNames.add("id");
        fieldNames.add("description");
        fieldNames.add("isEnd");
        fieldNames.add("dateStarted");
        fieldNames.add("dateEnded");
        fieldNames.add("dateLastChanged");
        fieldNames.add("dateCreated");
        fieldNames.add("coverPhotoId");
        fieldNames.add("favorite");
        fieldNames.add("needCheckSync");
        fieldNames.add("swatches");
        fieldNames.add("tagsLocal");
        fieldNames.add("categoriesLocal");
        fieldNames.add("peopleLocal");
        fieldNames.add("todosLocal");
        fieldNames.add("photosLocal");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body only marks construction finished, so proxyState must already be non-null when it
     * runs, or this line throws NullPointerException. realm$injectObjectContext is the only method
     * here that assigns it, from the thread-local context set by the helpers that call new
     * ProgressRealmProxy().
     */
    ProgressRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Guard so only the first call binds the proxy. Later calls return at once, so an existing
        // row binding is never replaced by whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that copyOrUpdate and createOrUpdateUsingJsonObject fill
        // through objectContext.set just before calling new ProgressRealmProxy(), and clear in a
        // finally block. A proxy bound at any other time would take whatever that context held
        // then.
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (ProgressColumnInfo) realmObjectContext.getColumnInfo();
        this.proxyState = new ProxyState<Progress>(this);
        proxyState.setRealm$realm(realmObjectContext.a());
        proxyState.setRow$realm(realmObjectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        // The exclude list lets the list setters ignore values for fields, such as tagsLocal, that
        // createOrUpdateUsingJsonObject fills itself from the JSON after the row exists.
        proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        // Every getter checks the Realm before touching the row, so reading through a closed or
        // otherwise unusable Realm fails here and not inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        // title is a nullable string column, so this can return null. toString and the insert
        // helpers test for that before using the value.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // While the object is still under construction, the value is written only when the context
        // accepted default values; otherwise the assignment is dropped without error. In either
        // case the method returns here and skips the validity check below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value goes through setNull because setString is only ever handed non-null
            // strings here.
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, writes go straight to the bound row after the validity check, and a
        // null value clears the column to null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // id is the primary key column. It can be null, since validateTable requires the column to
        // be nullable.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // The key can only be given when the row is created. Any call after construction ends in
        // the RealmException below, even when value equals the current key, and the validity check
        // runs first so a closed Realm reports that instead.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        // description follows the same nullable-string rules as title, including the required
        // search index checked in validateTable.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        // The construction branch mirrors realmSet$title. Only the column index differs, so the
        // two must stay in step when the handling of defaults changes.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        // An empty string is stored as given and stays distinct from null. Only a null reference
        // clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isEnd() {
        // Boolean and long columns are non-nullable, since validateTable rejects nullable ones.
        // These getters therefore return primitives with no null case.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEndIndex);
    }

    @Override
    public void realmSet$isEnd(boolean value) {
        // Primitive setters need no null branch. In the construction phase the value is written
        // whenever defaults are accepted, and ignored otherwise.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEndIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the boolean is written after the validity check, with no other
        // condition.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEndIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$dateStarted() {
        // dateStarted is stored and returned as a plain long. No unit or conversion is applied
        // here, so callers decide what the number means.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateStartedIndex);
    }

    @Override
    public void realmSet$dateStarted(long value) {
        // Same default-value rule as the other primitive setters. A 0 set by a model constructor
        // is stored only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateStartedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateStartedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$dateEnded() {
        // dateEnded is a non-nullable long, so a value that is not set reads back as whatever the
        // row holds, not as null.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateEndedIndex);
    }

    @Override
    public void realmSet$dateEnded(long value) {
        // Written in the construction phase only when defaults are accepted, as for dateStarted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateEndedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateEndedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$dateLastChanged() {
        // dateLastChanged is the one long column that validateTable also requires to have a search
        // index.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateLastChangedIndex);
    }

    @Override
    public void realmSet$dateLastChanged(long value) {
        // Same default-value handling as the other long setters; the search index needs no extra
        // step here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateLastChangedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateLastChangedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$dateCreated() {
        // dateCreated is a non-nullable long with no search index required.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateCreatedIndex);
    }

    @Override
    public void realmSet$dateCreated(long value) {
        // A value given during construction is stored only when defaults are accepted; after that
        // every call overwrites the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateCreatedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateCreatedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$coverPhotoId() {
        // coverPhotoId is a nullable string. Unlike title, id and description, validateTable does
        // not require a search index for it.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coverPhotoIdIndex);
    }

    @Override
    public void realmSet$coverPhotoId(String value) {
        // Construction-phase writes follow the same rule as title. A null here stores null, not an
        // empty string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coverPhotoIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.coverPhotoIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction a null clears the column and any other string overwrites it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverPhotoIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.coverPhotoIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$favorite() {
        // favorite is a non-nullable boolean column, so the getter always returns true or false.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.favoriteIndex);
    }

    @Override
    public void realmSet$favorite(boolean value) {
        // Same default-value gate as isEnd.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.favoriteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.favoriteIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$needCheckSync() {
        // needCheckSync is a non-nullable boolean column. Nothing in this class sets or reads it
        // beyond the plain accessors and copy helpers.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needCheckSyncIndex);
    }

    @Override
    public void realmSet$needCheckSync(boolean value) {
        // Written during construction only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.needCheckSyncIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.needCheckSyncIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$swatches() {
        // swatches is kept as one string. Nothing here parses or checks its content.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.swatchesIndex);
    }

    @Override
    public void realmSet$swatches(String value) {
        // The null and non-null branches match the other nullable string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.swatchesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.swatchesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.swatchesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.swatchesIndex, value);
        }
    }

    @Override
    public RealmList<Tag> realmGet$tagsLocal() {
        // Builds the RealmList over this row's tagsLocal link list once and caches it, so every
        // caller of this proxy gets the same list instance.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsLocalCache != null) {
            return tagsLocalCache;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.tagsLocalIndex);
            tagsLocalCache = new RealmList<Tag>(Tag.class, linkView, proxyState.getRealm$realm());
            return tagsLocalCache;
        }
    }

    @Override
    public void realmSet$tagsLocal(RealmList<Tag> value) {
        // During construction the value is ignored unless defaults are accepted and the field is
        // not in the exclude list. createOrUpdateUsingJsonObject excludes list fields that are
        // present in the JSON, so their defaults do not end up beside the JSON arrays it adds
        // later.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tagsLocal")) {
                return;
            }
            // An unmanaged list is rebuilt before linking. Null items and items already managed
            // are kept, and the rest are copied into the Realm with copyToRealm. Example:
            // [managedTagA, newTagB] becomes [managedTagA, copy of newTagB]. Unlike the scalar
            // setters, this branch does not return; it falls through to the write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Tag> original = value;
                value = new RealmList<Tag>();
                for (Tag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The existing links are cleared before the null test, so passing null leaves the field as
        // an empty list instead of keeping the old links.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.tagsLocalIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Every element is checked just before its row index is linked. If one fails, the
            // links added before it stay, because the clear above has already run.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The Realm instances are compared by reference, so an object from another Realm
            // instance is rejected even when both open the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the linked object's row index is stored in the link list, in the order of the
            // list.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmList<Category> realmGet$categoriesLocal() {
        // Same lazy, cached construction as realmGet$tagsLocal, over the categoriesLocal link
        // column and typed to Category.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoriesLocalCache != null) {
            return categoriesLocalCache;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.categoriesLocalIndex);
            categoriesLocalCache = new RealmList<Category>(Category.class, linkView, proxyState.getRealm$realm());
            return categoriesLocalCache;
        }
    }

    @Override
    public void realmSet$categoriesLocal(RealmList<Category> value) {
        // The exclude check uses the name "categoriesLocal"; it must match the string that
        // createOrUpdateUsingJsonObject adds to excludeFields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categoriesLocal")) {
                return;
            }
            // Unmanaged Category items are copied in before linking, and managed ones are kept as
            // they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Category> original = value;
                value = new RealmList<Category>();
                for (Category item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the flow matches realmSet$tagsLocal: clear, stop on null, then check and link
        // each element in order.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.categoriesLocalIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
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
        // Returns the cached Person list, or builds it from the peopleLocal link column on first
        // use.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (peopleLocalCache != null) {
            return peopleLocalCache;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.peopleLocalIndex);
            peopleLocalCache = new RealmList<Person>(Person.class, linkView, proxyState.getRealm$realm());
            return peopleLocalCache;
        }
    }

    @Override
    public void realmSet$peopleLocal(RealmList<Person> value) {
        // Construction-phase calls are ignored unless defaults are accepted and "peopleLocal" is
        // not excluded.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("peopleLocal")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Person> original = value;
                value = new RealmList<Person>();
                for (Person item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Replaces all current people links with the elements of value; null leaves none.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.peopleLocalIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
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
    public RealmList<Todo> realmGet$todosLocal() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (todosLocalCache != null) {
            return todosLocalCache;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.todosLocalIndex);
            todosLocalCache = new RealmList<Todo>(Todo.class, linkView, proxyState.getRealm$realm());
            return todosLocalCache;
        }
    }

    @Override
    public void realmSet$todosLocal(RealmList<Todo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("todosLocal")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Todo> original = value;
                value = new RealmList<Todo>();
                for (Todo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.todosLocalIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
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
    public RealmList<Photo> realmGet$photosLocal() {
        // Returns the cached Photo list, or builds it from the photosLocal link column on first
        // use.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (photosLocalCache != null) {
            return photosLocalCache;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.photosLocalIndex);
            photosLocalCache = new RealmList<Photo>(Photo.class, linkView, proxyState.getRealm$realm());
            return photosLocalCache;
        }
    }

    @Override
    public void realmSet$photosLocal(RealmList<Photo> value) {
        // Construction-phase calls are ignored unless defaults are accepted and "photosLocal" is
        // not excluded. Unmanaged lists get their unmanaged items copied in first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("photosLocal")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Photo> original = value;
                value = new RealmList<Photo>();
                for (Photo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Clears the photo links and, for a non-null value, links each element's row index in list
        // order.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.photosLocalIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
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
    public RealmResults<Entry> realmGet$entriesLocal() {
        // entriesLocal has no column. The results are built from this row, the Entry class and
        // Entry's progressesLocal field, the same pairing that addBacklinkDetails registers and
        // validateTable checks. checkIfAttached runs first, so a row that is no longer attached
        // fails before any results are created.
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (entriesLocalCache == null) {
            entriesLocalCache = RealmResults.a(realm, proxyState.getRow$realm(), Entry.class, "progressesLocal");
        }
        return entriesLocalCache;
    }

    /**
     * Declares the Progress class in realmSchema only when it is absent and returns its
     * definition. A second call returns the existing definition unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Progress")) {
            // Progress is created before the linked classes below, so a linked class that checks
            // for Progress finds it and does not call back into this method.
            realmObjectSchema = realmSchema.create("Progress");
            realmObjectSchema.b("title", RealmFieldType.STRING, false, true, false);
            realmObjectSchema.b("id", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.b("description", RealmFieldType.STRING, false, true, false);
            realmObjectSchema.b("isEnd", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.b("dateStarted", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("dateEnded", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("dateLastChanged", RealmFieldType.INTEGER, false, true, true);
            realmObjectSchema.b("dateCreated", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("coverPhotoId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("favorite", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.b("needCheckSync", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.b("swatches", RealmFieldType.STRING, false, false, false);
            // Each linked class is declared before its list field, so realmSchema.get finds the
            // target class when the list is added.
            if (!realmSchema.contains("Tag")) {
                io.realm.TagRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.b("tagsLocal", RealmFieldType.LIST, realmSchema.get("Tag"));
            if (!realmSchema.contains("Category")) {
                io.realm.CategoryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.b("categoriesLocal", RealmFieldType.LIST, realmSchema.get("Category"));
            if (!realmSchema.contains("Person")) {
                io.realm.PersonRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.b("peopleLocal", RealmFieldType.LIST, realmSchema.get("Person"));
            if (!realmSchema.contains("Todo")) {
                io.realm.TodoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.b("todosLocal", RealmFieldType.LIST, realmSchema.get("Todo"));
            if (!realmSchema.contains("Photo")) {
                io.realm.PhotoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.b("photosLocal", RealmFieldType.LIST, realmSchema.get("Photo"));
        } else {
            realmObjectSchema = realmSchema.get("Progress");
        }
        return realmObjectSchema;
    }

    /**
     * Checks the stored Progress table against what these accessors expect. It throws
     * RealmMigrationNeededException at the first mismatch, and on success returns the column
     * indices the proxy will use. The order is fixed: table present, column count, primary key,
     * then each field's presence, type, nullability and index, then the link targets and finally
     * the Entry backlink source.
     */
    public static ProgressColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Progress")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Progress' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Progress");
        final long columnCount = table.getColumnCount();
        // Example: 16 columns always fails. 18 columns passes with a debug log when
        // allowExtraColumns is true, and fails otherwise. Exactly 17 skips both branches.
        if (columnCount != 17) {
            if (columnCount < 17) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 17 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 17 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 17 but was " + columnCount);
            }
        }
        // Maps every stored column name to its type, so each field check below can report a
        // missing or mistyped field by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved by name before the field checks, because the primary key,
        // nullability and link-target checks use them.
        final ProgressColumnInfo columnInfo = new ProgressColumnInfo(sharedRealm, table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The primary key must sit on the id column itself. A key on any other column is
            // reported with that column's name.
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }

        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        // title, id, description and dateLastChanged are the only fields checked for a search
        // index here; the rest are not.
        if (!table.hasSearchIndex(table.getColumnIndex("title"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'title' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // String fields, id included, must be nullable columns, which matches the setters that
        // store null for a null value.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("description"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'description' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("isEnd")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isEnd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isEnd") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isEnd' in existing Realm file.");
        }
        // Primitive fields take the opposite rule: a nullable column is rejected, since a boolean
        // or long getter cannot return null.
        if (table.isColumnNullable(columnInfo.isEndIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isEnd' does support null values in the existing Realm file. Use corresponding boxed type for field 'isEnd' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateStarted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateStarted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateStarted") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'dateStarted' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dateStartedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateStarted' does support null values in the existing Realm file. Use corresponding boxed type for field 'dateStarted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateEnded")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateEnded' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateEnded") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'dateEnded' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dateEndedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateEnded' does support null values in the existing Realm file. Use corresponding boxed type for field 'dateEnded' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateLastChanged")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateLastChanged' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateLastChanged") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'dateLastChanged' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dateLastChangedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateLastChanged' does support null values in the existing Realm file. Use corresponding boxed type for field 'dateLastChanged' or migrate using RealmObjectSchema.setNullable().");
        }
        // The search index check for dateLastChanged runs after its nullability check, so a column
        // that is both nullable and unindexed reports nullability first.
        if (!table.hasSearchIndex(table.getColumnIndex("dateLastChanged"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'dateLastChanged' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("dateCreated")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateCreated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateCreated") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'dateCreated' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dateCreatedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateCreated' does support null values in the existing Realm file. Use corresponding boxed type for field 'dateCreated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("coverPhotoId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'coverPhotoId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coverPhotoId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'coverPhotoId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.coverPhotoIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'coverPhotoId' is required. Either set @Required to field 'coverPhotoId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("favorite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("favorite") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'favorite' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.favoriteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'favorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'favorite' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("needCheckSync")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'needCheckSync' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("needCheckSync") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'needCheckSync' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.needCheckSyncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'needCheckSync' does support null values in the existing Realm file. Use corresponding boxed type for field 'needCheckSync' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("swatches")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'swatches' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("swatches") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'swatches' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.swatchesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'swatches' is required. Either set @Required to field 'swatches' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tagsLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tagsLocal'");
        }
        if (columnTypes.get("tagsLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Tag' for field 'tagsLocal'");
        }
        // A list field passes only if its column is a LIST, the target class table exists, and the
        // column's link target has the same schema as that table. The same three checks repeat for
        // each of the five link lists.
        if (!sharedRealm.hasTable("class_Tag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Tag' for field 'tagsLocal'");
        }
        Table tagTable = sharedRealm.getTable("class_Tag");
        if (!table.getLinkTarget(columnInfo.tagsLocalIndex).hasSameSchema(tagTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'tagsLocal': '" + table.getLinkTarget(columnInfo.tagsLocalIndex).getName() + "' expected - was '" + tagTable.getName() + "'");
        }
        if (!columnTypes.containsKey("categoriesLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categoriesLocal'");
        }
        if (columnTypes.get("categoriesLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Category' for field 'categoriesLocal'");
        }
        if (!sharedRealm.hasTable("class_Category")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Category' for field 'categoriesLocal'");
        }
        Table categoryTable = sharedRealm.getTable("class_Category");
        if (!table.getLinkTarget(columnInfo.categoriesLocalIndex).hasSameSchema(categoryTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'categoriesLocal': '" + table.getLinkTarget(columnInfo.categoriesLocalIndex).getName() + "' expected - was '" + categoryTable.getName() + "'");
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
        Table personTable = sharedRealm.getTable("class_Person");
        if (!table.getLinkTarget(columnInfo.peopleLocalIndex).hasSameSchema(personTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'peopleLocal': '" + table.getLinkTarget(columnInfo.peopleLocalIndex).getName() + "' expected - was '" + personTable.getName() + "'");
        }
        if (!columnTypes.containsKey("todosLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'todosLocal'");
        }
        if (columnTypes.get("todosLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Todo' for field 'todosLocal'");
        }
        if (!sharedRealm.hasTable("class_Todo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Todo' for field 'todosLocal'");
        }
        Table todoTable = sharedRealm.getTable("class_Todo");
        if (!table.getLinkTarget(columnInfo.todosLocalIndex).hasSameSchema(todoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'todosLocal': '" + table.getLinkTarget(columnInfo.todosLocalIndex).getName() + "' expected - was '" + todoTable.getName() + "'");
        }
        if (!columnTypes.containsKey("photosLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photosLocal'");
        }
        if (columnTypes.get("photosLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Photo' for field 'photosLocal'");
        }
        if (!sharedRealm.hasTable("class_Photo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Photo' for field 'photosLocal'");
        }
        Table photoTable = sharedRealm.getTable("class_Photo");
        if (!table.getLinkTarget(columnInfo.photosLocalIndex).hasSameSchema(photoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'photosLocal': '" + table.getLinkTarget(columnInfo.photosLocalIndex).getName() + "' expected - was '" + photoTable.getName() + "'");
        }

        if (!sharedRealm.hasTable("class_Entry")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Cannot find source class 'org.welvitra.diary.models.Entry' for @LinkingObjects field 'org.welvitra.diary.models.Progress.entriesLocal'");
        }
        Table source_entries = sharedRealm.getTable("class_Entry");
        // A result of -1 is treated as Entry having no progressesLocal field.
        long column_entries_idx = source_entries.getColumnIndex("progressesLocal");
        if (column_entries_idx == -1) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Cannot find source field 'org.welvitra.diary.models.Entry.progressesLocal' for @LinkingObjects field 'org.welvitra.diary.models.Progress.entriesLocal'");
        }
        RealmFieldType column_entries_type = source_entries.getColumnType(column_entries_idx);
        // The source may be a single link or a list. Either way, its target table must have the
        // same schema as this Progress table.
        if (column_entries_type != RealmFieldType.OBJECT && column_entries_type != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Source field 'org.welvitra.diary.models.Entry.progressesLocal' for @LinkingObjects field 'org.welvitra.diary.models.Progress.entriesLocal' is not a RealmObject type");
        }
        Table target_entries = source_entries.getLinkTarget(column_entries_idx);
        if (!table.hasSameSchema(target_entries)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Source field 'org.welvitra.diary.models.Entry.progressesLocal' for @LinkingObjects field 'org.welvitra.diary.models.Progress.entriesLocal' has wrong type '" + target_entries.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        // validateTable reads the table under this same name.
        return "class_Progress";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list built in the static block, not a new copy.
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static Progress createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds the names of list fields that the JSON supplies. They are passed at row creation
        // so the list setters ignore defaults for them, and the JSON arrays below fill those lists
        // instead.
        final List<String> excludeFields = new ArrayList<String>(5);
        ProgressRealmProxy obj = null;
        if (update) {
            // The primary key is looked up by column so an existing row can be reused when update
            // is true.
            Table table = realm.a(Progress.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = io.realm.internal.Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. Without an id, this therefore
            // searches for a row whose key is null. If none matches, obj stays null and the
            // has("id") test below throws.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != io.realm.internal.Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the constructor runs, because
                    // realm$injectObjectContext reads it there. It is cleared in finally, so a
                    // failing constructor does not leave it bound to this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.d(Progress.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ProgressRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no existing row matched the id.
        if (obj == null) {
            if (json.has("tagsLocal")) {
                excludeFields.add("tagsLocal");
            }
            if (json.has("categoriesLocal")) {
                excludeFields.add("categoriesLocal");
            }
            if (json.has("peopleLocal")) {
                excludeFields.add("peopleLocal");
            }
            if (json.has("todosLocal")) {
                excludeFields.add("todosLocal");
            }
            if (json.has("photosLocal")) {
                excludeFields.add("photosLocal");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id becomes a null key. A missing id key is rejected in the else
                    // branch.
                    obj = (io.realm.ProgressRealmProxy) realm.a(Progress.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ProgressRealmProxy) realm.a(Progress.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Only keys present in the JSON are written, so on update every absent field keeps its
        // stored value. Nullable strings accept JSON null and store null.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((ProgressRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((ProgressRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        // Primitive fields reject JSON null with IllegalArgumentException. Fields written before
        // the failing one stay written, so the object can be left partly filled.
        if (json.has("isEnd")) {
            if (json.isNull("isEnd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEnd' to null.");
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$isEnd((boolean) json.getBoolean("isEnd"));
            }
        }
        if (json.has("dateStarted")) {
            if (json.isNull("dateStarted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateStarted' to null.");
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$dateStarted((long) json.getLong("dateStarted"));
            }
        }
        if (json.has("dateEnded")) {
            if (json.isNull("dateEnded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateEnded' to null.");
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$dateEnded((long) json.getLong("dateEnded"));
            }
        }
        if (json.has("dateLastChanged")) {
            if (json.isNull("dateLastChanged")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateLastChanged' to null.");
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$dateLastChanged((long) json.getLong("dateLastChanged"));
            }
        }
        if (json.has("dateCreated")) {
            if (json.isNull("dateCreated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateCreated' to null.");
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$dateCreated((long) json.getLong("dateCreated"));
            }
        }
        if (json.has("coverPhotoId")) {
            if (json.isNull("coverPhotoId")) {
                ((ProgressRealmProxyInterface) obj).realmSet$coverPhotoId(null);
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$coverPhotoId((String) json.getString("coverPhotoId"));
            }
        }
        if (json.has("favorite")) {
            if (json.isNull("favorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'favorite' to null.");
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$favorite((boolean) json.getBoolean("favorite"));
            }
        }
        if (json.has("needCheckSync")) {
            if (json.isNull("needCheckSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needCheckSync' to null.");
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$needCheckSync((boolean) json.getBoolean("needCheckSync"));
            }
        }
        if (json.has("swatches")) {
            if (json.isNull("swatches")) {
                ((ProgressRealmProxyInterface) obj).realmSet$swatches(null);
            } else {
                ((ProgressRealmProxyInterface) obj).realmSet$swatches((String) json.getString("swatches"));
            }
        }
        // A JSON array replaces the whole list. The managed list is cleared, then each element is
        // created or updated through TagRealmProxy with the same update flag and appended in array
        // order. A JSON null empties the list through the setter.
        if (json.has("tagsLocal")) {
            if (json.isNull("tagsLocal")) {
                ((ProgressRealmProxyInterface) obj).realmSet$tagsLocal(null);
            } else {
                ((ProgressRealmProxyInterface) obj).realmGet$tagsLocal().clear();
                // Example: "tagsLocal":[{…},{…}] leaves exactly two links, in that order, whatever
                // the list held before.
                JSONArray array = json.getJSONArray("tagsLocal");
                for (int i = 0; i < array.length(); i++) {
                    Tag item = io.realm.TagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ProgressRealmProxyInterface) obj).realmGet$tagsLocal().add(item);
                }
            }
        }
        // Categories follow the same replace-all rule as tags, through CategoryRealmProxy.
        if (json.has("categoriesLocal")) {
            if (json.isNull("categoriesLocal")) {
                ((ProgressRealmProxyInterface) obj).realmSet$categoriesLocal(null);
            } else {
                ((ProgressRealmProxyInterface) obj).realmGet$categoriesLocal().clear();
                JSONArray array = json.getJSONArray("categoriesLocal");
                for (int i = 0; i < array.length(); i++) {
                    Category item = io.realm.CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ProgressRealmProxyInterface) obj).realmGet$categoriesLocal().add(item);
                }
            }
        }
        // People follow the same replace-all rule, through PersonRealmProxy.
        if (json.has("peopleLocal")) {
            if (json.isNull("peopleLocal")) {
                ((ProgressRealmProxyInterface) obj).realmSet$peopleLocal(null);
            } else {
                ((ProgressRealmProxyInterface) obj).realmGet$peopleLocal().clear();
                JSONArray array = json.getJSONArray("peopleLocal");
                for (int i = 0; i < array.length(); i++) {
                    Person item = io.realm.PersonRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ProgressRealmProxyInterface) obj).realmGet$peopleLocal().add(item);
                }
            }
        }
        if (json.has("todosLocal")) {
            if (json.isNull("todosLocal")) {
                ((ProgressRealmProxyInterface) obj).realmSet$todosLocal(null);
            } else {
                ((ProgressRealmProxyInterface) obj).realmGet$todosLocal().clear();
                JSONArray array = json.getJSONArray("todosLocal");
                for (int i = 0; i < array.length(); i++) {
                    Todo item = io.realm.TodoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ProgressRealmProxyInterface) obj).realmGet$todosLocal().add(item);
                }
            }
        }
        // Photos follow the same replace-all rule, through PhotoRealmProxy.
        if (json.has("photosLocal")) {
            if (json.isNull("photosLocal")) {
                ((ProgressRealmProxyInterface) obj).realmSet$photosLocal(null);
            } else {
                ((ProgressRealmProxyInterface) obj).realmGet$photosLocal().clear();
                JSONArray array = json.getJSONArray("photosLocal");
                for (int i = 0; i < array.length(); i++) {
                    Photo item = io.realm.PhotoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ProgressRealmProxyInterface) obj).realmGet$photosLocal().add(item);
                }
            }
        }
        // Returns the proxy for the found or created row, never the JSON-only state.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Progress and copies it into the Realm
     * at the end. Unlike the JSONObject path, it never updates an existing row, and keys it does
     * not know are skipped.
     */
    @TargetApi(11)
    public static Progress createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The fields are gathered on a plain Progress first, so the id setter can take a value
        // here. A managed proxy would reject that after construction.
        Progress obj = new Progress();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Keys may come in any order, and each known name has its own branch. A key repeated in
        // the stream is simply written again, and the last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed with skipValue, or the reader would still
                    // sit on it when nextName runs for the next key.
                    reader.skipValue();
                    ((ProgressRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgressRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                // Set for null ids as well, so "id":null passes the key check at the end.
                jsonHasPrimaryKey = true;
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgressRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("isEnd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception leaves the reader in
                    // the middle of the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEnd' to null.");
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$isEnd((boolean) reader.nextBoolean());
                }
            } else if (name.equals("dateStarted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateStarted' to null.");
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$dateStarted((long) reader.nextLong());
                }
            } else if (name.equals("dateEnded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateEnded' to null.");
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$dateEnded((long) reader.nextLong());
                }
            } else if (name.equals("dateLastChanged")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateLastChanged' to null.");
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$dateLastChanged((long) reader.nextLong());
                }
            } else if (name.equals("dateCreated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateCreated' to null.");
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$dateCreated((long) reader.nextLong());
                }
            } else if (name.equals("coverPhotoId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgressRealmProxyInterface) obj).realmSet$coverPhotoId(null);
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$coverPhotoId((String) reader.nextString());
                }
            } else if (name.equals("favorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'favorite' to null.");
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$favorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("needCheckSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needCheckSync' to null.");
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$needCheckSync((boolean) reader.nextBoolean());
                }
            } else if (name.equals("swatches")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgressRealmProxyInterface) obj).realmSet$swatches(null);
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$swatches((String) reader.nextString());
                }
            } else if (name.equals("tagsLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgressRealmProxyInterface) obj).realmSet$tagsLocal(null);
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$tagsLocal(new RealmList<Tag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Tag item = io.realm.TagRealmProxy.createUsingJsonStream(realm, reader);
                        ((ProgressRealmProxyInterface) obj).realmGet$tagsLocal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("categoriesLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgressRealmProxyInterface) obj).realmSet$categoriesLocal(null);
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$categoriesLocal(new RealmList<Category>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Category item = io.realm.CategoryRealmProxy.createUsingJsonStream(realm, reader);
                        ((ProgressRealmProxyInterface) obj).realmGet$categoriesLocal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("peopleLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgressRealmProxyInterface) obj).realmSet$peopleLocal(null);
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$peopleLocal(new RealmList<Person>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Person item = io.realm.PersonRealmProxy.createUsingJsonStream(realm, reader);
                        ((ProgressRealmProxyInterface) obj).realmGet$peopleLocal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("todosLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgressRealmProxyInterface) obj).realmSet$todosLocal(null);
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$todosLocal(new RealmList<Todo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Todo item = io.realm.TodoRealmProxy.createUsingJsonStream(realm, reader);
                        ((ProgressRealmProxyInterface) obj).realmGet$todosLocal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("photosLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgressRealmProxyInterface) obj).realmSet$photosLocal(null);
                } else {
                    ((ProgressRealmProxyInterface) obj).realmSet$photosLocal(new RealmList<Photo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Photo item = io.realm.PhotoRealmProxy.createUsingJsonStream(realm, reader);
                        ((ProgressRealmProxyInterface) obj).realmGet$photosLocal().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys not listed above, including entriesLocal, are skipped together with their
                // whole value, nested objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs only after the whole object has been read, so a missing id is reported
        // after every other field was parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The Progress row itself is written only here. A failure above leaves no Progress row
        // behind from this call.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Progress in realm for object. That is the object itself if it already
     * belongs to a Realm with the same path, the cached result if this copy has already met it,
     * the matching row updated in place when update is true and the id is found, or a fresh copy
     * otherwise.
     */
    public static Progress copyOrUpdate(Realm realm, Progress object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Runs before the same-path shortcut, so a mismatch here throws even when both Realms
        // share a path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results across the whole copy, so shared
        // or circular references are copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Progress) cachedRealmObject;
        } else {
            Progress realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.a(Progress.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = io.realm.internal.Table.NO_MATCH;
                // The search uses the source's id, and a null id looks for the row whose key is
                // null.
                String value = ((ProgressRealmProxyInterface) object).realmGet$id();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != io.realm.internal.Table.NO_MATCH) {
                    try {
                        // A proxy is bound to the found row and cached before update runs, so
                        // linked objects that point back at this source reuse it.
                        realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.d(Progress.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ProgressRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        realmObjectContext.clear();
                    }
                } else {
                    // No row matched, so copy creates one even though update was requested. The
                    // original update flag is still passed to copy for the linked objects.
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
     * Creates a new row keyed by newObject's id, copies every other field into it, then fills the
     * five lists. List items reuse cached managed objects or go through the linked type's
     * copyOrUpdate with the same update flag.
     */
    public static Progress copy(Realm realm, Progress newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Progress) cachedRealmObject;
        } else {
            // The id is given when the row is created, because realmSet$id refuses changes
            // afterwards.
            Progress realmObject = realm.a(Progress.class, ((ProgressRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the lists are walked, so a linked object that refers back to newObject
            // resolves to this row instead of being copied again.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ProgressRealmProxyInterface) realmObject).realmSet$title(((ProgressRealmProxyInterface) newObject).realmGet$title());
            ((ProgressRealmProxyInterface) realmObject).realmSet$description(((ProgressRealmProxyInterface) newObject).realmGet$description());
            ((ProgressRealmProxyInterface) realmObject).realmSet$isEnd(((ProgressRealmProxyInterface) newObject).realmGet$isEnd());
            ((ProgressRealmProxyInterface) realmObject).realmSet$dateStarted(((ProgressRealmProxyInterface) newObject).realmGet$dateStarted());
            ((ProgressRealmProxyInterface) realmObject).realmSet$dateEnded(((ProgressRealmProxyInterface) newObject).realmGet$dateEnded());
            ((ProgressRealmProxyInterface) realmObject).realmSet$dateLastChanged(((ProgressRealmProxyInterface) newObject).realmGet$dateLastChanged());
            ((ProgressRealmProxyInterface) realmObject).realmSet$dateCreated(((ProgressRealmProxyInterface) newObject).realmGet$dateCreated());
            ((ProgressRealmProxyInterface) realmObject).realmSet$coverPhotoId(((ProgressRealmProxyInterface) newObject).realmGet$coverPhotoId());
            ((ProgressRealmProxyInterface) realmObject).realmSet$favorite(((ProgressRealmProxyInterface) newObject).realmGet$favorite());
            ((ProgressRealmProxyInterface) realmObject).realmSet$needCheckSync(((ProgressRealmProxyInterface) newObject).realmGet$needCheckSync());
            ((ProgressRealmProxyInterface) realmObject).realmSet$swatches(((ProgressRealmProxyInterface) newObject).realmGet$swatches());

            // A null source list is skipped and nothing is linked. Otherwise items are appended in
            // source order.
            RealmList<Tag> tagsLocalList = ((ProgressRealmProxyInterface) newObject).realmGet$tagsLocal();
            if (tagsLocalList != null) {
                RealmList<Tag> tagsLocalRealmList = ((ProgressRealmProxyInterface) realmObject).realmGet$tagsLocal();
                for (int i = 0; i < tagsLocalList.size(); i++) {
                    Tag tagsLocalItem = tagsLocalList.get(i);
                    Tag cache$tagsLocal = (Tag) cache.get(tagsLocalItem);
                    if (cache$tagsLocal != null) {
                        tagsLocalRealmList.add(cache$tagsLocal);
                    } else {
                        tagsLocalRealmList.add(io.realm.TagRealmProxy.copyOrUpdate(realm, tagsLocalList.get(i), update, cache));
                    }
                }
            }

            RealmList<Category> categoriesLocalList = ((ProgressRealmProxyInterface) newObject).realmGet$categoriesLocal();
            if (categoriesLocalList != null) {
                RealmList<Category> categoriesLocalRealmList = ((ProgressRealmProxyInterface) realmObject).realmGet$categoriesLocal();
                for (int i = 0; i < categoriesLocalList.size(); i++) {
                    Category categoriesLocalItem = categoriesLocalList.get(i);
                    Category cache$categoriesLocal = (Category) cache.get(categoriesLocalItem);
                    if (cache$categoriesLocal != null) {
                        categoriesLocalRealmList.add(cache$categoriesLocal);
                    } else {
                        categoriesLocalRealmList.add(io.realm.CategoryRealmProxy.copyOrUpdate(realm, categoriesLocalList.get(i), update, cache));
                    }
                }
            }

            RealmList<Person> peopleLocalList = ((ProgressRealmProxyInterface) newObject).realmGet$peopleLocal();
            if (peopleLocalList != null) {
                RealmList<Person> peopleLocalRealmList = ((ProgressRealmProxyInterface) realmObject).realmGet$peopleLocal();
                for (int i = 0; i < peopleLocalList.size(); i++) {
                    Person peopleLocalItem = peopleLocalList.get(i);
                    Person cache$peopleLocal = (Person) cache.get(peopleLocalItem);
                    if (cache$peopleLocal != null) {
                        peopleLocalRealmList.add(cache$peopleLocal);
                    } else {
                        peopleLocalRealmList.add(io.realm.PersonRealmProxy.copyOrUpdate(realm, peopleLocalList.get(i), update, cache));
                    }
                }
            }

            RealmList<Todo> todosLocalList = ((ProgressRealmProxyInterface) newObject).realmGet$todosLocal();
            if (todosLocalList != null) {
                RealmList<Todo> todosLocalRealmList = ((ProgressRealmProxyInterface) realmObject).realmGet$todosLocal();
                for (int i = 0; i < todosLocalList.size(); i++) {
                    Todo todosLocalItem = todosLocalList.get(i);
                    Todo cache$todosLocal = (Todo) cache.get(todosLocalItem);
                    if (cache$todosLocal != null) {
                        todosLocalRealmList.add(cache$todosLocal);
                    } else {
                        todosLocalRealmList.add(io.realm.TodoRealmProxy.copyOrUpdate(realm, todosLocalList.get(i), update, cache));
                    }
                }
            }

            RealmList<Photo> photosLocalList = ((ProgressRealmProxyInterface) newObject).realmGet$photosLocal();
            if (photosLocalList != null) {
                RealmList<Photo> photosLocalRealmList = ((ProgressRealmProxyInterface) realmObject).realmGet$photosLocal();
                for (int i = 0; i < photosLocalList.size(); i++) {
                    Photo photosLocalItem = photosLocalList.get(i);
                    Photo cache$photosLocal = (Photo) cache.get(photosLocalItem);
                    if (cache$photosLocal != null) {
                        photosLocalRealmList.add(cache$photosLocal);
                    } else {
                        photosLocalRealmList.add(io.realm.PhotoRealmProxy.copyOrUpdate(realm, photosLocalList.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object as a new row through the low-level Table and LinkView calls, without building
     * proxies, and returns its row index. A managed object from a Realm with the same path is not
     * copied; its current row index is returned. An existing row with the same id goes to
     * throwDuplicatePrimaryKeyException instead of being reused.
     */
    public static long insert(Realm realm, Progress object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(Progress.class);
        // The native table pointer, column indices and key column are fetched once and reused for
        // every write below.
        long tableNativePtr = table.getNativePtr();
        ProgressColumnInfo columnInfo = (ProgressColumnInfo) realm.schema.d(Progress.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ProgressRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: inserting id "a" into a table that already holds "a" takes the duplicate
        // branch. A new id creates its row with the key already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The index is cached before the lists are written, so links that lead back to this object
        // reuse the row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$title = ((ProgressRealmProxyInterface)object).realmGet$title();
        // Null strings are skipped rather than written, so the new row's column keeps the value it
        // was created with. insertOrUpdate writes explicit nulls instead, because its row may hold
        // old values.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$description = ((ProgressRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        // Primitive fields are always written, since they have no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEndIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$isEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateStarted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateEndedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateEnded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateLastChanged(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateCreated(), false);
        String realmGet$coverPhotoId = ((ProgressRealmProxyInterface)object).realmGet$coverPhotoId();
        if (realmGet$coverPhotoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPhotoIdIndex, rowIndex, realmGet$coverPhotoId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$favorite(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$needCheckSync(), false);
        String realmGet$swatches = ((ProgressRealmProxyInterface)object).realmGet$swatches();
        if (realmGet$swatches != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.swatchesIndex, rowIndex, realmGet$swatches, false);
        }

        RealmList<Tag> tagsLocalList = ((ProgressRealmProxyInterface) object).realmGet$tagsLocal();
        if (tagsLocalList != null) {
            // The link list is fetched only for a non-null source list. Each item's row index
            // comes from the cache, or from TagRealmProxy.insert when the item has not been
            // written yet.
            long tagsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsLocalIndex, rowIndex);
            for (Tag tagsLocalItem : tagsLocalList) {
                Long cacheItemIndextagsLocal = cache.get(tagsLocalItem);
                if (cacheItemIndextagsLocal == null) {
                    cacheItemIndextagsLocal = io.realm.TagRealmProxy.insert(realm, tagsLocalItem, cache);
                }
                LinkView.nativeAdd(tagsLocalNativeLinkViewPtr, cacheItemIndextagsLocal);
            }
        }

        RealmList<Category> categoriesLocalList = ((ProgressRealmProxyInterface) object).realmGet$categoriesLocal();
        if (categoriesLocalList != null) {
            long categoriesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesLocalIndex, rowIndex);
            for (Category categoriesLocalItem : categoriesLocalList) {
                Long cacheItemIndexcategoriesLocal = cache.get(categoriesLocalItem);
                if (cacheItemIndexcategoriesLocal == null) {
                    cacheItemIndexcategoriesLocal = io.realm.CategoryRealmProxy.insert(realm, categoriesLocalItem, cache);
                }
                LinkView.nativeAdd(categoriesLocalNativeLinkViewPtr, cacheItemIndexcategoriesLocal);
            }
        }

        RealmList<Person> peopleLocalList = ((ProgressRealmProxyInterface) object).realmGet$peopleLocal();
        if (peopleLocalList != null) {
            long peopleLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.peopleLocalIndex, rowIndex);
            for (Person peopleLocalItem : peopleLocalList) {
                Long cacheItemIndexpeopleLocal = cache.get(peopleLocalItem);
                if (cacheItemIndexpeopleLocal == null) {
                    cacheItemIndexpeopleLocal = io.realm.PersonRealmProxy.insert(realm, peopleLocalItem, cache);
                }
                LinkView.nativeAdd(peopleLocalNativeLinkViewPtr, cacheItemIndexpeopleLocal);
            }
        }

        RealmList<Todo> todosLocalList = ((ProgressRealmProxyInterface) object).realmGet$todosLocal();
        if (todosLocalList != null) {
            long todosLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todosLocalIndex, rowIndex);
            for (Todo todosLocalItem : todosLocalList) {
                Long cacheItemIndextodosLocal = cache.get(todosLocalItem);
                if (cacheItemIndextodosLocal == null) {
                    cacheItemIndextodosLocal = io.realm.TodoRealmProxy.insert(realm, todosLocalItem, cache);
                }
                LinkView.nativeAdd(todosLocalNativeLinkViewPtr, cacheItemIndextodosLocal);
            }
        }

        RealmList<Photo> photosLocalList = ((ProgressRealmProxyInterface) object).realmGet$photosLocal();
        if (photosLocalList != null) {
            long photosLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.photosLocalIndex, rowIndex);
            for (Photo photosLocalItem : photosLocalList) {
                Long cacheItemIndexphotosLocal = cache.get(photosLocalItem);
                if (cacheItemIndexphotosLocal == null) {
                    cacheItemIndexphotosLocal = io.realm.PhotoRealmProxy.insert(realm, photosLocalItem, cache);
                }
                LinkView.nativeAdd(photosLocalNativeLinkViewPtr, cacheItemIndexphotosLocal);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table pointer, column indices and key column are looked up once
     * for all objects. Objects already in cache are skipped, so a Progress that appears twice, or
     * was already written as a link of an earlier object, is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(Progress.class);
        long tableNativePtr = table.getNativePtr();
        ProgressColumnInfo columnInfo = (ProgressColumnInfo) realm.schema.d(Progress.class);
        long pkColumnIndex = table.getPrimaryKey();
        Progress object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is a Progress. Any other model type in the iterator
            // raises ClassCastException.
            object = (Progress) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from a Realm with the same path only record their existing
                    // row index, which later link writes can use.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((ProgressRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
                } else {
                    // A duplicate id goes to throwDuplicatePrimaryKeyException, as in the
                    // single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields and lists are written, for the same back-reference
                // reason as in the single insert.
                cache.put(object, rowIndex);
                String realmGet$title = ((ProgressRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$description = ((ProgressRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEndIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$isEnd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateStarted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateEndedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateEnded(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateLastChanged(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateCreated(), false);
                String realmGet$coverPhotoId = ((ProgressRealmProxyInterface)object).realmGet$coverPhotoId();
                if (realmGet$coverPhotoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverPhotoIdIndex, rowIndex, realmGet$coverPhotoId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$favorite(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$needCheckSync(), false);
                String realmGet$swatches = ((ProgressRealmProxyInterface)object).realmGet$swatches();
                if (realmGet$swatches != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.swatchesIndex, rowIndex, realmGet$swatches, false);
                }

                RealmList<Tag> tagsLocalList = ((ProgressRealmProxyInterface) object).realmGet$tagsLocal();
                if (tagsLocalList != null) {
                    // Link lists are filled only for non-null source lists. Children not yet in
                    // cache go through TagRealmProxy.insert.
                    long tagsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsLocalIndex, rowIndex);
                    for (Tag tagsLocalItem : tagsLocalList) {
                        Long cacheItemIndextagsLocal = cache.get(tagsLocalItem);
                        if (cacheItemIndextagsLocal == null) {
                            cacheItemIndextagsLocal = io.realm.TagRealmProxy.insert(realm, tagsLocalItem, cache);
                        }
                        LinkView.nativeAdd(tagsLocalNativeLinkViewPtr, cacheItemIndextagsLocal);
                    }
                }

                RealmList<Category> categoriesLocalList = ((ProgressRealmProxyInterface) object).realmGet$categoriesLocal();
                if (categoriesLocalList != null) {
                    long categoriesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesLocalIndex, rowIndex);
                    for (Category categoriesLocalItem : categoriesLocalList) {
                        Long cacheItemIndexcategoriesLocal = cache.get(categoriesLocalItem);
                        if (cacheItemIndexcategoriesLocal == null) {
                            cacheItemIndexcategoriesLocal = io.realm.CategoryRealmProxy.insert(realm, categoriesLocalItem, cache);
                        }
                        LinkView.nativeAdd(categoriesLocalNativeLinkViewPtr, cacheItemIndexcategoriesLocal);
                    }
                }

                RealmList<Person> peopleLocalList = ((ProgressRealmProxyInterface) object).realmGet$peopleLocal();
                if (peopleLocalList != null) {
                    long peopleLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.peopleLocalIndex, rowIndex);
                    for (Person peopleLocalItem : peopleLocalList) {
                        Long cacheItemIndexpeopleLocal = cache.get(peopleLocalItem);
                        if (cacheItemIndexpeopleLocal == null) {
                            cacheItemIndexpeopleLocal = io.realm.PersonRealmProxy.insert(realm, peopleLocalItem, cache);
                        }
                        LinkView.nativeAdd(peopleLocalNativeLinkViewPtr, cacheItemIndexpeopleLocal);
                    }
                }

                RealmList<Todo> todosLocalList = ((ProgressRealmProxyInterface) object).realmGet$todosLocal();
                if (todosLocalList != null) {
                    long todosLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todosLocalIndex, rowIndex);
                    for (Todo todosLocalItem : todosLocalList) {
                        Long cacheItemIndextodosLocal = cache.get(todosLocalItem);
                        if (cacheItemIndextodosLocal == null) {
                            cacheItemIndextodosLocal = io.realm.TodoRealmProxy.insert(realm, todosLocalItem, cache);
                        }
                        LinkView.nativeAdd(todosLocalNativeLinkViewPtr, cacheItemIndextodosLocal);
                    }
                }

                RealmList<Photo> photosLocalList = ((ProgressRealmProxyInterface) object).realmGet$photosLocal();
                if (photosLocalList != null) {
                    long photosLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.photosLocalIndex, rowIndex);
                    for (Photo photosLocalItem : photosLocalList) {
                        Long cacheItemIndexphotosLocal = cache.get(photosLocalItem);
                        if (cacheItemIndexphotosLocal == null) {
                            cacheItemIndexphotosLocal = io.realm.PhotoRealmProxy.insert(realm, photosLocalItem, cache);
                        }
                        LinkView.nativeAdd(photosLocalNativeLinkViewPtr, cacheItemIndexphotosLocal);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected. Every
     * field is written, nulls included, and each link list is cleared and rebuilt from the source.
     * Linked objects go through their own types' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Progress object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(Progress.class);
        long tableNativePtr = table.getNativePtr();
        ProgressColumnInfo columnInfo = (ProgressColumnInfo) realm.schema.d(Progress.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ProgressRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row, and a found key reuses it without any duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((ProgressRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // An explicit null is needed because the row may already exist; skipping the write
            // would leave the old title in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$description = ((ProgressRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEndIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$isEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateStarted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateEndedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateEnded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateLastChanged(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateCreated(), false);
        String realmGet$coverPhotoId = ((ProgressRealmProxyInterface)object).realmGet$coverPhotoId();
        if (realmGet$coverPhotoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPhotoIdIndex, rowIndex, realmGet$coverPhotoId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverPhotoIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$favorite(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$needCheckSync(), false);
        String realmGet$swatches = ((ProgressRealmProxyInterface)object).realmGet$swatches();
        if (realmGet$swatches != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.swatchesIndex, rowIndex, realmGet$swatches, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.swatchesIndex, rowIndex, false);
        }

        long tagsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsLocalIndex, rowIndex);
        // Cleared before the null test, so a null source list leaves the row with no tags instead
        // of the old ones.
        LinkView.nativeClear(tagsLocalNativeLinkViewPtr);
        RealmList<Tag> tagsLocalList = ((ProgressRealmProxyInterface) object).realmGet$tagsLocal();
        if (tagsLocalList != null) {
            for (Tag tagsLocalItem : tagsLocalList) {
                Long cacheItemIndextagsLocal = cache.get(tagsLocalItem);
                if (cacheItemIndextagsLocal == null) {
                    // Children not yet in cache are inserted or updated through TagRealmProxy, so
                    // a linked Tag with an existing key is overwritten rather than duplicated.
                    cacheItemIndextagsLocal = io.realm.TagRealmProxy.insertOrUpdate(realm, tagsLocalItem, cache);
                }
                LinkView.nativeAdd(tagsLocalNativeLinkViewPtr, cacheItemIndextagsLocal);
            }
        }

        long categoriesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesLocalIndex, rowIndex);
        LinkView.nativeClear(categoriesLocalNativeLinkViewPtr);
        RealmList<Category> categoriesLocalList = ((ProgressRealmProxyInterface) object).realmGet$categoriesLocal();
        if (categoriesLocalList != null) {
            for (Category categoriesLocalItem : categoriesLocalList) {
                Long cacheItemIndexcategoriesLocal = cache.get(categoriesLocalItem);
                if (cacheItemIndexcategoriesLocal == null) {
                    cacheItemIndexcategoriesLocal = io.realm.CategoryRealmProxy.insertOrUpdate(realm, categoriesLocalItem, cache);
                }
                LinkView.nativeAdd(categoriesLocalNativeLinkViewPtr, cacheItemIndexcategoriesLocal);
            }
        }

        long peopleLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.peopleLocalIndex, rowIndex);
        LinkView.nativeClear(peopleLocalNativeLinkViewPtr);
        RealmList<Person> peopleLocalList = ((ProgressRealmProxyInterface) object).realmGet$peopleLocal();
        if (peopleLocalList != null) {
            for (Person peopleLocalItem : peopleLocalList) {
                Long cacheItemIndexpeopleLocal = cache.get(peopleLocalItem);
                if (cacheItemIndexpeopleLocal == null) {
                    cacheItemIndexpeopleLocal = io.realm.PersonRealmProxy.insertOrUpdate(realm, peopleLocalItem, cache);
                }
                LinkView.nativeAdd(peopleLocalNativeLinkViewPtr, cacheItemIndexpeopleLocal);
            }
        }

        long todosLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todosLocalIndex, rowIndex);
        LinkView.nativeClear(todosLocalNativeLinkViewPtr);
        RealmList<Todo> todosLocalList = ((ProgressRealmProxyInterface) object).realmGet$todosLocal();
        if (todosLocalList != null) {
            for (Todo todosLocalItem : todosLocalList) {
                Long cacheItemIndextodosLocal = cache.get(todosLocalItem);
                if (cacheItemIndextodosLocal == null) {
                    cacheItemIndextodosLocal = io.realm.TodoRealmProxy.insertOrUpdate(realm, todosLocalItem, cache);
                }
                LinkView.nativeAdd(todosLocalNativeLinkViewPtr, cacheItemIndextodosLocal);
            }
        }

        long photosLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.photosLocalIndex, rowIndex);
        LinkView.nativeClear(photosLocalNativeLinkViewPtr);
        RealmList<Photo> photosLocalList = ((ProgressRealmProxyInterface) object).realmGet$photosLocal();
        if (photosLocalList != null) {
            for (Photo photosLocalItem : photosLocalList) {
                Long cacheItemIndexphotosLocal = cache.get(photosLocalItem);
                if (cacheItemIndexphotosLocal == null) {
                    cacheItemIndexphotosLocal = io.realm.PhotoRealmProxy.insertOrUpdate(realm, photosLocalItem, cache);
                }
                LinkView.nativeAdd(photosLocalNativeLinkViewPtr, cacheItemIndexphotosLocal);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules. Objects already in cache are
     * skipped, and the table lookups are shared across the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(Progress.class);
        long tableNativePtr = table.getNativePtr();
        ProgressColumnInfo columnInfo = (ProgressColumnInfo) realm.schema.d(Progress.class);
        long pkColumnIndex = table.getPrimaryKey();
        Progress object = null;
        while (objects.hasNext()) {
            object = (Progress) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from a Realm with the same path is not rewritten; its row
                    // index is only recorded for later links.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((ProgressRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A key that is not found creates a row, and a found key reuses it.
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((ProgressRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    // Writing null here clears a value left from a previous write of the same key.
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$description = ((ProgressRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEndIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$isEnd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateStarted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateEndedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateEnded(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateLastChanged(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$dateCreated(), false);
                String realmGet$coverPhotoId = ((ProgressRealmProxyInterface)object).realmGet$coverPhotoId();
                if (realmGet$coverPhotoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverPhotoIdIndex, rowIndex, realmGet$coverPhotoId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.coverPhotoIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$favorite(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncIndex, rowIndex, ((ProgressRealmProxyInterface)object).realmGet$needCheckSync(), false);
                String realmGet$swatches = ((ProgressRealmProxyInterface)object).realmGet$swatches();
                if (realmGet$swatches != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.swatchesIndex, rowIndex, realmGet$swatches, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.swatchesIndex, rowIndex, false);
                }

                long tagsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsLocalIndex, rowIndex);
                // Every list is reset, even when the source list is null, so the stored links
                // always match the source.
                LinkView.nativeClear(tagsLocalNativeLinkViewPtr);
                RealmList<Tag> tagsLocalList = ((ProgressRealmProxyInterface) object).realmGet$tagsLocal();
                if (tagsLocalList != null) {
                    for (Tag tagsLocalItem : tagsLocalList) {
                        Long cacheItemIndextagsLocal = cache.get(tagsLocalItem);
                        if (cacheItemIndextagsLocal == null) {
                            cacheItemIndextagsLocal = io.realm.TagRealmProxy.insertOrUpdate(realm, tagsLocalItem, cache);
                        }
                        LinkView.nativeAdd(tagsLocalNativeLinkViewPtr, cacheItemIndextagsLocal);
                    }
                }

                long categoriesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesLocalIndex, rowIndex);
                LinkView.nativeClear(categoriesLocalNativeLinkViewPtr);
                RealmList<Category> categoriesLocalList = ((ProgressRealmProxyInterface) object).realmGet$categoriesLocal();
                if (categoriesLocalList != null) {
                    for (Category categoriesLocalItem : categoriesLocalList) {
                        Long cacheItemIndexcategoriesLocal = cache.get(categoriesLocalItem);
                        if (cacheItemIndexcategoriesLocal == null) {
                            cacheItemIndexcategoriesLocal = io.realm.CategoryRealmProxy.insertOrUpdate(realm, categoriesLocalItem, cache);
                        }
                        LinkView.nativeAdd(categoriesLocalNativeLinkViewPtr, cacheItemIndexcategoriesLocal);
                    }
                }

                long peopleLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.peopleLocalIndex, rowIndex);
                LinkView.nativeClear(peopleLocalNativeLinkViewPtr);
                RealmList<Person> peopleLocalList = ((ProgressRealmProxyInterface) object).realmGet$peopleLocal();
                if (peopleLocalList != null) {
                    for (Person peopleLocalItem : peopleLocalList) {
                        Long cacheItemIndexpeopleLocal = cache.get(peopleLocalItem);
                        if (cacheItemIndexpeopleLocal == null) {
                            cacheItemIndexpeopleLocal = io.realm.PersonRealmProxy.insertOrUpdate(realm, peopleLocalItem, cache);
                        }
                        LinkView.nativeAdd(peopleLocalNativeLinkViewPtr, cacheItemIndexpeopleLocal);
                    }
                }

                long todosLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todosLocalIndex, rowIndex);
                LinkView.nativeClear(todosLocalNativeLinkViewPtr);
                RealmList<Todo> todosLocalList = ((ProgressRealmProxyInterface) object).realmGet$todosLocal();
                if (todosLocalList != null) {
                    for (Todo todosLocalItem : todosLocalList) {
                        Long cacheItemIndextodosLocal = cache.get(todosLocalItem);
                        if (cacheItemIndextodosLocal == null) {
                            cacheItemIndextodosLocal = io.realm.TodoRealmProxy.insertOrUpdate(realm, todosLocalItem, cache);
                        }
                        LinkView.nativeAdd(todosLocalNativeLinkViewPtr, cacheItemIndextodosLocal);
                    }
                }

                long photosLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.photosLocalIndex, rowIndex);
                LinkView.nativeClear(photosLocalNativeLinkViewPtr);
                RealmList<Photo> photosLocalList = ((ProgressRealmProxyInterface) object).realmGet$photosLocal();
                if (photosLocalList != null) {
                    for (Photo photosLocalItem : photosLocalList) {
                        Long cacheItemIndexphotosLocal = cache.get(photosLocalItem);
                        if (cacheItemIndexphotosLocal == null) {
                            cacheItemIndexphotosLocal = io.realm.PhotoRealmProxy.insertOrUpdate(realm, photosLocalItem, cache);
                        }
                        LinkView.nativeAdd(photosLocalNativeLinkViewPtr, cacheItemIndexphotosLocal);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Progress holding the values of a managed one, following the link lists
     * down to maxDepth. The cache maps each managed object to its unmanaged copy and the smallest
     * depth it was reached at, so a shared object becomes one copy and cycles end.
     */
    public static Progress createDetachedCopy(Progress realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null source or a depth beyond maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Progress unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at the same or a shallower depth is returned as it is.
                // Example: first reached at depth 2 with maxDepth 2, its lists were set to null.
                // Reached again at depth 1, it falls to the else branch, minDepth becomes 1, and
                // the same copy is refilled below with lists one level deeper.
                return (Progress)cachedObject.object;
            } else {
                unmanagedObject = (Progress)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Progress();
            // Cached before the lists are walked, so a link back to realmObject returns this copy
            // instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$title(((ProgressRealmProxyInterface) realmObject).realmGet$title());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$id(((ProgressRealmProxyInterface) realmObject).realmGet$id());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$description(((ProgressRealmProxyInterface) realmObject).realmGet$description());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$isEnd(((ProgressRealmProxyInterface) realmObject).realmGet$isEnd());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$dateStarted(((ProgressRealmProxyInterface) realmObject).realmGet$dateStarted());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$dateEnded(((ProgressRealmProxyInterface) realmObject).realmGet$dateEnded());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$dateLastChanged(((ProgressRealmProxyInterface) realmObject).realmGet$dateLastChanged());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$dateCreated(((ProgressRealmProxyInterface) realmObject).realmGet$dateCreated());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$coverPhotoId(((ProgressRealmProxyInterface) realmObject).realmGet$coverPhotoId());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$favorite(((ProgressRealmProxyInterface) realmObject).realmGet$favorite());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$needCheckSync(((ProgressRealmProxyInterface) realmObject).realmGet$needCheckSync());
        ((ProgressRealmProxyInterface) unmanagedObject).realmSet$swatches(((ProgressRealmProxyInterface) realmObject).realmGet$swatches());

        // At the depth limit, list fields become null rather than empty, so a caller can tell a
        // cut-off list from an empty one. Example: maxDepth 0 gives a copy with only the scalar
        // fields and null lists.
        if (currentDepth == maxDepth) {
            ((ProgressRealmProxyInterface) unmanagedObject).realmSet$tagsLocal(null);
        } else {
            RealmList<Tag> managedtagsLocalList = ((ProgressRealmProxyInterface) realmObject).realmGet$tagsLocal();
            RealmList<Tag> unmanagedtagsLocalList = new RealmList<Tag>();
            ((ProgressRealmProxyInterface) unmanagedObject).realmSet$tagsLocal(unmanagedtagsLocalList);
            // Children are copied one level deeper, all sharing the same cache. Each Tag's own
            // lists are cut when the next depth reaches maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedtagsLocalList.size();
            for (int i = 0; i < size; i++) {
                Tag item = io.realm.TagRealmProxy.createDetachedCopy(managedtagsLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsLocalList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            ((ProgressRealmProxyInterface) unmanagedObject).realmSet$categoriesLocal(null);
        } else {
            RealmList<Category> managedcategoriesLocalList = ((ProgressRealmProxyInterface) realmObject).realmGet$categoriesLocal();
            RealmList<Category> unmanagedcategoriesLocalList = new RealmList<Category>();
            ((ProgressRealmProxyInterface) unmanagedObject).realmSet$categoriesLocal(unmanagedcategoriesLocalList);
            // Categories are copied one level deeper with the same cache and limit.
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesLocalList.size();
            for (int i = 0; i < size; i++) {
                Category item = io.realm.CategoryRealmProxy.createDetachedCopy(managedcategoriesLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoriesLocalList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            ((ProgressRealmProxyInterface) unmanagedObject).realmSet$peopleLocal(null);
        } else {
            RealmList<Person> managedpeopleLocalList = ((ProgressRealmProxyInterface) realmObject).realmGet$peopleLocal();
            RealmList<Person> unmanagedpeopleLocalList = new RealmList<Person>();
            ((ProgressRealmProxyInterface) unmanagedObject).realmSet$peopleLocal(unmanagedpeopleLocalList);
            // People are copied one level deeper with the same cache and limit.
            int nextDepth = currentDepth + 1;
            int size = managedpeopleLocalList.size();
            for (int i = 0; i < size; i++) {
                Person item = io.realm.PersonRealmProxy.createDetachedCopy(managedpeopleLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedpeopleLocalList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            ((ProgressRealmProxyInterface) unmanagedObject).realmSet$todosLocal(null);
        } else {
            RealmList<Todo> managedtodosLocalList = ((ProgressRealmProxyInterface) realmObject).realmGet$todosLocal();
            RealmList<Todo> unmanagedtodosLocalList = new RealmList<Todo>();
            ((ProgressRealmProxyInterface) unmanagedObject).realmSet$todosLocal(unmanagedtodosLocalList);
            int nextDepth = currentDepth + 1;
            int size = managedtodosLocalList.size();
            for (int i = 0; i < size; i++) {
                Todo item = io.realm.TodoRealmProxy.createDetachedCopy(managedtodosLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedtodosLocalList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            ((ProgressRealmProxyInterface) unmanagedObject).realmSet$photosLocal(null);
        } else {
            RealmList<Photo> managedphotosLocalList = ((ProgressRealmProxyInterface) realmObject).realmGet$photosLocal();
            RealmList<Photo> unmanagedphotosLocalList = new RealmList<Photo>();
            ((ProgressRealmProxyInterface) unmanagedObject).realmSet$photosLocal(unmanagedphotosLocalList);
            // Photos are copied one level deeper with the same cache and limit.
            int nextDepth = currentDepth + 1;
            int size = managedphotosLocalList.size();
            for (int i = 0; i < size; i++) {
                Photo item = io.realm.PhotoRealmProxy.createDetachedCopy(managedphotosLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedphotosLocalList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every field except id on the managed realmObject with newObject's values, and
     * returns realmObject. Each list is cleared and refilled in source order. Items use their
     * cached managed copies or go through copyOrUpdate with update true, so linked rows with
     * matching keys are updated too.
     */
    static Progress update(Realm realm, Progress realmObject, Progress newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ProgressRealmProxyInterface) realmObject).realmSet$title(((ProgressRealmProxyInterface) newObject).realmGet$title());
        ((ProgressRealmProxyInterface) realmObject).realmSet$description(((ProgressRealmProxyInterface) newObject).realmGet$description());
        ((ProgressRealmProxyInterface) realmObject).realmSet$isEnd(((ProgressRealmProxyInterface) newObject).realmGet$isEnd());
        ((ProgressRealmProxyInterface) realmObject).realmSet$dateStarted(((ProgressRealmProxyInterface) newObject).realmGet$dateStarted());
        ((ProgressRealmProxyInterface) realmObject).realmSet$dateEnded(((ProgressRealmProxyInterface) newObject).realmGet$dateEnded());
        ((ProgressRealmProxyInterface) realmObject).realmSet$dateLastChanged(((ProgressRealmProxyInterface) newObject).realmGet$dateLastChanged());
        ((ProgressRealmProxyInterface) realmObject).realmSet$dateCreated(((ProgressRealmProxyInterface) newObject).realmGet$dateCreated());
        ((ProgressRealmProxyInterface) realmObject).realmSet$coverPhotoId(((ProgressRealmProxyInterface) newObject).realmGet$coverPhotoId());
        ((ProgressRealmProxyInterface) realmObject).realmSet$favorite(((ProgressRealmProxyInterface) newObject).realmGet$favorite());
        ((ProgressRealmProxyInterface) realmObject).realmSet$needCheckSync(((ProgressRealmProxyInterface) newObject).realmGet$needCheckSync());
        ((ProgressRealmProxyInterface) realmObject).realmSet$swatches(((ProgressRealmProxyInterface) newObject).realmGet$swatches());
        RealmList<Tag> tagsLocalList = ((ProgressRealmProxyInterface) newObject).realmGet$tagsLocal();
        RealmList<Tag> tagsLocalRealmList = ((ProgressRealmProxyInterface) realmObject).realmGet$tagsLocal();
        // Cleared even when the source list is null, so a null list leaves the field empty.
        tagsLocalRealmList.clear();
        if (tagsLocalList != null) {
            for (int i = 0; i < tagsLocalList.size(); i++) {
                Tag tagsLocalItem = tagsLocalList.get(i);
                Tag cache$tagsLocal = (Tag) cache.get(tagsLocalItem);
                if (cache$tagsLocal != null) {
                    tagsLocalRealmList.add(cache$tagsLocal);
                } else {
                    tagsLocalRealmList.add(io.realm.TagRealmProxy.copyOrUpdate(realm, tagsLocalList.get(i), true, cache));
                }
            }
        }

        RealmList<Category> categoriesLocalList = ((ProgressRealmProxyInterface) newObject).realmGet$categoriesLocal();
        RealmList<Category> categoriesLocalRealmList = ((ProgressRealmProxyInterface) realmObject).realmGet$categoriesLocal();
        // Categories are replaced the same way, always passing true so existing categories are
        // updated.
        categoriesLocalRealmList.clear();
        if (categoriesLocalList != null) {
            for (int i = 0; i < categoriesLocalList.size(); i++) {
                Category categoriesLocalItem = categoriesLocalList.get(i);
                Category cache$categoriesLocal = (Category) cache.get(categoriesLocalItem);
                if (cache$categoriesLocal != null) {
                    categoriesLocalRealmList.add(cache$categoriesLocal);
                } else {
                    categoriesLocalRealmList.add(io.realm.CategoryRealmProxy.copyOrUpdate(realm, categoriesLocalList.get(i), true, cache));
                }
            }
        }

        RealmList<Person> peopleLocalList = ((ProgressRealmProxyInterface) newObject).realmGet$peopleLocal();
        RealmList<Person> peopleLocalRealmList = ((ProgressRealmProxyInterface) realmObject).realmGet$peopleLocal();
        // People are replaced the same way, always passing true so existing people are updated.
        peopleLocalRealmList.clear();
        if (peopleLocalList != null) {
            for (int i = 0; i < peopleLocalList.size(); i++) {
                Person peopleLocalItem = peopleLocalList.get(i);
                Person cache$peopleLocal = (Person) cache.get(peopleLocalItem);
                if (cache$peopleLocal != null) {
                    peopleLocalRealmList.add(cache$peopleLocal);
                } else {
                    peopleLocalRealmList.add(io.realm.PersonRealmProxy.copyOrUpdate(realm, peopleLocalList.get(i), true, cache));
                }
            }
        }

        RealmList<Todo> todosLocalList = ((ProgressRealmProxyInterface) newObject).realmGet$todosLocal();
        RealmList<Todo> todosLocalRealmList = ((ProgressRealmProxyInterface) realmObject).realmGet$todosLocal();
        todosLocalRealmList.clear();
        if (todosLocalList != null) {
            for (int i = 0; i < todosLocalList.size(); i++) {
                Todo todosLocalItem = todosLocalList.get(i);
                Todo cache$todosLocal = (Todo) cache.get(todosLocalItem);
                if (cache$todosLocal != null) {
                    todosLocalRealmList.add(cache$todosLocal);
                } else {
                    todosLocalRealmList.add(io.realm.TodoRealmProxy.copyOrUpdate(realm, todosLocalList.get(i), true, cache));
                }
            }
        }

        RealmList<Photo> photosLocalList = ((ProgressRealmProxyInterface) newObject).realmGet$photosLocal();
        RealmList<Photo> photosLocalRealmList = ((ProgressRealmProxyInterface) realmObject).realmGet$photosLocal();
        // Photos are replaced the same way, always passing true so existing photos are updated.
        photosLocalRealmList.clear();
        if (photosLocalList != null) {
            for (int i = 0; i < photosLocalList.size(); i++) {
                Photo photosLocalItem = photosLocalList.get(i);
                Photo cache$photosLocal = (Photo) cache.get(photosLocalItem);
                if (cache$photosLocal != null) {
                    photosLocalRealmList.add(cache$photosLocal);
                } else {
                    photosLocalRealmList.add(io.realm.PhotoRealmProxy.copyOrUpdate(realm, photosLocalList.get(i), true, cache));
                }
            }
        }

        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading fields, because every getter
        // checks validity first and would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output for a valid row with three tags: Progress =
        // proxy[{title:…},{id:…},…,{tagsLocal:RealmList<Tag>[3]},…]. Null strings print as the
        // word null.
        StringBuilder stringBuilder = new StringBuilder("Progress = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEnd:");
        stringBuilder.append(realmGet$isEnd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateStarted:");
        stringBuilder.append(realmGet$dateStarted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateEnded:");
        stringBuilder.append(realmGet$dateEnded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateLastChanged:");
        stringBuilder.append(realmGet$dateLastChanged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateCreated:");
        stringBuilder.append(realmGet$dateCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverPhotoId:");
        stringBuilder.append(realmGet$coverPhotoId() != null ? realmGet$coverPhotoId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favorite:");
        stringBuilder.append(realmGet$favorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needCheckSync:");
        stringBuilder.append(realmGet$needCheckSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{swatches:");
        stringBuilder.append(realmGet$swatches() != null ? realmGet$swatches() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsLocal:");
        // Lists appear only as their element type and size, never their contents.
        stringBuilder.append("RealmList<Tag>[").append(realmGet$tagsLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoriesLocal:");
        stringBuilder.append("RealmList<Category>[").append(realmGet$categoriesLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peopleLocal:");
        stringBuilder.append("RealmList<Person>[").append(realmGet$peopleLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todosLocal:");
        stringBuilder.append("RealmList<Todo>[").append(realmGet$todosLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photosLocal:");
        stringBuilder.append("RealmList<Photo>[").append(realmGet$photosLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Other proxies read this to reach the Realm and row of a linked object, as the list
        // setters and insert helpers here do.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm path, the table name and the row index, the same three
        // values that equals compares, so equal proxies hash alike. It needs an attached, injected
        // proxy, because nothing here is null-checked except the two strings.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by xoring its upper and lower halves. Index 5 gives
        // 5; index 4294967297 gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another ProgressRealmProxy can be equal. An unmanaged Progress never is, even with
        // the same id.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.ProgressRealmProxy aProgress = (io.realm.ProgressRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProgress.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProgress.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are not compared. Two proxies are equal when they point at the same row
        // index of the same table in a Realm with the same path.
        if (proxyState.getRow$realm().getIndex() != aProgress.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
