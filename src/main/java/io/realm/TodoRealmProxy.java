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

import org.welvitra.diary.models.Activity;
import org.welvitra.diary.models.Progress;
import org.welvitra.diary.models.Template;
import org.welvitra.diary.models.Todo;
import org.welvitra.diary.models.TodoSection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodoRealmProxy extends Todo
    implements RealmObjectProxy, TodoRealmProxyInterface {

    static final class TodoColumnInfo extends ColumnInfo {
        /**
         * Each index below holds whatever addColumnDetails returned for that name in the
         * constructor. The values are therefore positions in the open file's table, and two files
         * with differently ordered columns give different numbers here for the same field.
         */
        long idIndex;
        long titleIndex;
        long typeIndex;
        long dateCreatedIndex;
        long dateLastChangedIndex;
        long needCheckSyncIndex;
        long needScheduleIndex;
        long isEndIndex;
        long dateStartedIndex;
        long dateStartedCharIndex;
        long dateEndedIndex;
        long dateEndedCharIndex;
        long sectionTypeIndex;
        long daysOffsetIndex;
        long finishTypeIndex;
        long countNeededToFinishIndex;
        long isPausedIndex;
        long pauseUntilOrdinalIndex;
        long lastCycleOrdinalIndex;
        long sectionIntervalTypeIndex;
        long sectionIntervalLengthIndex;
        long repeatIntervalTypeIndex;
        long repeatIntervalLengthIndex;
        long visibilityIndex;
        long todoSectionsLocalIndex;
        long templatesLocalIndex;

        /**
         * Looks up all 26 stored columns by name and expected type in the given table. It then
         * registers the two backlink fields, which have no column of their own in this table.
         */
        TodoColumnInfo(SharedRealm sharedRealm, Table table) {
            // 26 is the number of addColumnDetails calls below. It equals the column count that
            // validateTable demands and the size of fieldNames, so adding a stored field means
            // changing all three together.
            super(26);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
            this.titleIndex = addColumnDetails(table, "title", RealmFieldType.STRING);
            this.typeIndex = addColumnDetails(table, "type", RealmFieldType.INTEGER);
            this.dateCreatedIndex = addColumnDetails(table, "dateCreated", RealmFieldType.INTEGER);
            this.dateLastChangedIndex = addColumnDetails(table, "dateLastChanged", RealmFieldType.INTEGER);
            this.needCheckSyncIndex = addColumnDetails(table, "needCheckSync", RealmFieldType.BOOLEAN);
            this.needScheduleIndex = addColumnDetails(table, "needSchedule", RealmFieldType.BOOLEAN);
            this.isEndIndex = addColumnDetails(table, "isEnd", RealmFieldType.BOOLEAN);
            this.dateStartedIndex = addColumnDetails(table, "dateStarted", RealmFieldType.INTEGER);
            this.dateStartedCharIndex = addColumnDetails(table, "dateStartedChar", RealmFieldType.STRING);
            this.dateEndedIndex = addColumnDetails(table, "dateEnded", RealmFieldType.INTEGER);
            this.dateEndedCharIndex = addColumnDetails(table, "dateEndedChar", RealmFieldType.STRING);
            this.sectionTypeIndex = addColumnDetails(table, "sectionType", RealmFieldType.INTEGER);
            this.daysOffsetIndex = addColumnDetails(table, "daysOffset", RealmFieldType.INTEGER);
            this.finishTypeIndex = addColumnDetails(table, "finishType", RealmFieldType.INTEGER);
            this.countNeededToFinishIndex = addColumnDetails(table, "countNeededToFinish", RealmFieldType.INTEGER);
            this.isPausedIndex = addColumnDetails(table, "isPaused", RealmFieldType.BOOLEAN);
            this.pauseUntilOrdinalIndex = addColumnDetails(table, "pauseUntilOrdinal", RealmFieldType.INTEGER);
            this.lastCycleOrdinalIndex = addColumnDetails(table, "lastCycleOrdinal", RealmFieldType.INTEGER);
            this.sectionIntervalTypeIndex = addColumnDetails(table, "sectionIntervalType", RealmFieldType.INTEGER);
            this.sectionIntervalLengthIndex = addColumnDetails(table, "sectionIntervalLength", RealmFieldType.INTEGER);
            this.repeatIntervalTypeIndex = addColumnDetails(table, "repeatIntervalType", RealmFieldType.INTEGER);
            this.repeatIntervalLengthIndex = addColumnDetails(table, "repeatIntervalLength", RealmFieldType.INTEGER);
            this.visibilityIndex = addColumnDetails(table, "visibility", RealmFieldType.INTEGER);
            this.todoSectionsLocalIndex = addColumnDetails(table, "todoSectionsLocal", RealmFieldType.LIST);
            this.templatesLocalIndex = addColumnDetails(table, "templatesLocal", RealmFieldType.LIST);

            addBacklinkDetails(sharedRealm, "progressesLocal", "Progress", "todosLocal");
            addBacklinkDetails(sharedRealm, "activitiesLocal", "Activity", "todosLocal");
        }

        /**
         * Copy constructor used by copy(boolean). ColumnInfo receives src and the mutable flag,
         * then copy(src, this) fills in all 26 indices, so the new object starts with the same
         * indices as src.
         */
        TodoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TodoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TodoColumnInfo src = (TodoColumnInfo) rawSrc;
            final TodoColumnInfo dst = (TodoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.typeIndex = src.typeIndex;
            dst.dateCreatedIndex = src.dateCreatedIndex;
            dst.dateLastChangedIndex = src.dateLastChangedIndex;
            dst.needCheckSyncIndex = src.needCheckSyncIndex;
            dst.needScheduleIndex = src.needScheduleIndex;
            dst.isEndIndex = src.isEndIndex;
            dst.dateStartedIndex = src.dateStartedIndex;
            dst.dateStartedCharIndex = src.dateStartedCharIndex;
            dst.dateEndedIndex = src.dateEndedIndex;
            dst.dateEndedCharIndex = src.dateEndedCharIndex;
            dst.sectionTypeIndex = src.sectionTypeIndex;
            dst.daysOffsetIndex = src.daysOffsetIndex;
            dst.finishTypeIndex = src.finishTypeIndex;
            dst.countNeededToFinishIndex = src.countNeededToFinishIndex;
            dst.isPausedIndex = src.isPausedIndex;
            dst.pauseUntilOrdinalIndex = src.pauseUntilOrdinalIndex;
            dst.lastCycleOrdinalIndex = src.lastCycleOrdinalIndex;
            dst.sectionIntervalTypeIndex = src.sectionIntervalTypeIndex;
            dst.sectionIntervalLengthIndex = src.sectionIntervalLengthIndex;
            dst.repeatIntervalTypeIndex = src.repeatIntervalTypeIndex;
            dst.repeatIntervalLengthIndex = src.repeatIntervalLengthIndex;
            dst.visibilityIndex = src.visibilityIndex;
            dst.todoSectionsLocalIndex = src.todoSectionsLocalIndex;
            dst.templatesLocalIndex = src.templatesLocalIndex;
        }
    }

    /**
     * Holds the Realm, row, column info and construction flags for this proxy. It stays null until
     * realm$injectObjectContext runs, and every member that reads the row dereferences it,
     * including hashCode and equals.
     */
    private ProxyState<Todo> proxyState;
    /**
     * Column indices for the table this row belongs to. They are taken from the object context at
     * injection time and used by every getter and setter to address a column.
     */
    private TodoColumnInfo columnInfo;
    /**
     * RealmList wrappers over the row's link lists, built on first use. After that the getter
     * returns the same instance on later calls instead of wrapping the LinkView again.
     */
    private RealmList<TodoSection> todoSectionsLocalCache;
    private RealmList<Template> templatesLocalCache;
    /**
     * Backlink query results, created on the first call to the matching getter and returned
     * unchanged on later calls.
     */
    private RealmResults<Progress> progressesLocalResults;
    private RealmResults<Activity> activitiesLocalResults;
    private static final List<String> fieldNames;
    static {
        List<String> fieldNamesList = new ArrayList<>();
        fieldNamesList.add("id");
        fieldNamesList.add("title");
        fieldNamesList.add("type");
        fieldNamesList.add("dateCreated");
        fieldNamesList.add("dateLastChanged");
        fieldNamesList.add("needCheckSync");
        fieldNamesList.add("needSchedule");
        fieldNamesList.add("isEnd");
        fieldNamesList.add("dateStarted");
        fieldNamesList.add("dateStartedChar");
        fieldNamesList.add("dateEnded");
        fieldNamesList.add("dateEndedChar");
        fieldNamesList.add("sectionType");
        fieldNamesList.add("daysOffset");
        fieldNamesList.add("finishType");
        fieldNamesList.add("countNeededToFinish");
        fieldNamesList.add("isPaused");
        fieldNamesList.add("pauseUntilOrdinal");
        fieldNamesList.add("lastCycleOrdinal");
        fieldNamesList.add("sectionIntervalType");
        fieldNamesList.add("sectionIntervalLength");
        fieldNamesList.add("repeatIntervalType");
        fieldNamesList.add("repeatIntervalLength");
        fieldNamesList.add("visibility");
        fieldNamesList.add("todoSectionsLocal");
        fieldNamesList.add("templatesLocal");
        // Wrapped as unmodifiable so callers of getFieldNames cannot add or remove names. Any
        // attempt throws UnsupportedOperationException.
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * Package-private, so proxies are built only from within io.realm. The body dereferences
     * proxyState, and realm$injectObjectContext is the only code here that assigns it, so that
     * method must already have run or this line throws NullPointerException.
     */
    TodoRealmProxy() {
        // Ends the construction phase. From here on the setters stop taking the default-value
        // branch and write through the row with validity checks, and realmSet$id starts throwing
        // instead of ignoring the call.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the caller must have called objectContext.set on this
        // same thread. The callers in this file clear it in a finally block right after
        // construction, so no later object picks up stale values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TodoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Todo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write their values into the row or
        // drop them. The objectContext.set calls in this file pass false, so a proxy bound to an
        // existing row keeps that row's values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields whose setters skip their construction-time write. The JSON path
        // builds such a list from the list keys it will fill itself afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // Throws if this Realm instance can no longer be used from here, for example after it was
        // closed or from another thread, before any row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The id column is nullable, so this can return null. The cast to String has no effect at
        // run time.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes before the throw, so a closed or wrong-thread Realm reports
        // that problem rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        // Reads the nullable title column. A null cell comes back as null with no substitution.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // For example, a proxy bound by copyOrUpdate to an existing row has acceptDefaultValue
            // false, so any title assigned while it is being constructed is discarded and the
            // stored title is kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row here is the one set during injection. Its index tells the Table-level setter
            // which cell to write, since the Row-level setters are not used during construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null must be written with setNull. The string setter is not used for null in
                // either branch.
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // The value is stored as a 64-bit integer and narrowed to int. A stored value outside the
        // int range would wrap, for example 2147483648 reads back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The Table-level setter addresses the cell by column and row, so it needs
            // row.getIndex(). The trailing true sets this write apart from the Row-level write
            // used after construction.
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$dateCreated() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateCreatedIndex);
    }

    @Override
    public void realmSet$dateCreated(long value) {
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

    @SuppressWarnings("cast")
    @Override
    public long realmGet$dateLastChanged() {
        // dateLastChanged carries a search index, like id and title. createRealmObjectSchema
        // declares it indexed and validateTable rejects a file without that index.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateLastChangedIndex);
    }

    @Override
    public void realmSet$dateLastChanged(long value) {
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

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$needCheckSync() {
        // Boolean columns are read with getBoolean. The column is non-nullable, so there is no
        // null check like the one in realmGet$lastCycleOrdinal.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needCheckSyncIndex);
    }

    @Override
    public void realmSet$needCheckSync(boolean value) {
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

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$needSchedule() {
        // needSchedule is a non-nullable boolean. validateTable rejects a file where this column
        // allows null.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needScheduleIndex);
    }

    @Override
    public void realmSet$needSchedule(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.needScheduleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.needScheduleIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isEnd() {
        // isEnd is read straight from its boolean column after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEndIndex);
    }

    @Override
    public void realmSet$isEnd(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEndIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEndIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$dateStarted() {
        // dateStarted is a non-nullable long column, read without narrowing.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateStartedIndex);
    }

    @Override
    public void realmSet$dateStarted(long value) {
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$dateStartedChar() {
        // A nullable string like title but without a search index. A null result means the cell
        // holds null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateStartedCharIndex);
    }

    @Override
    public void realmSet$dateStartedChar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateStartedCharIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dateStartedCharIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateStartedCharIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateStartedCharIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$dateEnded() {
        // dateEnded is a non-nullable long column with no index.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateEndedIndex);
    }

    @Override
    public void realmSet$dateEnded(long value) {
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$dateEndedChar() {
        // dateEndedChar is nullable, so the result may be null. validateTable requires the column
        // to allow null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateEndedCharIndex);
    }

    @Override
    public void realmSet$dateEndedChar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateEndedCharIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dateEndedCharIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateEndedCharIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateEndedCharIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$sectionType() {
        // sectionType is stored as a long and narrowed to int on read.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sectionTypeIndex);
    }

    @Override
    public void realmSet$sectionType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sectionTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sectionTypeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$daysOffset() {
        // daysOffset is narrowed from the stored long to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.daysOffsetIndex);
    }

    @Override
    public void realmSet$daysOffset(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.daysOffsetIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.daysOffsetIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$finishType() {
        // finishType is read as a long and narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.finishTypeIndex);
    }

    @Override
    public void realmSet$finishType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.finishTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.finishTypeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$countNeededToFinish() {
        // countNeededToFinish is narrowed to int on read, like the other int columns.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.countNeededToFinishIndex);
    }

    @Override
    public void realmSet$countNeededToFinish(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.countNeededToFinishIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.countNeededToFinishIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isPaused() {
        // isPaused is a non-nullable boolean read with getBoolean.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPausedIndex);
    }

    @Override
    public void realmSet$isPaused(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPausedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPausedIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$pauseUntilOrdinal() {
        // pauseUntilOrdinal is a primitive int field stored as a non-nullable long.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pauseUntilOrdinalIndex);
    }

    @Override
    public void realmSet$pauseUntilOrdinal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pauseUntilOrdinalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pauseUntilOrdinalIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$lastCycleOrdinal() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked before getLong so that a null cell comes back as a null Integer instead of going
        // through getLong.
        if (proxyState.getRow$realm().isNull(columnInfo.lastCycleOrdinalIndex)) {
            return null;
        }
        // A non-null cell is narrowed to int and then boxed into the Integer return value.
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastCycleOrdinalIndex);
    }

    @Override
    public void realmSet$lastCycleOrdinal(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastCycleOrdinalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.lastCycleOrdinalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastCycleOrdinalIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.lastCycleOrdinalIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$sectionIntervalType() {
        // sectionIntervalType is stored as a long and narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sectionIntervalTypeIndex);
    }

    @Override
    public void realmSet$sectionIntervalType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sectionIntervalTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sectionIntervalTypeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$sectionIntervalLength() {
        // sectionIntervalLength is read and narrowed in the same way as the other int columns.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sectionIntervalLengthIndex);
    }

    @Override
    public void realmSet$sectionIntervalLength(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sectionIntervalLengthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sectionIntervalLengthIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$repeatIntervalType() {
        // repeatIntervalType is narrowed from its long column.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.repeatIntervalTypeIndex);
    }

    @Override
    public void realmSet$repeatIntervalType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.repeatIntervalTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.repeatIntervalTypeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$repeatIntervalLength() {
        // repeatIntervalLength is read as a long and narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.repeatIntervalLengthIndex);
    }

    @Override
    public void realmSet$repeatIntervalLength(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.repeatIntervalLengthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.repeatIntervalLengthIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$visibility() {
        // visibility is a non-nullable int column narrowed on read.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.visibilityIndex);
    }

    @Override
    public void realmSet$visibility(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.visibilityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.visibilityIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<TodoSection> realmGet$todoSectionsLocal() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (todoSectionsLocalCache != null) {
            return todoSectionsLocalCache;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.todoSectionsLocalIndex);
            todoSectionsLocalCache = new RealmList<TodoSection>(TodoSection.class, linkView, proxyState.getRealm$realm());
            return todoSectionsLocalCache;
        }
    }

    @Override
    public void realmSet$todoSectionsLocal(RealmList<TodoSection> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller has said it will fill this list itself, so a
            // construction-time value does not land in the row first.
            if (proxyState.getExcludeFields$realm().contains("todoSectionsLocal")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so a new list is built. Items that are
            // null or already managed go in as they are, and the others are first copied in with
            // copyToRealm, which needs the Realm cast from BaseRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TodoSection> originalList = value;
                value = new RealmList<TodoSection>();
                for (TodoSection item : originalList) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Outside construction this is the first statement reached. During construction control
        // falls through to here after the optional copy.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.todoSectionsLocalIndex);
        // Clearing first makes the call a replacement, not an append. A null value returns right
        // after the clear and leaves the list empty.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Links store row indices, so each element must be a live managed object. An unmanaged
            // or deleted one throws IllegalArgumentException, and the elements before it remain
            // linked because the list was already cleared.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compared by instance, not by file path, so an object from a different Realm instance
            // is rejected even when it is open on the same file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the element's row index is added to the link list.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Template> realmGet$templatesLocal() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (templatesLocalCache != null) {
            return templatesLocalCache;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.templatesLocalIndex);
            templatesLocalCache = new RealmList<Template>(Template.class, linkView, proxyState.getRealm$realm());
            return templatesLocalCache;
        }
    }

    @Override
    public void realmSet$templatesLocal(RealmList<Template> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("templatesLocal")) {
                return;
            }
            // Unmanaged Template items are copied in with copyToRealm before linking. Managed and
            // null items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Template> originalList = value;
                value = new RealmList<Template>();
                for (Template item : originalList) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.templatesLocalIndex);
        // The existing templates links are dropped before the new ones are added. For null the
        // list ends up empty.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmResults<Progress> realmGet$progressesLocal() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // Throws if the row is no longer attached, for example after it was deleted, because a
        // backlink query needs a live target row.
        proxyState.getRow$realm().checkIfAttached();
        if (progressesLocalResults == null) {
            // Built on the first call and reused on later calls. createBacklinkResults receives
            // the source class and its linking field name.
            progressesLocalResults = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), Progress.class, "todosLocal");
        }
        return progressesLocalResults;
    }

    @Override
    public RealmResults<Activity> realmGet$activitiesLocal() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (activitiesLocalResults == null) {
            activitiesLocalResults = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), Activity.class, "todosLocal");
        }
        return activitiesLocalResults;
    }

    @SuppressWarnings("cast")
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Todo")) {
            realmObjectSchema = realmSchema.create("Todo");
            // id is the only primary key and the only field here with the first flag true. It is
            // also indexed and nullable, matching the checks at the start of validateTable.
            realmObjectSchema.add("id", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("title", RealmFieldType.STRING, false, true, false);
            // Primitive fields such as type pass required true, matching validateTable's rejection
            // of nullable int, long and boolean columns.
            realmObjectSchema.add("type", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("dateCreated", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("dateLastChanged", RealmFieldType.INTEGER, false, true, true);
            realmObjectSchema.add("needCheckSync", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("needSchedule", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("isEnd", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("dateStarted", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("dateStartedChar", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("dateEnded", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("dateEndedChar", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("sectionType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("daysOffset", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("finishType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("countNeededToFinish", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("isPaused", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("pauseUntilOrdinal", RealmFieldType.INTEGER, false, false, true);
            // lastCycleOrdinal passes required false because it maps to an Integer that can be
            // null.
            realmObjectSchema.add("lastCycleOrdinal", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("sectionIntervalType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("sectionIntervalLength", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("repeatIntervalType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("repeatIntervalLength", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("visibility", RealmFieldType.INTEGER, false, false, true);
            if (!realmSchema.contains("TodoSection")) {
                TodoSectionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("todoSectionsLocal", RealmFieldType.LIST, realmSchema.get("TodoSection"));
            if (!realmSchema.contains("Template")) {
                TemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("templatesLocal", RealmFieldType.LIST, realmSchema.get("Template"));
        } else {
            realmObjectSchema = realmSchema.get("Todo");
        }
        return realmObjectSchema;
    }

    /**
     * Checks the file's class_Todo table against the 26 fields, the primary key, the indexes,
     * nullability, the link targets and the two backlink sources. It throws
     * RealmMigrationNeededException at the first mismatch and returns the column indices on
     * success.
     */
    public static TodoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Todo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Todo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Todo");
        final long columnCount = table.getColumnCount();
        // Worked cases: 25 columns throws; 26 passes; 27 throws unless allowExtraColumns is true,
        // in which case it is only logged at debug level and the extra column is not checked
        // further.
        if (columnCount != 26) {
            if (columnCount < 26) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 26 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 26 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 26 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of every column present, so the per-field checks below look
        // fields up by name and do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks so the nullability and link-target tests below can use its
        // indices.
        final TodoColumnInfo columnInfo = new TodoColumnInfo(sharedRealm, table);

        // The table must have a primary key, and it must be the id column. A key on another column
        // is reported by that column's name.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }

        // From here each field is checked for presence, type and nullability, and where relevant
        // its index, in fieldNames order, so the first failing field decides the message.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The id key column must be nullable. The lookups elsewhere in this class rely on this
        // when they use findFirstNull for a null id.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // id must carry a search index. getColumnIndex finds the column by name here rather than
        // using columnInfo.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        // title must allow null, because realmSet$title can write null.
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        // title must also be indexed, matching the indexed flag in createRealmObjectSchema.
        if (!table.hasSearchIndex(table.getColumnIndex("title"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'title' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        // type must not be nullable, because realmGet$type reads it as a primitive int with no
        // null check.
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateCreated")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateCreated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateCreated") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'dateCreated' in existing Realm file.");
        }
        // dateCreated must be a non-nullable INTEGER column, because it is read as a primitive
        // long.
        if (table.isColumnNullable(columnInfo.dateCreatedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateCreated' does support null values in the existing Realm file. Use corresponding boxed type for field 'dateCreated' or migrate using RealmObjectSchema.setNullable().");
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
        // dateLastChanged must carry a search index, matching the indexed flag in
        // createRealmObjectSchema.
        if (!table.hasSearchIndex(table.getColumnIndex("dateLastChanged"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'dateLastChanged' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("needCheckSync")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'needCheckSync' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("needCheckSync") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'needCheckSync' in existing Realm file.");
        }
        // Boolean fields such as needCheckSync must be BOOLEAN columns that reject null, since
        // getBoolean returns a primitive.
        if (table.isColumnNullable(columnInfo.needCheckSyncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'needCheckSync' does support null values in the existing Realm file. Use corresponding boxed type for field 'needCheckSync' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("needSchedule")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'needSchedule' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("needSchedule") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'needSchedule' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.needScheduleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'needSchedule' does support null values in the existing Realm file. Use corresponding boxed type for field 'needSchedule' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isEnd")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isEnd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isEnd") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isEnd' in existing Realm file.");
        }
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
        if (!columnTypes.containsKey("dateStartedChar")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateStartedChar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateStartedChar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateStartedChar' in existing Realm file.");
        }
        // dateStartedChar must be nullable, matching its nullable String handling in the
        // accessors.
        if (!table.isColumnNullable(columnInfo.dateStartedCharIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateStartedChar' is required. Either set @Required to field 'dateStartedChar' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("dateEndedChar")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateEndedChar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateEndedChar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateEndedChar' in existing Realm file.");
        }
        // dateEndedChar, like dateStartedChar, must allow null.
        if (!table.isColumnNullable(columnInfo.dateEndedCharIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateEndedChar' is required. Either set @Required to field 'dateEndedChar' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sectionType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sectionType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sectionType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'sectionType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sectionTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sectionType' does support null values in the existing Realm file. Use corresponding boxed type for field 'sectionType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("daysOffset")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'daysOffset' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("daysOffset") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'daysOffset' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.daysOffsetIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'daysOffset' does support null values in the existing Realm file. Use corresponding boxed type for field 'daysOffset' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("finishType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'finishType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("finishType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'finishType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.finishTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'finishType' does support null values in the existing Realm file. Use corresponding boxed type for field 'finishType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("countNeededToFinish")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'countNeededToFinish' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("countNeededToFinish") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'countNeededToFinish' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.countNeededToFinishIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'countNeededToFinish' does support null values in the existing Realm file. Use corresponding boxed type for field 'countNeededToFinish' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isPaused")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPaused' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPaused") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isPaused' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPausedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPaused' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPaused' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pauseUntilOrdinal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pauseUntilOrdinal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pauseUntilOrdinal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'pauseUntilOrdinal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pauseUntilOrdinalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pauseUntilOrdinal' does support null values in the existing Realm file. Use corresponding boxed type for field 'pauseUntilOrdinal' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastCycleOrdinal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastCycleOrdinal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastCycleOrdinal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'lastCycleOrdinal' in existing Realm file.");
        }
        // lastCycleOrdinal must be nullable, because its accessors map null to and from the
        // Integer field.
        if (!table.isColumnNullable(columnInfo.lastCycleOrdinalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastCycleOrdinal' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'lastCycleOrdinal' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sectionIntervalType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sectionIntervalType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sectionIntervalType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'sectionIntervalType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sectionIntervalTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sectionIntervalType' does support null values in the existing Realm file. Use corresponding boxed type for field 'sectionIntervalType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sectionIntervalLength")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sectionIntervalLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sectionIntervalLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'sectionIntervalLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sectionIntervalLengthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sectionIntervalLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'sectionIntervalLength' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("repeatIntervalType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'repeatIntervalType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("repeatIntervalType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'repeatIntervalType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.repeatIntervalTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'repeatIntervalType' does support null values in the existing Realm file. Use corresponding boxed type for field 'repeatIntervalType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("repeatIntervalLength")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'repeatIntervalLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("repeatIntervalLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'repeatIntervalLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.repeatIntervalLengthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'repeatIntervalLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'repeatIntervalLength' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("visibility")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'visibility' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("visibility") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'visibility' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.visibilityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'visibility' does support null values in the existing Realm file. Use corresponding boxed type for field 'visibility' or migrate using RealmObjectSchema.setNullable().");
        }
        // A list field needs a LIST column, a class_TodoSection table, and a link target with the
        // same schema as that table.
        if (!columnTypes.containsKey("todoSectionsLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'todoSectionsLocal'");
        }
        if (columnTypes.get("todoSectionsLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TodoSection' for field 'todoSectionsLocal'");
        }
        if (!sharedRealm.hasTable("class_TodoSection")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TodoSection' for field 'todoSectionsLocal'");
        }
        Table table_5 = sharedRealm.getTable("class_TodoSection");
        // hasSameSchema compares the table the column actually links to with class_TodoSection.
        // When they differ, the message shows both names.
        if (!table.getLinkTarget(columnInfo.todoSectionsLocalIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'todoSectionsLocal': '" + table.getLinkTarget(columnInfo.todoSectionsLocalIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("templatesLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'templatesLocal'");
        }
        if (columnTypes.get("templatesLocal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Template' for field 'templatesLocal'");
        }
        // The same three checks for templatesLocal against class_Template.
        if (!sharedRealm.hasTable("class_Template")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Template' for field 'templatesLocal'");
        }
        Table table_6 = sharedRealm.getTable("class_Template");
        if (!table.getLinkTarget(columnInfo.templatesLocalIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'templatesLocal': '" + table.getLinkTarget(columnInfo.templatesLocalIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }

        // Check backlink field "Progress.todosLocal"
        if (!sharedRealm.hasTable("class_Progress")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Cannot find source class 'org.welvitra.diary.models.Progress' for @LinkingObjects field 'org.welvitra.diary.models.Todo.progressesLocal'");
        }
        final Table sourceTable_progressesLocal = sharedRealm.getTable("class_Progress");
        final long sourceColumnIndex_progressesLocal = sourceTable_progressesLocal.getColumnIndex("todosLocal");
        // getColumnIndex returns -1 when Progress has no column with that name.
        if (sourceColumnIndex_progressesLocal == -1) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Cannot find source field 'org.welvitra.diary.models.Progress.todosLocal' for @LinkingObjects field 'org.welvitra.diary.models.Todo.progressesLocal'");
        }
        RealmFieldType sourceColumnType_progressesLocal = sourceTable_progressesLocal.getColumnType(sourceColumnIndex_progressesLocal);
        if (sourceColumnType_progressesLocal != RealmFieldType.OBJECT && sourceColumnType_progressesLocal != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Source field 'org.welvitra.diary.models.Progress.todosLocal' for @LinkingObjects field 'org.welvitra.diary.models.Todo.progressesLocal' is not a RealmObject type");
        }
        final Table sourceLinkTable_progressesLocal = sourceTable_progressesLocal.getLinkTarget(sourceColumnIndex_progressesLocal);
        // The source column must link to a table with this table's schema, otherwise the backlink
        // would point at another class.
        if (!table.hasSameSchema(sourceLinkTable_progressesLocal)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Source field 'org.welvitra.diary.models.Progress.todosLocal' for @LinkingObjects field 'org.welvitra.diary.models.Todo.progressesLocal' has wrong type '" + sourceLinkTable_progressesLocal.getName() + "'");
        }

        // Check backlink field "Activity.todosLocal"
        if (!sharedRealm.hasTable("class_Activity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Cannot find source class 'org.welvitra.diary.models.Activity' for @LinkingObjects field 'org.welvitra.diary.models.Todo.activitiesLocal'");
        }
        final Table sourceTable_activitiesLocal = sharedRealm.getTable("class_Activity");
        final long sourceColumnIndex_activitiesLocal = sourceTable_activitiesLocal.getColumnIndex("todosLocal");
        if (sourceColumnIndex_activitiesLocal == -1) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Cannot find source field 'org.welvitra.diary.models.Activity.todosLocal' for @LinkingObjects field 'org.welvitra.diary.models.Todo.activitiesLocal'");
        }
        RealmFieldType sourceColumnType_activitiesLocal = sourceTable_activitiesLocal.getColumnType(sourceColumnIndex_activitiesLocal);
        if (sourceColumnType_activitiesLocal != RealmFieldType.OBJECT && sourceColumnType_activitiesLocal != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Source field 'org.welvitra.diary.models.Activity.todosLocal' for @LinkingObjects field 'org.welvitra.diary.models.Todo.activitiesLocal' is not a RealmObject type");
        }
        final Table sourceLinkTable_activitiesLocal = sourceTable_activitiesLocal.getLinkTarget(sourceColumnIndex_activitiesLocal);
        if (!table.hasSameSchema(sourceLinkTable_activitiesLocal)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Source field 'org.welvitra.diary.models.Activity.todosLocal' for @LinkingObjects field 'org.welvitra.diary.models.Todo.activitiesLocal' has wrong type '" + sourceLinkTable_activitiesLocal.getName() + "'");
        }

        // Returned only after every check has passed, so a caller that receives it can use all 26
        // indices.
        return columnInfo;
    }

    public static String getTableName() {
        // Tables are named with a class_ prefix on the model name, matching the hasTable and
        // getTable calls in validateTable.
        return "class_Todo";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list, not a copy.
        return fieldNames;
    }

    @SuppressWarnings("cast")
    public static Todo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TodoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Todo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A JSON null id is looked up with findFirstNull, since the key column is nullable. In
            // org.json, isNull also reports true for a missing key, so an update with no id
            // searches for the null-keyed row.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // -1 means no matching row. obj stays null and the create branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Todo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.TodoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Lists that the JSON will fill are excluded from construction-time writes. The
            // capacity of 2 covers both list keys.
            final List<String> excludeFields = new ArrayList<String>(2);
            if (json.has("todoSectionsLocal")) {
                excludeFields.add("todoSectionsLocal");
            }
            if (json.has("templatesLocal")) {
                excludeFields.add("templatesLocal");
            }
            // Creation needs the id key. A JSON null id is passed on as a null primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.TodoRealmProxy) realm.createObjectInternal(Todo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.TodoRealmProxy) realm.createObjectInternal(Todo.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Example: {"title":"x"} with update false throws here before any row is created.
                // With update true it throws here too unless a row with a null id already exists.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The title is written only when the key is present, and {"title":null} clears it.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((TodoRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("type")) {
            // Non-nullable fields reject JSON null. By the time this throws, the row exists and
            // the fields above have been written.
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("dateCreated")) {
            if (json.isNull("dateCreated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateCreated' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$dateCreated((long) json.getLong("dateCreated"));
            }
        }
        if (json.has("dateLastChanged")) {
            if (json.isNull("dateLastChanged")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateLastChanged' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$dateLastChanged((long) json.getLong("dateLastChanged"));
            }
        }
        if (json.has("needCheckSync")) {
            if (json.isNull("needCheckSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needCheckSync' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$needCheckSync((boolean) json.getBoolean("needCheckSync"));
            }
        }
        if (json.has("needSchedule")) {
            if (json.isNull("needSchedule")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needSchedule' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$needSchedule((boolean) json.getBoolean("needSchedule"));
            }
        }
        if (json.has("isEnd")) {
            if (json.isNull("isEnd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEnd' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$isEnd((boolean) json.getBoolean("isEnd"));
            }
        }
        if (json.has("dateStarted")) {
            if (json.isNull("dateStarted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateStarted' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$dateStarted((long) json.getLong("dateStarted"));
            }
        }
        // JSON null is accepted here and stored as a null cell.
        if (json.has("dateStartedChar")) {
            if (json.isNull("dateStartedChar")) {
                ((TodoRealmProxyInterface) obj).realmSet$dateStartedChar(null);
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$dateStartedChar((String) json.getString("dateStartedChar"));
            }
        }
        if (json.has("dateEnded")) {
            if (json.isNull("dateEnded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateEnded' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$dateEnded((long) json.getLong("dateEnded"));
            }
        }
        if (json.has("dateEndedChar")) {
            if (json.isNull("dateEndedChar")) {
                ((TodoRealmProxyInterface) obj).realmSet$dateEndedChar(null);
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$dateEndedChar((String) json.getString("dateEndedChar"));
            }
        }
        if (json.has("sectionType")) {
            if (json.isNull("sectionType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionType' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$sectionType((int) json.getInt("sectionType"));
            }
        }
        if (json.has("daysOffset")) {
            if (json.isNull("daysOffset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'daysOffset' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$daysOffset((int) json.getInt("daysOffset"));
            }
        }
        if (json.has("finishType")) {
            if (json.isNull("finishType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finishType' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$finishType((int) json.getInt("finishType"));
            }
        }
        if (json.has("countNeededToFinish")) {
            if (json.isNull("countNeededToFinish")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'countNeededToFinish' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$countNeededToFinish((int) json.getInt("countNeededToFinish"));
            }
        }
        if (json.has("isPaused")) {
            if (json.isNull("isPaused")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPaused' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$isPaused((boolean) json.getBoolean("isPaused"));
            }
        }
        if (json.has("pauseUntilOrdinal")) {
            if (json.isNull("pauseUntilOrdinal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pauseUntilOrdinal' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$pauseUntilOrdinal((int) json.getInt("pauseUntilOrdinal"));
            }
        }
        // A JSON null stores null, and a number is read with getInt and boxed into the Integer
        // setter.
        if (json.has("lastCycleOrdinal")) {
            if (json.isNull("lastCycleOrdinal")) {
                ((TodoRealmProxyInterface) obj).realmSet$lastCycleOrdinal(null);
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$lastCycleOrdinal((int) json.getInt("lastCycleOrdinal"));
            }
        }
        if (json.has("sectionIntervalType")) {
            if (json.isNull("sectionIntervalType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionIntervalType' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$sectionIntervalType((int) json.getInt("sectionIntervalType"));
            }
        }
        if (json.has("sectionIntervalLength")) {
            if (json.isNull("sectionIntervalLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionIntervalLength' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$sectionIntervalLength((int) json.getInt("sectionIntervalLength"));
            }
        }
        if (json.has("repeatIntervalType")) {
            if (json.isNull("repeatIntervalType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'repeatIntervalType' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$repeatIntervalType((int) json.getInt("repeatIntervalType"));
            }
        }
        if (json.has("repeatIntervalLength")) {
            if (json.isNull("repeatIntervalLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'repeatIntervalLength' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$repeatIntervalLength((int) json.getInt("repeatIntervalLength"));
            }
        }
        if (json.has("visibility")) {
            if (json.isNull("visibility")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visibility' to null.");
            } else {
                ((TodoRealmProxyInterface) obj).realmSet$visibility((int) json.getInt("visibility"));
            }
        }
        if (json.has("todoSectionsLocal")) {
            if (json.isNull("todoSectionsLocal")) {
                ((TodoRealmProxyInterface) obj).realmSet$todoSectionsLocal(null);
            } else {
                ((TodoRealmProxyInterface) obj).realmGet$todoSectionsLocal().clear();
                JSONArray array = json.getJSONArray("todoSectionsLocal");
                // Example: an array of three objects gives three links in order. With update true,
                // two elements sharing an id end up as two links to the same row.
                for (int i = 0; i < array.length(); i++) {
                    TodoSection item = TodoSectionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TodoRealmProxyInterface) obj).realmGet$todoSectionsLocal().add(item);
                }
            }
        }
        if (json.has("templatesLocal")) {
            if (json.isNull("templatesLocal")) {
                ((TodoRealmProxyInterface) obj).realmSet$templatesLocal(null);
            } else {
                ((TodoRealmProxyInterface) obj).realmGet$templatesLocal().clear();
                JSONArray array = json.getJSONArray("templatesLocal");
                for (int i = 0; i < array.length(); i++) {
                    Template item = TemplateRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TodoRealmProxyInterface) obj).realmGet$templatesLocal().add(item);
                }
            }
        }
        // The returned object is the managed proxy, whether it was found or created.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Todo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Built unmanaged so fields can be set in whatever order the keys arrive. The row is
        // created only at the end.
        Todo obj = new Todo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null value is consumed with skipValue, so the reader moves past it before the
                // next name is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TodoRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                // Set for JSON null too, so a null id satisfies the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TodoRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing. No row exists yet, because
                    // copyToRealm runs only after the whole object is read.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("dateCreated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateCreated' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$dateCreated((long) reader.nextLong());
                }
            } else if (name.equals("dateLastChanged")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateLastChanged' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$dateLastChanged((long) reader.nextLong());
                }
            } else if (name.equals("needCheckSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needCheckSync' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$needCheckSync((boolean) reader.nextBoolean());
                }
            } else if (name.equals("needSchedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needSchedule' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$needSchedule((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isEnd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEnd' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$isEnd((boolean) reader.nextBoolean());
                }
            } else if (name.equals("dateStarted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateStarted' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$dateStarted((long) reader.nextLong());
                }
            } else if (name.equals("dateStartedChar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TodoRealmProxyInterface) obj).realmSet$dateStartedChar(null);
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$dateStartedChar((String) reader.nextString());
                }
            } else if (name.equals("dateEnded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateEnded' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$dateEnded((long) reader.nextLong());
                }
            } else if (name.equals("dateEndedChar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TodoRealmProxyInterface) obj).realmSet$dateEndedChar(null);
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$dateEndedChar((String) reader.nextString());
                }
            } else if (name.equals("sectionType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sectionType' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$sectionType((int) reader.nextInt());
                }
            } else if (name.equals("daysOffset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'daysOffset' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$daysOffset((int) reader.nextInt());
                }
            } else if (name.equals("finishType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'finishType' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$finishType((int) reader.nextInt());
                }
            } else if (name.equals("countNeededToFinish")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'countNeededToFinish' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$countNeededToFinish((int) reader.nextInt());
                }
            } else if (name.equals("isPaused")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPaused' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$isPaused((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pauseUntilOrdinal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pauseUntilOrdinal' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$pauseUntilOrdinal((int) reader.nextInt());
                }
            } else if (name.equals("lastCycleOrdinal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TodoRealmProxyInterface) obj).realmSet$lastCycleOrdinal(null);
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$lastCycleOrdinal((int) reader.nextInt());
                }
            } else if (name.equals("sectionIntervalType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sectionIntervalType' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$sectionIntervalType((int) reader.nextInt());
                }
            } else if (name.equals("sectionIntervalLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sectionIntervalLength' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$sectionIntervalLength((int) reader.nextInt());
                }
            } else if (name.equals("repeatIntervalType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'repeatIntervalType' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$repeatIntervalType((int) reader.nextInt());
                }
            } else if (name.equals("repeatIntervalLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'repeatIntervalLength' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$repeatIntervalLength((int) reader.nextInt());
                }
            } else if (name.equals("visibility")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visibility' to null.");
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$visibility((int) reader.nextInt());
                }
            } else if (name.equals("todoSectionsLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TodoRealmProxyInterface) obj).realmSet$todoSectionsLocal(null);
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$todoSectionsLocal(new RealmList<TodoSection>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TodoSection item = TodoSectionRealmProxy.createUsingJsonStream(realm, reader);
                        ((TodoRealmProxyInterface) obj).realmGet$todoSectionsLocal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("templatesLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TodoRealmProxyInterface) obj).realmSet$templatesLocal(null);
                } else {
                    ((TodoRealmProxyInterface) obj).realmSet$templatesLocal(new RealmList<Template>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Template item = TemplateRealmProxy.createUsingJsonStream(realm, reader);
                        ((TodoRealmProxyInterface) obj).realmGet$templatesLocal().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object has been read, so the id may be the last key.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm does the write, and the returned managed object replaces the unmanaged one
        // as the result.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    public static Todo copyOrUpdate(Realm realm, Todo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is rejected before anything is read from
        // it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching file path means the object is already stored here, so nothing is copied. An
        // object from a different file is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies for the whole operation, so an object
        // reached twice, for example through two lists, is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Todo) cachedRealmObject;
        } else {
            Todo realmObject = null;
            // canUpdate turns false when no row has this id, so update true on a new id still
            // creates the row through copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Todo.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((TodoRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    try {
                        // Same context handling as in createOrUpdateUsingJsonObject: set,
                        // construct, then clear in finally.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Todo.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.TodoRealmProxy();
                        // Cached before update runs, so a cycle leading back to this object
                        // resolves to the proxy instead of updating it again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // update overwrites every field except id, and copy creates the row.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row with newObject's id and copies each field and list into it. The id goes to
     * createObjectInternal because realmSet$id throws once construction has finished.
     */
    public static Todo copy(Realm realm, Todo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Todo) cachedRealmObject;
        } else {
            Todo realmObject = realm.createObjectInternal(Todo.class, ((TodoRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Entered in cache before the lists are copied, so nested objects that lead back to
            // newObject link to this row instead of recursing.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TodoRealmProxyInterface) realmObject).realmSet$title(((TodoRealmProxyInterface) newObject).realmGet$title());
            ((TodoRealmProxyInterface) realmObject).realmSet$type(((TodoRealmProxyInterface) newObject).realmGet$type());
            ((TodoRealmProxyInterface) realmObject).realmSet$dateCreated(((TodoRealmProxyInterface) newObject).realmGet$dateCreated());
            ((TodoRealmProxyInterface) realmObject).realmSet$dateLastChanged(((TodoRealmProxyInterface) newObject).realmGet$dateLastChanged());
            ((TodoRealmProxyInterface) realmObject).realmSet$needCheckSync(((TodoRealmProxyInterface) newObject).realmGet$needCheckSync());
            ((TodoRealmProxyInterface) realmObject).realmSet$needSchedule(((TodoRealmProxyInterface) newObject).realmGet$needSchedule());
            ((TodoRealmProxyInterface) realmObject).realmSet$isEnd(((TodoRealmProxyInterface) newObject).realmGet$isEnd());
            ((TodoRealmProxyInterface) realmObject).realmSet$dateStarted(((TodoRealmProxyInterface) newObject).realmGet$dateStarted());
            ((TodoRealmProxyInterface) realmObject).realmSet$dateStartedChar(((TodoRealmProxyInterface) newObject).realmGet$dateStartedChar());
            ((TodoRealmProxyInterface) realmObject).realmSet$dateEnded(((TodoRealmProxyInterface) newObject).realmGet$dateEnded());
            ((TodoRealmProxyInterface) realmObject).realmSet$dateEndedChar(((TodoRealmProxyInterface) newObject).realmGet$dateEndedChar());
            ((TodoRealmProxyInterface) realmObject).realmSet$sectionType(((TodoRealmProxyInterface) newObject).realmGet$sectionType());
            ((TodoRealmProxyInterface) realmObject).realmSet$daysOffset(((TodoRealmProxyInterface) newObject).realmGet$daysOffset());
            ((TodoRealmProxyInterface) realmObject).realmSet$finishType(((TodoRealmProxyInterface) newObject).realmGet$finishType());
            ((TodoRealmProxyInterface) realmObject).realmSet$countNeededToFinish(((TodoRealmProxyInterface) newObject).realmGet$countNeededToFinish());
            ((TodoRealmProxyInterface) realmObject).realmSet$isPaused(((TodoRealmProxyInterface) newObject).realmGet$isPaused());
            ((TodoRealmProxyInterface) realmObject).realmSet$pauseUntilOrdinal(((TodoRealmProxyInterface) newObject).realmGet$pauseUntilOrdinal());
            ((TodoRealmProxyInterface) realmObject).realmSet$lastCycleOrdinal(((TodoRealmProxyInterface) newObject).realmGet$lastCycleOrdinal());
            ((TodoRealmProxyInterface) realmObject).realmSet$sectionIntervalType(((TodoRealmProxyInterface) newObject).realmGet$sectionIntervalType());
            ((TodoRealmProxyInterface) realmObject).realmSet$sectionIntervalLength(((TodoRealmProxyInterface) newObject).realmGet$sectionIntervalLength());
            ((TodoRealmProxyInterface) realmObject).realmSet$repeatIntervalType(((TodoRealmProxyInterface) newObject).realmGet$repeatIntervalType());
            ((TodoRealmProxyInterface) realmObject).realmSet$repeatIntervalLength(((TodoRealmProxyInterface) newObject).realmGet$repeatIntervalLength());
            ((TodoRealmProxyInterface) realmObject).realmSet$visibility(((TodoRealmProxyInterface) newObject).realmGet$visibility());

            RealmList<TodoSection> todoSectionsLocalList = ((TodoRealmProxyInterface) newObject).realmGet$todoSectionsLocal();
            // A null source list leaves the new row's list empty.
            if (todoSectionsLocalList != null) {
                RealmList<TodoSection> todoSectionsLocalRealmList = ((TodoRealmProxyInterface) realmObject).realmGet$todoSectionsLocal();
                for (int i = 0; i < todoSectionsLocalList.size(); i++) {
                    TodoSection todoSectionsLocalItem = todoSectionsLocalList.get(i);
                    TodoSection cachetodoSectionsLocal = (TodoSection) cache.get(todoSectionsLocalItem);
                    if (cachetodoSectionsLocal != null) {
                        todoSectionsLocalRealmList.add(cachetodoSectionsLocal);
                    } else {
                        todoSectionsLocalRealmList.add(TodoSectionRealmProxy.copyOrUpdate(realm, todoSectionsLocalList.get(i), update, cache));
                    }
                }
            }

            RealmList<Template> templatesLocalList = ((TodoRealmProxyInterface) newObject).realmGet$templatesLocal();
            if (templatesLocalList != null) {
                RealmList<Template> templatesLocalRealmList = ((TodoRealmProxyInterface) realmObject).realmGet$templatesLocal();
                for (int i = 0; i < templatesLocalList.size(); i++) {
                    Template templatesLocalItem = templatesLocalList.get(i);
                    // Same cache-then-copy step for Template items.
                    Template cachetemplatesLocal = (Template) cache.get(templatesLocalItem);
                    if (cachetemplatesLocal != null) {
                        templatesLocalRealmList.add(cachetemplatesLocal);
                    } else {
                        templatesLocalRealmList.add(TemplateRealmProxy.copyOrUpdate(realm, templatesLocalList.get(i), update, cache));
                    }
                }
            }
            // Returns the managed proxy created above, not newObject.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through raw table pointers, without creating a proxy, and returns
     * the row index. An object already stored in this file returns its own index. An id already
     * present in the table makes throwDuplicatePrimaryKeyException throw.
     */
    public static long insert(Realm realm, Todo object, Map<RealmModel, Long> cache) {
        // Same-file objects are not written again. The index of their existing row is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Todo.class);
        // The native pointer and the column info are fetched once and reused for every cell write
        // below.
        long tableNativePtr = table.getNativePtr();
        TodoColumnInfo columnInfo = (TodoColumnInfo) realm.schema.getColumnInfo(Todo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String value = ((TodoRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        // A null id searches for a null key and a string id searches for that string. -1 means not
        // found.
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
            // The row is created with its key already in place, since id is not written separately
            // afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, value);
        } else {
            // Finding the id means another row already has it. insert does not overwrite, unlike
            // insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Recorded before the lists, so children that lead back to this object reuse rowIndex
        // instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$title = ((TodoRealmProxyInterface)object).realmGet$title();
        // A null title is not written, leaving the new row's title cell as it was created.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateCreated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateLastChanged(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$needCheckSync(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needScheduleIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$needSchedule(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEndIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$isEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateStarted(), false);
        String realmGet$dateStartedChar = ((TodoRealmProxyInterface)object).realmGet$dateStartedChar();
        if (realmGet$dateStartedChar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateStartedCharIndex, rowIndex, realmGet$dateStartedChar, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dateEndedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateEnded(), false);
        String realmGet$dateEndedChar = ((TodoRealmProxyInterface)object).realmGet$dateEndedChar();
        if (realmGet$dateEndedChar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateEndedCharIndex, rowIndex, realmGet$dateEndedChar, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.daysOffsetIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$daysOffset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.finishTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$finishType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countNeededToFinishIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$countNeededToFinish(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPausedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$isPaused(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pauseUntilOrdinalIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$pauseUntilOrdinal(), false);
        Integer realmGet$lastCycleOrdinal = ((TodoRealmProxyInterface)object).realmGet$lastCycleOrdinal();
        if (realmGet$lastCycleOrdinal != null) {
            // The Integer is unboxed with longValue. Null is skipped, like the strings.
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCycleOrdinalIndex, rowIndex, realmGet$lastCycleOrdinal.longValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionIntervalTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionIntervalType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionIntervalLengthIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionIntervalLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.repeatIntervalTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$repeatIntervalType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.repeatIntervalLengthIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$repeatIntervalLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visibilityIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$visibility(), false);

        RealmList<TodoSection> todoSectionsLocalList = ((TodoRealmProxyInterface) object).realmGet$todoSectionsLocal();
        if (todoSectionsLocalList != null) {
            // The link view of the new row's list. The loop appends children to it by row index.
            long todoSectionsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todoSectionsLocalIndex, rowIndex);
            for (TodoSection todoSectionsLocalItem : todoSectionsLocalList) {
                Long cacheItemIndexTodoSectionsLocal = cache.get(todoSectionsLocalItem);
                if (cacheItemIndexTodoSectionsLocal == null) {
                    cacheItemIndexTodoSectionsLocal = TodoSectionRealmProxy.insert(realm, todoSectionsLocalItem, cache);
                }
                LinkView.nativeAdd(todoSectionsLocalNativeLinkViewPtr, cacheItemIndexTodoSectionsLocal);
            }
        }

        RealmList<Template> templatesLocalList = ((TodoRealmProxyInterface) object).realmGet$templatesLocal();
        if (templatesLocalList != null) {
            // Same process for templatesLocal, with Template children inserted through
            // TemplateRealmProxy.insert.
            long templatesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.templatesLocalIndex, rowIndex);
            for (Template templatesLocalItem : templatesLocalList) {
                Long cacheItemIndexTemplatesLocal = cache.get(templatesLocalItem);
                if (cacheItemIndexTemplatesLocal == null) {
                    cacheItemIndexTemplatesLocal = TemplateRealmProxy.insert(realm, templatesLocalItem, cache);
                }
                LinkView.nativeAdd(templatesLocalNativeLinkViewPtr, cacheItemIndexTemplatesLocal);
            }
        }
        // The row index doubles as the value cached for this object.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Todo.class);
        long tableNativePtr = table.getNativePtr();
        TodoColumnInfo columnInfo = (TodoColumnInfo) realm.schema.getColumnInfo(Todo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Todo object = null;
        while (objects.hasNext()) {
            object = (Todo) objects.next();
            // Objects already in cache were handled earlier, in this loop or by a nested insert,
            // and are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already stored in this file are only recorded with their row index.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((TodoRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
                } else {
                    // A duplicate id throws in the middle of the loop. Objects handled earlier
                    // have already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the lists, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$title = ((TodoRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateCreated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateLastChanged(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$needCheckSync(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needScheduleIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$needSchedule(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEndIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$isEnd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateStarted(), false);
                String realmGet$dateStartedChar = ((TodoRealmProxyInterface)object).realmGet$dateStartedChar();
                if (realmGet$dateStartedChar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateStartedCharIndex, rowIndex, realmGet$dateStartedChar, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dateEndedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateEnded(), false);
                String realmGet$dateEndedChar = ((TodoRealmProxyInterface)object).realmGet$dateEndedChar();
                if (realmGet$dateEndedChar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateEndedCharIndex, rowIndex, realmGet$dateEndedChar, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.daysOffsetIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$daysOffset(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.finishTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$finishType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.countNeededToFinishIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$countNeededToFinish(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPausedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$isPaused(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pauseUntilOrdinalIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$pauseUntilOrdinal(), false);
                Integer realmGet$lastCycleOrdinal = ((TodoRealmProxyInterface)object).realmGet$lastCycleOrdinal();
                if (realmGet$lastCycleOrdinal != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastCycleOrdinalIndex, rowIndex, realmGet$lastCycleOrdinal.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionIntervalTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionIntervalType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionIntervalLengthIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionIntervalLength(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.repeatIntervalTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$repeatIntervalType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.repeatIntervalLengthIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$repeatIntervalLength(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.visibilityIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$visibility(), false);

                RealmList<TodoSection> todoSectionsLocalList = ((TodoRealmProxyInterface) object).realmGet$todoSectionsLocal();
                if (todoSectionsLocalList != null) {
                    // The list handling matches the single-object insert: no clear, because the
                    // row is new.
                    long todoSectionsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todoSectionsLocalIndex, rowIndex);
                    for (TodoSection todoSectionsLocalItem : todoSectionsLocalList) {
                        Long cacheItemIndexTodoSectionsLocal = cache.get(todoSectionsLocalItem);
                        if (cacheItemIndexTodoSectionsLocal == null) {
                            cacheItemIndexTodoSectionsLocal = TodoSectionRealmProxy.insert(realm, todoSectionsLocalItem, cache);
                        }
                        LinkView.nativeAdd(todoSectionsLocalNativeLinkViewPtr, cacheItemIndexTodoSectionsLocal);
                    }
                }

                RealmList<Template> templatesLocalList = ((TodoRealmProxyInterface) object).realmGet$templatesLocal();
                if (templatesLocalList != null) {
                    long templatesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.templatesLocalIndex, rowIndex);
                    for (Template templatesLocalItem : templatesLocalList) {
                        Long cacheItemIndexTemplatesLocal = cache.get(templatesLocalItem);
                        if (cacheItemIndexTemplatesLocal == null) {
                            cacheItemIndexTemplatesLocal = TemplateRealmProxy.insert(realm, templatesLocalItem, cache);
                        }
                        LinkView.nativeAdd(templatesLocalNativeLinkViewPtr, cacheItemIndexTemplatesLocal);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and fully overwritten. Nullable fields are
     * explicitly set to null, and both link lists are cleared and rebuilt, so the row ends up
     * matching object.
     */
    public static long insertOrUpdate(Realm realm, Todo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Todo.class);
        long tableNativePtr = table.getNativePtr();
        TodoColumnInfo columnInfo = (TodoColumnInfo) realm.schema.getColumnInfo(Todo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String value = ((TodoRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // Only a missing id creates a row. A row that is found is overwritten without a duplicate
        // check.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, value);
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((TodoRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Unlike insert, null is written explicitly, because a reused row may still hold an
            // earlier title.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateCreated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateLastChanged(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$needCheckSync(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needScheduleIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$needSchedule(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEndIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$isEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateStarted(), false);
        String realmGet$dateStartedChar = ((TodoRealmProxyInterface)object).realmGet$dateStartedChar();
        if (realmGet$dateStartedChar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateStartedCharIndex, rowIndex, realmGet$dateStartedChar, false);
        } else {
            // Clears any earlier dateStartedChar on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateStartedCharIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dateEndedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateEnded(), false);
        String realmGet$dateEndedChar = ((TodoRealmProxyInterface)object).realmGet$dateEndedChar();
        if (realmGet$dateEndedChar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateEndedCharIndex, rowIndex, realmGet$dateEndedChar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateEndedCharIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.daysOffsetIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$daysOffset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.finishTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$finishType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countNeededToFinishIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$countNeededToFinish(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPausedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$isPaused(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pauseUntilOrdinalIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$pauseUntilOrdinal(), false);
        Integer realmGet$lastCycleOrdinal = ((TodoRealmProxyInterface)object).realmGet$lastCycleOrdinal();
        if (realmGet$lastCycleOrdinal != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCycleOrdinalIndex, rowIndex, realmGet$lastCycleOrdinal.longValue(), false);
        } else {
            // A null lastCycleOrdinal clears the cell instead of leaving an older number.
            Table.nativeSetNull(tableNativePtr, columnInfo.lastCycleOrdinalIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionIntervalTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionIntervalType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionIntervalLengthIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionIntervalLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.repeatIntervalTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$repeatIntervalType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.repeatIntervalLengthIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$repeatIntervalLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visibilityIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$visibility(), false);

        long todoSectionsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todoSectionsLocalIndex, rowIndex);
        // Cleared before re-adding, so the list is replaced rather than appended to. This runs
        // even when object's list is null, which leaves the list empty.
        LinkView.nativeClear(todoSectionsLocalNativeLinkViewPtr);
        RealmList<TodoSection> todoSectionsLocalList = ((TodoRealmProxyInterface) object).realmGet$todoSectionsLocal();
        if (todoSectionsLocalList != null) {
            for (TodoSection todoSectionsLocalItem : todoSectionsLocalList) {
                Long cacheItemIndexTodoSectionsLocal = cache.get(todoSectionsLocalItem);
                if (cacheItemIndexTodoSectionsLocal == null) {
                    cacheItemIndexTodoSectionsLocal = TodoSectionRealmProxy.insertOrUpdate(realm, todoSectionsLocalItem, cache);
                }
                LinkView.nativeAdd(todoSectionsLocalNativeLinkViewPtr, cacheItemIndexTodoSectionsLocal);
            }
        }

        long templatesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.templatesLocalIndex, rowIndex);
        // Template links are cleared and rebuilt in the same way.
        LinkView.nativeClear(templatesLocalNativeLinkViewPtr);
        RealmList<Template> templatesLocalList = ((TodoRealmProxyInterface) object).realmGet$templatesLocal();
        if (templatesLocalList != null) {
            for (Template templatesLocalItem : templatesLocalList) {
                Long cacheItemIndexTemplatesLocal = cache.get(templatesLocalItem);
                if (cacheItemIndexTemplatesLocal == null) {
                    cacheItemIndexTemplatesLocal = TemplateRealmProxy.insertOrUpdate(realm, templatesLocalItem, cache);
                }
                LinkView.nativeAdd(templatesLocalNativeLinkViewPtr, cacheItemIndexTemplatesLocal);
            }
        }
        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate steps for each object of a sequence, sharing the table pointer and
     * column info. Objects already in cache or already in this file are skipped after their index
     * is recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Todo.class);
        long tableNativePtr = table.getNativePtr();
        TodoColumnInfo columnInfo = (TodoColumnInfo) realm.schema.getColumnInfo(Todo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Todo object = null;
        while (objects.hasNext()) {
            object = (Todo) objects.next();
            // A cache hit means this object was written earlier in the same operation, so it is
            // not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((TodoRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing id creates a row, and an existing one is reused with no exception.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((TodoRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    // Null is written explicitly so a reused row does not keep its old title.
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateCreated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateLastChangedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateLastChanged(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needCheckSyncIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$needCheckSync(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needScheduleIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$needSchedule(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEndIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$isEnd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateStarted(), false);
                String realmGet$dateStartedChar = ((TodoRealmProxyInterface)object).realmGet$dateStartedChar();
                if (realmGet$dateStartedChar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateStartedCharIndex, rowIndex, realmGet$dateStartedChar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateStartedCharIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dateEndedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$dateEnded(), false);
                String realmGet$dateEndedChar = ((TodoRealmProxyInterface)object).realmGet$dateEndedChar();
                if (realmGet$dateEndedChar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateEndedCharIndex, rowIndex, realmGet$dateEndedChar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateEndedCharIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.daysOffsetIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$daysOffset(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.finishTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$finishType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.countNeededToFinishIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$countNeededToFinish(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPausedIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$isPaused(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pauseUntilOrdinalIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$pauseUntilOrdinal(), false);
                Integer realmGet$lastCycleOrdinal = ((TodoRealmProxyInterface)object).realmGet$lastCycleOrdinal();
                if (realmGet$lastCycleOrdinal != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastCycleOrdinalIndex, rowIndex, realmGet$lastCycleOrdinal.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastCycleOrdinalIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionIntervalTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionIntervalType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionIntervalLengthIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$sectionIntervalLength(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.repeatIntervalTypeIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$repeatIntervalType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.repeatIntervalLengthIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$repeatIntervalLength(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.visibilityIndex, rowIndex, ((TodoRealmProxyInterface)object).realmGet$visibility(), false);

                long todoSectionsLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todoSectionsLocalIndex, rowIndex);
                // Each object's lists are cleared before relinking, so repeated runs do not
                // accumulate links.
                LinkView.nativeClear(todoSectionsLocalNativeLinkViewPtr);
                RealmList<TodoSection> todoSectionsLocalList = ((TodoRealmProxyInterface) object).realmGet$todoSectionsLocal();
                if (todoSectionsLocalList != null) {
                    for (TodoSection todoSectionsLocalItem : todoSectionsLocalList) {
                        Long cacheItemIndexTodoSectionsLocal = cache.get(todoSectionsLocalItem);
                        if (cacheItemIndexTodoSectionsLocal == null) {
                            cacheItemIndexTodoSectionsLocal = TodoSectionRealmProxy.insertOrUpdate(realm, todoSectionsLocalItem, cache);
                        }
                        LinkView.nativeAdd(todoSectionsLocalNativeLinkViewPtr, cacheItemIndexTodoSectionsLocal);
                    }
                }

                long templatesLocalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.templatesLocalIndex, rowIndex);
                LinkView.nativeClear(templatesLocalNativeLinkViewPtr);
                RealmList<Template> templatesLocalList = ((TodoRealmProxyInterface) object).realmGet$templatesLocal();
                if (templatesLocalList != null) {
                    for (Template templatesLocalItem : templatesLocalList) {
                        Long cacheItemIndexTemplatesLocal = cache.get(templatesLocalItem);
                        if (cacheItemIndexTemplatesLocal == null) {
                            cacheItemIndexTemplatesLocal = TemplateRealmProxy.insertOrUpdate(realm, templatesLocalItem, cache);
                        }
                        LinkView.nativeAdd(templatesLocalNativeLinkViewPtr, cacheItemIndexTemplatesLocal);
                    }
                }
            }
        }
    }

    public static Todo createDetachedCopy(Todo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Todo unmanagedObject;
        // Met before at the same or a shallower depth: the existing copy already reaches at least
        // as deep and is returned. Met before only deeper: it is refilled below at this depth so
        // its lists go further. For example, a copy first made at depth 2 with maxDepth 2 has null
        // lists, and meeting it again at depth 1 refills it and copies its lists.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Todo)cachedObject.object;
            }
            // The existing unmanaged object is reused, so references to it from earlier in the
            // walk see the refilled values.
            unmanagedObject = (Todo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Todo();
            // Cached before the fields and lists are copied, so a cycle back to this row returns
            // the same unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$id(((TodoRealmProxyInterface) realmObject).realmGet$id());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$title(((TodoRealmProxyInterface) realmObject).realmGet$title());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$type(((TodoRealmProxyInterface) realmObject).realmGet$type());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$dateCreated(((TodoRealmProxyInterface) realmObject).realmGet$dateCreated());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$dateLastChanged(((TodoRealmProxyInterface) realmObject).realmGet$dateLastChanged());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$needCheckSync(((TodoRealmProxyInterface) realmObject).realmGet$needCheckSync());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$needSchedule(((TodoRealmProxyInterface) realmObject).realmGet$needSchedule());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$isEnd(((TodoRealmProxyInterface) realmObject).realmGet$isEnd());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$dateStarted(((TodoRealmProxyInterface) realmObject).realmGet$dateStarted());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$dateStartedChar(((TodoRealmProxyInterface) realmObject).realmGet$dateStartedChar());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$dateEnded(((TodoRealmProxyInterface) realmObject).realmGet$dateEnded());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$dateEndedChar(((TodoRealmProxyInterface) realmObject).realmGet$dateEndedChar());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$sectionType(((TodoRealmProxyInterface) realmObject).realmGet$sectionType());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$daysOffset(((TodoRealmProxyInterface) realmObject).realmGet$daysOffset());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$finishType(((TodoRealmProxyInterface) realmObject).realmGet$finishType());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$countNeededToFinish(((TodoRealmProxyInterface) realmObject).realmGet$countNeededToFinish());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$isPaused(((TodoRealmProxyInterface) realmObject).realmGet$isPaused());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$pauseUntilOrdinal(((TodoRealmProxyInterface) realmObject).realmGet$pauseUntilOrdinal());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$lastCycleOrdinal(((TodoRealmProxyInterface) realmObject).realmGet$lastCycleOrdinal());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$sectionIntervalType(((TodoRealmProxyInterface) realmObject).realmGet$sectionIntervalType());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$sectionIntervalLength(((TodoRealmProxyInterface) realmObject).realmGet$sectionIntervalLength());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$repeatIntervalType(((TodoRealmProxyInterface) realmObject).realmGet$repeatIntervalType());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$repeatIntervalLength(((TodoRealmProxyInterface) realmObject).realmGet$repeatIntervalLength());
        ((TodoRealmProxyInterface) unmanagedObject).realmSet$visibility(((TodoRealmProxyInterface) realmObject).realmGet$visibility());

        // Deep copy of todoSectionsLocal
        if (currentDepth == maxDepth) {
            ((TodoRealmProxyInterface) unmanagedObject).realmSet$todoSectionsLocal(null);
        } else {
            RealmList<TodoSection> managedtodoSectionsLocalList = ((TodoRealmProxyInterface) realmObject).realmGet$todoSectionsLocal();
            // A new unmanaged list is attached to the copy before it is filled.
            RealmList<TodoSection> unmanagedtodoSectionsLocalList = new RealmList<TodoSection>();
            ((TodoRealmProxyInterface) unmanagedObject).realmSet$todoSectionsLocal(unmanagedtodoSectionsLocalList);
            int nextDepth = currentDepth + 1;
            int size = managedtodoSectionsLocalList.size();
            for (int i = 0; i < size; i++) {
                // An element beyond maxDepth would come back as null, but nextDepth here is at
                // most maxDepth because this branch runs only when currentDepth is below it.
                TodoSection item = TodoSectionRealmProxy.createDetachedCopy(managedtodoSectionsLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedtodoSectionsLocalList.add(item);
            }
        }

        // Deep copy of templatesLocal
        if (currentDepth == maxDepth) {
            ((TodoRealmProxyInterface) unmanagedObject).realmSet$templatesLocal(null);
        } else {
            // The same deep copy for templatesLocal, through
            // TemplateRealmProxy.createDetachedCopy.
            RealmList<Template> managedtemplatesLocalList = ((TodoRealmProxyInterface) realmObject).realmGet$templatesLocal();
            RealmList<Template> unmanagedtemplatesLocalList = new RealmList<Template>();
            ((TodoRealmProxyInterface) unmanagedObject).realmSet$templatesLocal(unmanagedtemplatesLocalList);
            int nextDepth = currentDepth + 1;
            int size = managedtemplatesLocalList.size();
            for (int i = 0; i < size; i++) {
                Template item = TemplateRealmProxy.createDetachedCopy(managedtemplatesLocalList.get(i), nextDepth, maxDepth, cache);
                unmanagedtemplatesLocalList.add(item);
            }
        }

        // The copy is detached from the Realm, so changes to it do not reach the row.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values, except id, which
     * already matches because the row was found by it. Both lists are cleared and refilled, with
     * children passed to copyOrUpdate with update true.
     */
    static Todo update(Realm realm, Todo realmObject, Todo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TodoRealmProxyInterface) realmObject).realmSet$title(((TodoRealmProxyInterface) newObject).realmGet$title());
        ((TodoRealmProxyInterface) realmObject).realmSet$type(((TodoRealmProxyInterface) newObject).realmGet$type());
        ((TodoRealmProxyInterface) realmObject).realmSet$dateCreated(((TodoRealmProxyInterface) newObject).realmGet$dateCreated());
        ((TodoRealmProxyInterface) realmObject).realmSet$dateLastChanged(((TodoRealmProxyInterface) newObject).realmGet$dateLastChanged());
        ((TodoRealmProxyInterface) realmObject).realmSet$needCheckSync(((TodoRealmProxyInterface) newObject).realmGet$needCheckSync());
        ((TodoRealmProxyInterface) realmObject).realmSet$needSchedule(((TodoRealmProxyInterface) newObject).realmGet$needSchedule());
        ((TodoRealmProxyInterface) realmObject).realmSet$isEnd(((TodoRealmProxyInterface) newObject).realmGet$isEnd());
        ((TodoRealmProxyInterface) realmObject).realmSet$dateStarted(((TodoRealmProxyInterface) newObject).realmGet$dateStarted());
        ((TodoRealmProxyInterface) realmObject).realmSet$dateStartedChar(((TodoRealmProxyInterface) newObject).realmGet$dateStartedChar());
        ((TodoRealmProxyInterface) realmObject).realmSet$dateEnded(((TodoRealmProxyInterface) newObject).realmGet$dateEnded());
        ((TodoRealmProxyInterface) realmObject).realmSet$dateEndedChar(((TodoRealmProxyInterface) newObject).realmGet$dateEndedChar());
        ((TodoRealmProxyInterface) realmObject).realmSet$sectionType(((TodoRealmProxyInterface) newObject).realmGet$sectionType());
        ((TodoRealmProxyInterface) realmObject).realmSet$daysOffset(((TodoRealmProxyInterface) newObject).realmGet$daysOffset());
        ((TodoRealmProxyInterface) realmObject).realmSet$finishType(((TodoRealmProxyInterface) newObject).realmGet$finishType());
        ((TodoRealmProxyInterface) realmObject).realmSet$countNeededToFinish(((TodoRealmProxyInterface) newObject).realmGet$countNeededToFinish());
        ((TodoRealmProxyInterface) realmObject).realmSet$isPaused(((TodoRealmProxyInterface) newObject).realmGet$isPaused());
        ((TodoRealmProxyInterface) realmObject).realmSet$pauseUntilOrdinal(((TodoRealmProxyInterface) newObject).realmGet$pauseUntilOrdinal());
        ((TodoRealmProxyInterface) realmObject).realmSet$lastCycleOrdinal(((TodoRealmProxyInterface) newObject).realmGet$lastCycleOrdinal());
        ((TodoRealmProxyInterface) realmObject).realmSet$sectionIntervalType(((TodoRealmProxyInterface) newObject).realmGet$sectionIntervalType());
        ((TodoRealmProxyInterface) realmObject).realmSet$sectionIntervalLength(((TodoRealmProxyInterface) newObject).realmGet$sectionIntervalLength());
        ((TodoRealmProxyInterface) realmObject).realmSet$repeatIntervalType(((TodoRealmProxyInterface) newObject).realmGet$repeatIntervalType());
        ((TodoRealmProxyInterface) realmObject).realmSet$repeatIntervalLength(((TodoRealmProxyInterface) newObject).realmGet$repeatIntervalLength());
        ((TodoRealmProxyInterface) realmObject).realmSet$visibility(((TodoRealmProxyInterface) newObject).realmGet$visibility());
        RealmList<TodoSection> todoSectionsLocalList = ((TodoRealmProxyInterface) newObject).realmGet$todoSectionsLocal();
        RealmList<TodoSection> todoSectionsLocalRealmList = ((TodoRealmProxyInterface) realmObject).realmGet$todoSectionsLocal();
        // Cleared even when newObject's list is null, so a null list ends up empty in the row.
        todoSectionsLocalRealmList.clear();
        if (todoSectionsLocalList != null) {
            for (int i = 0; i < todoSectionsLocalList.size(); i++) {
                TodoSection todoSectionsLocalItem = todoSectionsLocalList.get(i);
                TodoSection cachetodoSectionsLocal = (TodoSection) cache.get(todoSectionsLocalItem);
                if (cachetodoSectionsLocal != null) {
                    todoSectionsLocalRealmList.add(cachetodoSectionsLocal);
                } else {
                    todoSectionsLocalRealmList.add(TodoSectionRealmProxy.copyOrUpdate(realm, todoSectionsLocalList.get(i), true, cache));
                }
            }
        }
        RealmList<Template> templatesLocalList = ((TodoRealmProxyInterface) newObject).realmGet$templatesLocal();
        RealmList<Template> templatesLocalRealmList = ((TodoRealmProxyInterface) realmObject).realmGet$templatesLocal();
        // Template links are cleared and refilled in the same way.
        templatesLocalRealmList.clear();
        if (templatesLocalList != null) {
            for (int i = 0; i < templatesLocalList.size(); i++) {
                Template templatesLocalItem = templatesLocalList.get(i);
                Template cachetemplatesLocal = (Template) cache.get(templatesLocalItem);
                if (cachetemplatesLocal != null) {
                    templatesLocalRealmList.add(cachetemplatesLocal);
                } else {
                    templatesLocalRealmList.add(TemplateRealmProxy.copyOrUpdate(realm, templatesLocalList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as a deleted row or one whose Realm is closed, gets a fixed
        // string, because reading its fields would go through checkIfValid or a dead row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Todo = proxy[");
        stringBuilder.append("{id:");
        // Each nullable getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateCreated:");
        stringBuilder.append(realmGet$dateCreated());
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
        stringBuilder.append("{needSchedule:");
        stringBuilder.append(realmGet$needSchedule());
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
        stringBuilder.append("{dateStartedChar:");
        stringBuilder.append(realmGet$dateStartedChar() != null ? realmGet$dateStartedChar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateEnded:");
        stringBuilder.append(realmGet$dateEnded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateEndedChar:");
        stringBuilder.append(realmGet$dateEndedChar() != null ? realmGet$dateEndedChar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionType:");
        stringBuilder.append(realmGet$sectionType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{daysOffset:");
        stringBuilder.append(realmGet$daysOffset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finishType:");
        stringBuilder.append(realmGet$finishType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countNeededToFinish:");
        stringBuilder.append(realmGet$countNeededToFinish());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPaused:");
        stringBuilder.append(realmGet$isPaused());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pauseUntilOrdinal:");
        stringBuilder.append(realmGet$pauseUntilOrdinal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCycleOrdinal:");
        stringBuilder.append(realmGet$lastCycleOrdinal() != null ? realmGet$lastCycleOrdinal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionIntervalType:");
        stringBuilder.append(realmGet$sectionIntervalType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionIntervalLength:");
        stringBuilder.append(realmGet$sectionIntervalLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeatIntervalType:");
        stringBuilder.append(realmGet$repeatIntervalType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeatIntervalLength:");
        stringBuilder.append(realmGet$repeatIntervalLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibility:");
        stringBuilder.append(realmGet$visibility());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todoSectionsLocal:");
        // Only the size is appended, so the list elements are not walked or rendered.
        stringBuilder.append("RealmList<TodoSection>[").append(realmGet$todoSectionsLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templatesLocal:");
        stringBuilder.append("RealmList<Template>[").append(realmGet$templatesLocal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 accumulation: the result is 31 * (31 * (31 * 17 + h(path)) + h(table)) +
        // h(row).
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TodoRealmProxy aTodo = (TodoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTodo.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as a match, and a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTodo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last. The same path and table with different rows are unequal.
        if (proxyState.getRow$realm().getIndex() != aTodo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
