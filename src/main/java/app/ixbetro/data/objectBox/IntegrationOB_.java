/*
 * Describes the IntegrationOB entity to the ObjectBox store: its names, its numeric entity id, the
 * cursor factory that reads and writes rows, the id getter, and one Property constant per stored
 * field. Queries build their conditions from the Property constants. The store reads everything
 * else through the EntityInfo getters, each of which returns a static value set when the class
 * loads.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IntegrationOB_ implements EntityInfo<IntegrationOB> {

    public static final String __DB_NAME = "IntegrationOB";

    public static final int __ENTITY_ID = 56;

    public static final String __ENTITY_NAME = "IntegrationOB";

    public static final Class<IntegrationOB> __ENTITY_CLASS = IntegrationOB.class;

    public static final CursorFactory<IntegrationOB> __CURSOR_FACTORY = new IntegrationOBCursor.Factory();

    @Internal
    static final IntegrationOBIdGetter __ID_GETTER = new IntegrationOBIdGetter();

    /**
     * The instance is created before the Property fields because static initializers run in
     * textual order; placed below them, every Property would receive null as its entity.
     */
    public final static IntegrationOB_ __INSTANCE = new IntegrationOB_();

    /**
     * The second argument is the position in __ALL_PROPERTIES and the third is the property id in
     * the model; true marks longId as the id property, which __ID_PROPERTY repeats.
     */
    public static final Property<IntegrationOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<IntegrationOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<IntegrationOB>  dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * The boxed Long lets this field hold null, unlike the primitive long of dateCreated.
     */
    public static final Property<IntegrationOB>  dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public static final Property<IntegrationOB>  dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public static final Property<IntegrationOB>  dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public static final Property<IntegrationOB>  needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public static final Property<IntegrationOB>  schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public static final Property<IntegrationOB>  encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public static final Property<IntegrationOB>  containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public static final Property<IntegrationOB>  title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    public static final Property<IntegrationOB>  info = new Property<>(__INSTANCE, 11, 12, String.class, "info");


    /**
     * The order must match each Property's position argument, 0 for longId through 11 for info,
     * and the array must stay below the fields it lists or it would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IntegrationOB>[] __ALL_PROPERTIES = new Property[] {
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
            info
    };

    public static final Property<IntegrationOB> __ID_PROPERTY = longId;            

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<IntegrationOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<IntegrationOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IntegrationOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IntegrationOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IntegrationOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns a literal equal to __ENTITY_ID, so the two must be changed together.
        return 56;
    }

    @Internal
    static final class IntegrationOBIdGetter implements IdGetter<IntegrationOB> {

        /**
         * Reads the id through getLongId, so the store treats longId as the object's id; a null
         * object throws NullPointerException.
         */
        @Override
        public long getId(IntegrationOB object) {
            return object.getLongId();
        }

    }
}
