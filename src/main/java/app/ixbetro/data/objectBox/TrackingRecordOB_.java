/*
 * Describes the TrackingRecordOB entity to ObjectBox: names, model entity ID, the longId key, the
 * cursor factory and 18 Property constants. Each constant carries an ordinal (its index in
 * __ALL_PROPERTIES) and a model ID used by TrackingRecordOBCursor when writing. The accessors only
 * return these static constants, so one shared instance describes the type.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TrackingRecordOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TrackingRecordOB_ implements EntityInfo<TrackingRecordOB> {

    /**
     * Database name, identical to the entity name.
     */
    public static final String __DB_NAME = "TrackingRecordOB";

    /**
     * This type's ID in the store's model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 37;

    public static final String __ENTITY_NAME = "TrackingRecordOB";

    public static final Class<TrackingRecordOB> __ENTITY_CLASS = TrackingRecordOB.class;

    /**
     * The cursor class is loaded only when the store first calls createCursor.
     */
    public static final CursorFactory<TrackingRecordOB> __CURSOR_FACTORY = new TrackingRecordOBCursor.Factory();

    /**
     * Package-private so the cursor shares it rather than reading longId another way.
     */
    static final TrackingRecordOBIdGetter __ID_GETTER = new TrackingRecordOBIdGetter();

    /**
     * Must stay above the Property fields; static initialisation runs top to bottom, and the
     * properties below capture this instance as their owner.
     */
    public final static TrackingRecordOB_ __INSTANCE = new TrackingRecordOB_();

    /**
     * Flagged as the ID property with database name "longId"; ordinal 0, model ID 1.
     */
    public final static Property<TrackingRecordOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<TrackingRecordOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<TrackingRecordOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public final static Property<TrackingRecordOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public final static Property<TrackingRecordOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public final static Property<TrackingRecordOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public final static Property<TrackingRecordOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public final static Property<TrackingRecordOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public final static Property<TrackingRecordOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public final static Property<TrackingRecordOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    /**
     * A primitive long, so it is never null. Its model ID 14 is out of step with its ordinal 10,
     * as several other IDs here are.
     */
    public final static Property<TrackingRecordOB> date = new Property<>(__INSTANCE, 10, 14, long.class, "date");

    public final static Property<TrackingRecordOB> title = new Property<>(__INSTANCE, 11, 11, String.class, "title");

    public final static Property<TrackingRecordOB> photos = new Property<>(__INSTANCE, 12, 16, String.class, "photos");

    public final static Property<TrackingRecordOB> videos = new Property<>(__INSTANCE, 13, 17, String.class, "videos");

    /**
     * tracker holds a String, not a numeric link; ordinal 14 maps to model ID 12.
     */
    public final static Property<TrackingRecordOB> tracker = new Property<>(__INSTANCE, 14, 12, String.class, "tracker");

    public final static Property<TrackingRecordOB> sections = new Property<>(__INSTANCE, 15, 15, String.class, "sections");

    public final static Property<TrackingRecordOB> textNote = new Property<>(__INSTANCE, 16, 18, String.class, "textNote");

    public final static Property<TrackingRecordOB> attachments = new Property<>(__INSTANCE, 17, 19, String.class, "attachments");

    /**
     * Order matches ordinals 0 to 17, so index and ordinal agree for every entry.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TrackingRecordOB>[] __ALL_PROPERTIES = new Property[]{
            longId,
            id,
            dateCreated,
            dateCreatedNoTz,
            dateLastChanged,
            dateLastChangedNoTz,
            needCheckSync,
            schema_,
            encryption,
            containers,
            date,
            title,
            photos,
            videos,
            tracker,
            sections,
            textNote,
            attachments
    };

    /**
     * Points to longId, the key used by puts and by getIdProperty.
     */
    public final static Property<TrackingRecordOB> __ID_PROPERTY = longId;

    /**
     * These overrides return the static constants above through EntityInfo, so repeated calls
     * yield the same objects.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<TrackingRecordOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TrackingRecordOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrackingRecordOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TrackingRecordOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TrackingRecordOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Supplies the key from longId; the String id field is an ordinary indexed-by-nothing property
     * written in the first string batch.
     */
    static final class TrackingRecordOBIdGetter implements IdGetter<TrackingRecordOB> {
        @Override
        public long getId(TrackingRecordOB object) {
            return object.getLongId();
        }
    }

}
