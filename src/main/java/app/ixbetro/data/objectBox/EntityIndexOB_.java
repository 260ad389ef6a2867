/*
 * Describes the EntityIndexOB entity to ObjectBox: its name, its entity id, its 35 properties with
 * their ordinals and store ids, which one is the key, how to read the key from an object, and how
 * to create its cursor. Static fields initialize in textual order, so the instance must exist
 * before the Property constants that point at it. The property array is filled in the static block
 * at the end, after every property exists. EntityIndexOBCursor reads its property ids from these
 * constants, and the getters below hand the same objects to the store.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class EntityIndexOB_ implements EntityInfo<EntityIndexOB> {

    /**
     * Left unassigned here and filled in the static block at the bottom. Its order follows the
     * ordinals, 0 for longId through 34 for subType2, so a property's position in the array equals
     * its ordinal.
     */
    public static final Property<EntityIndexOB>[] __ALL_PROPERTIES;
    public static final Class<EntityIndexOB> __ENTITY_CLASS = EntityIndexOB.class;
    public static final CursorFactory<EntityIndexOB> __CURSOR_FACTORY = new EntityIndexOBCursor.Factory();
    /**
     * Shared with EntityIndexOBCursor as its ID_GETTER, so the metadata and the cursor read keys
     * the same way.
     */
    static final EntityIndexOBIdGetter __ID_GETTER = new EntityIndexOBIdGetter();
    // Must be created before the properties below, which reference it
    public final static EntityIndexOB_ __INSTANCE = new EntityIndexOB_();
    /**
     * The extra true marks longId as the key property, and the last argument gives its column
     * name. As a primitive long it always has a value, and the cursor passes it as the key on
     * every put.
     */
    public static final Property<EntityIndexOB> longId =
            new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    /**
     * Each Property is built as (entity info, ordinal, store id, Java type, name). Ordinals follow
     * declaration order but store ids do not; for example, createdOn has ordinal 22 and id 32, and
     * the cursor uses the id.
     */
    public static final Property<EntityIndexOB> id =
            new Property<>(__INSTANCE, 1, 2, String.class, "id");
    /**
     * Primitive types such as long and boolean mark fields the cursor always writes. Boxed types
     * such as Long mark fields it leaves out when null.
     */
    public static final Property<EntityIndexOB> dateCreated =
            new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    public static final Property<EntityIndexOB> dateCreatedNoTz =
            new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");
    public static final Property<EntityIndexOB> dateLastChanged =
            new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");
    public static final Property<EntityIndexOB> dateLastChangedNoTz =
            new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");
    public static final Property<EntityIndexOB> needCheckSync =
            new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");
    public static final Property<EntityIndexOB> schema_ =
            new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");
    public static final Property<EntityIndexOB> encryption =
            new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");
    public static final Property<EntityIndexOB> containers =
            new Property<>(__INSTANCE, 9, 10, String.class, "containers");
    public static final Property<EntityIndexOB> title =
            new Property<>(__INSTANCE, 10, 11, String.class, "title");
    public static final Property<EntityIndexOB> mood =
            new Property<>(__INSTANCE, 11, 12, Integer.class, "mood");
    public static final Property<EntityIndexOB> feels =
            new Property<>(__INSTANCE, 12, 13, String.class, "feels");
    public static final Property<EntityIndexOB> archived =
            new Property<>(__INSTANCE, 13, 14, Boolean.class, "archived");
    public static final Property<EntityIndexOB> organizers =
            new Property<>(__INSTANCE, 14, 15, String.class, "organizers");
    public static final Property<EntityIndexOB> entityId_ =
            new Property<>(__INSTANCE, 15, 35, String.class, "entityId_");
    public static final Property<EntityIndexOB> entityModel =
            new Property<>(__INSTANCE, 16, 17, String.class, "entityModel");
    public static final Property<EntityIndexOB> subType =
            new Property<>(__INSTANCE, 17, 18, Integer.class, "subType");
    public static final Property<EntityIndexOB> state =
            new Property<>(__INSTANCE, 18, 19, Integer.class, "state");
    public static final Property<EntityIndexOB> timelineRecord =
            new Property<>(__INSTANCE, 19, 20, String.class, "timelineRecord");
    public static final Property<EntityIndexOB> parent =
            new Property<>(__INSTANCE, 20, 21, String.class, "parent");
    public static final Property<EntityIndexOB> allText =
            new Property<>(__INSTANCE, 21, 22, String.class, "allText");
    public static final Property<EntityIndexOB> createdOn =
            new Property<>(__INSTANCE, 22, 32, Long.class, "createdOn");
    public static final Property<EntityIndexOB> editedOn =
            new Property<>(__INSTANCE, 23, 33, Long.class, "editedOn");
    public static final Property<EntityIndexOB> dateOnTimeline =
            new Property<>(__INSTANCE, 24, 23, Long.class, "dateOnTimeline");
    public static final Property<EntityIndexOB> dateOnPlanner =
            new Property<>(__INSTANCE, 25, 24, Long.class, "dateOnPlanner");
    public static final Property<EntityIndexOB> dateStarted =
            new Property<>(__INSTANCE, 26, 25, Long.class, "dateStarted");
    public static final Property<EntityIndexOB> dateEnded =
            new Property<>(__INSTANCE, 27, 26, Long.class, "dateEnded");
    public static final Property<EntityIndexOB> block =
            new Property<>(__INSTANCE, 28, 27, String.class, "block");
    public static final Property<EntityIndexOB> stickers =
            new Property<>(__INSTANCE, 29, 28, String.class, "stickers");
    public static final Property<EntityIndexOB> color =
            new Property<>(__INSTANCE, 30, 29, String.class, "color");
    public static final Property<EntityIndexOB> priority =
            new Property<>(__INSTANCE, 31, 30, Integer.class, "priority");
    public static final Property<EntityIndexOB> order =
            new Property<>(__INSTANCE, 32, 34, Double.class, "order");
    public static final Property<EntityIndexOB> size =
            new Property<>(__INSTANCE, 33, 36, Double.class, "size");
    public static final Property<EntityIndexOB> subType2 =
            new Property<>(__INSTANCE, 34, 37, String.class, "subType2");
    /**
     * Same object as longId, so getIdProperty and the property array agree on which property is
     * the key.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EntityIndexOB> __ID_PROPERTY = longId;

    @SuppressWarnings("unchecked")
    public Property<EntityIndexOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @SuppressWarnings("unchecked")
    public Property<EntityIndexOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * __DB_NAME and __ENTITY_NAME are declared further down. As compile-time constants they are
     * already set whenever these methods run.
     */
    public String getDbName() {
        return __DB_NAME;
    }

    public Class<EntityIndexOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns the fixed entity id 49 declared below.
     */
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public IdGetter<EntityIndexOB> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<EntityIndexOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the long key, not the String id, which matches how put writes the key back with
     * setLongId.
     */
    static final class EntityIndexOBIdGetter implements IdGetter<EntityIndexOB> {
        public long getId(EntityIndexOB object) {
            return object.getLongId();
        }
    }

    public static final String __DB_NAME = "EntityIndexOB";

    public static final String __ENTITY_NAME = "EntityIndexOB";

    public static final int __ENTITY_ID = 49;

    static {
        // Runs after all the field initializers above, so none of these references is still null.
        // A new property belongs here at the position of its ordinal.
        __ALL_PROPERTIES = new Property[]{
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
                title,
                mood,
                feels,
                archived,
                organizers,
                entityId_,
                entityModel,
                subType,
                state,
                timelineRecord,
                parent,
                allText,
                createdOn,
                editedOn,
                dateOnTimeline,
                dateOnPlanner,
                dateStarted,
                dateEnded,
                block,
                stickers,
                color,
                priority,
                order,
                size,
                subType2
        };
    }
}
