/*
 * Describes the ProgressOB entity to ObjectBox: its database name, entity id, twenty typed
 * Property definitions, which of them is the id, how to read an id from an object, and which
 * factory builds its cursor. ProgressOBCursor takes its column ids from these Property fields. The
 * EntityInfo getters return the same static objects to the store, so the metadata and the cursor
 * stay in step through shared constants.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProgressOB_ implements EntityInfo<ProgressOB> {

    public static final String __DB_NAME = "ProgressOB";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "ProgressOB";

    public static final Class<ProgressOB> __ENTITY_CLASS = ProgressOB.class;

    /**
     * Refers to the nested factory in ProgressOBCursor, closing the loop between the metadata and
     * the writer.
     */
    public static final CursorFactory<ProgressOB> __CURSOR_FACTORY = new ProgressOBCursor.ProgressOBCursorFactory();

    @Internal
    static final ProgressOBIdGetter idGetter = new ProgressOBIdGetter();

    /**
     * This must be initialised before the Property fields below, because each of them passes
     * __INSTANCE. With it declared later, they would receive null during static initialisation.
     */
    public final static ProgressOB_ __INSTANCE = new ProgressOB_();

    /**
     * Arguments are the owner, the ordinal, the property id, the type and the name; the true flag
     * marks longId as the id property, and its ordinal 0 matches its first place in
     * __ALL_PROPERTIES.
     */
    public final static Property<ProgressOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    /**
     * A separate String property stored like any other field, distinct from the numeric longId
     * that the store uses as the key.
     */
    public final static Property<ProgressOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<ProgressOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public final static Property<ProgressOB> dateLastChanged = new Property<>(__INSTANCE, 3, 4, long.class, "dateLastChanged");

    public final static Property<ProgressOB> needCheckSync = new Property<>(__INSTANCE, 4, 5, boolean.class, "needCheckSync");

    public final static Property<ProgressOB> title = new Property<>(__INSTANCE, 5, 6, String.class, "title");

    /**
     * The ordinal (6) and the property id (20) differ here; the cursor writes by id, so changing
     * the 20 would move the column.
     */
    public final static Property<ProgressOB> encryption = new Property<>(__INSTANCE, 6, 20, boolean.class, "encryption");

    public final static Property<ProgressOB> containers = new Property<>(__INSTANCE, 7, 7, String.class, "containers");

    public final static Property<ProgressOB> favorite = new Property<>(__INSTANCE, 8, 8, boolean.class, "favorite");

    public final static Property<ProgressOB> swatches = new Property<>(__INSTANCE, 9, 9, String.class, "swatches");

    public final static Property<ProgressOB> description = new Property<>(__INSTANCE, 10, 10, String.class, "description");

    public final static Property<ProgressOB> isEnd = new Property<>(__INSTANCE, 11, 11, boolean.class, "isEnd");

    public final static Property<ProgressOB> dateStarted = new Property<>(__INSTANCE, 12, 12, long.class, "dateStarted");

    /**
     * Declared as boxed Long, which is why the cursor checks it for null before writing.
     */
    public final static Property<ProgressOB> dateEnded = new Property<>(__INSTANCE, 13, 13, Long.class, "dateEnded");

    public final static Property<ProgressOB> tags = new Property<>(__INSTANCE, 14, 14, String.class, "tags");

    public final static Property<ProgressOB> categories = new Property<>(__INSTANCE, 15, 15, String.class, "categories");

    public final static Property<ProgressOB> people = new Property<>(__INSTANCE, 16, 16, String.class, "people");

    public final static Property<ProgressOB> photos = new Property<>(__INSTANCE, 17, 17, String.class, "photos");

    public final static Property<ProgressOB> order = new Property<>(__INSTANCE, 18, 18, double.class, "order");

    public final static Property<ProgressOB> archived = new Property<>(__INSTANCE, 19, 19, boolean.class, "archived");

    @SuppressWarnings("unchecked")
    public final static Property<ProgressOB>[] __ALL_PROPERTIES = new Property[]{
            longId,
            id,
            dateCreated,
            dateLastChanged,
            needCheckSync,
            title,
            encryption,
            containers,
            favorite,
            swatches,
            description,
            isEnd,
            dateStarted,
            dateEnded,
            tags,
            categories,
            people,
            photos,
            order,
            archived
    };

    public final static Property<ProgressOB> __ID_PROPERTY = longId;

    @Override
    public Class<ProgressOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ProgressOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProgressOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProgressOB> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<ProgressOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class ProgressOBIdGetter implements IdGetter<ProgressOB> {
        @Override
        public long getId(ProgressOB object) {
            return object.getLongId();
        }
    }

}
