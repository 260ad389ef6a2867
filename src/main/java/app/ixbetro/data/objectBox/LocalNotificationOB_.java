/*
 * Describes the LocalNotificationOB entity to the ObjectBox store: its names, its numeric entity
 * id, the cursor factory that reads and writes rows, the id getter, and one Property constant for
 * each of the 48 stored fields. Each Property carries two numbers that often differ: its position
 * in __ALL_PROPERTIES and its property id in the model. The store reads the metadata through the
 * EntityInfo getters, and queries build their conditions from the Property constants. All values
 * are static and fixed once the class loads.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LocalNotificationOB_ implements EntityInfo<LocalNotificationOB> {

    public static final String __DB_NAME = "LocalNotificationOB";

    public static final int __ENTITY_ID = 48;

    public static final String __ENTITY_NAME = "LocalNotificationOB";

    public static final Class<LocalNotificationOB> __ENTITY_CLASS = LocalNotificationOB.class;

    public static final CursorFactory<LocalNotificationOB> __CURSOR_FACTORY = new LocalNotificationOBCursor.Factory();

    @Internal
    static final LocalNotificationOBIdGetter __ID_GETTER = new LocalNotificationOBIdGetter();

    /**
     * The instance must be created before the Property fields, because static initializers run top
     * to bottom and a Property built earlier would receive null as its entity.
     */
    public final static LocalNotificationOB_ __INSTANCE = new LocalNotificationOB_();

    /**
     * The arguments are the entity, the position in __ALL_PROPERTIES, the model property id, the
     * Java type and the name; true marks this as the id property, and "longId" is its database
     * name.
     */
    public static final Property<LocalNotificationOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<LocalNotificationOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<LocalNotificationOB>  dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * The boxed Long allows null, whereas dateCreated uses the primitive long and always holds a
     * number.
     */
    public static final Property<LocalNotificationOB>  dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public static final Property<LocalNotificationOB>  dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public static final Property<LocalNotificationOB>  dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public static final Property<LocalNotificationOB>  needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    /**
     * The boxed Integer means schema_ may be null.
     */
    public static final Property<LocalNotificationOB>  schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public static final Property<LocalNotificationOB>  encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public static final Property<LocalNotificationOB>  containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public static final Property<LocalNotificationOB>  title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    /**
     * Position and id diverge here: swatches sits at position 11 in the array but has model id 43,
     * so code that indexes the array must use the position, never the id.
     */
    public static final Property<LocalNotificationOB>  swatches = new Property<>(__INSTANCE, 11, 43, String.class, "swatches");

    /**
     * Here the position and the id are both 12, although the two numbers follow separate
     * sequences.
     */
    public static final Property<LocalNotificationOB>  identifier = new Property<>(__INSTANCE, 12, 12, String.class, "identifier");

    /**
     * Position 13, but model id 36.
     */
    public static final Property<LocalNotificationOB>  identifier_targetTag = new Property<>(__INSTANCE, 13, 36, String.class, "identifier_targetTag");

    /**
     * From dateTime through habitTitle, each id is one below its position; dateTime, for example,
     * is at position 14 with id 13, and habitTitle is at position 35 with id 34.
     */
    public static final Property<LocalNotificationOB>  dateTime = new Property<>(__INSTANCE, 14, 13, Long.class, "dateTime");

    public static final Property<LocalNotificationOB>  daysLeft = new Property<>(__INSTANCE, 15, 14, Integer.class, "daysLeft");

    public static final Property<LocalNotificationOB>  span = new Property<>(__INSTANCE, 16, 15, String.class, "span");

    public static final Property<LocalNotificationOB>  entry = new Property<>(__INSTANCE, 17, 16, String.class, "entry");

    public static final Property<LocalNotificationOB>  sessions = new Property<>(__INSTANCE, 18, 17, String.class, "sessions");

    public static final Property<LocalNotificationOB>  habit = new Property<>(__INSTANCE, 19, 18, String.class, "habit");

    public static final Property<LocalNotificationOB>  slotIndex = new Property<>(__INSTANCE, 20, 19, Integer.class, "slotIndex");

    public static final Property<LocalNotificationOB>  connectedTracker = new Property<>(__INSTANCE, 21, 20, String.class, "connectedTracker");

    public static final Property<LocalNotificationOB>  calendarSession = new Property<>(__INSTANCE, 22, 21, String.class, "calendarSession");

    public static final Property<LocalNotificationOB>  target = new Property<>(__INSTANCE, 23, 22, String.class, "target");

    public static final Property<LocalNotificationOB>  executionLength = new Property<>(__INSTANCE, 24, 23, String.class, "executionLength");

    public static final Property<LocalNotificationOB>  breakLength = new Property<>(__INSTANCE, 25, 24, String.class, "breakLength");

    public static final Property<LocalNotificationOB>  tracker = new Property<>(__INSTANCE, 26, 25, String.class, "tracker");

    public static final Property<LocalNotificationOB>  reminder = new Property<>(__INSTANCE, 27, 26, String.class, "reminder");

    public static final Property<LocalNotificationOB>  week = new Property<>(__INSTANCE, 28, 27, String.class, "week");

    public static final Property<LocalNotificationOB>  month = new Property<>(__INSTANCE, 29, 28, String.class, "month");

    public static final Property<LocalNotificationOB>  entryTitle = new Property<>(__INSTANCE, 30, 29, String.class, "entryTitle");

    public static final Property<LocalNotificationOB>  entryBodyText = new Property<>(__INSTANCE, 31, 30, String.class, "entryBodyText");

    public static final Property<LocalNotificationOB>  titles = new Property<>(__INSTANCE, 32, 31, String.class, "titles");

    public static final Property<LocalNotificationOB>  calendarSessionTitle = new Property<>(__INSTANCE, 33, 32, String.class, "calendarSessionTitle");

    public static final Property<LocalNotificationOB>  trackerTitle = new Property<>(__INSTANCE, 34, 33, String.class, "trackerTitle");

    public static final Property<LocalNotificationOB>  habitTitle = new Property<>(__INSTANCE, 35, 34, String.class, "habitTitle");

    /**
     * slotTitle at position 36 has id 51 and linkedSubtaskTitle at 37 has id 52, after which
     * slotCount returns to id 35.
     */
    public static final Property<LocalNotificationOB>  slotTitle = new Property<>(__INSTANCE, 36, 51, String.class, "slotTitle");

    public static final Property<LocalNotificationOB>  linkedSubtaskTitle = new Property<>(__INSTANCE, 37, 52, String.class, "linkedSubtaskTitle");

    public static final Property<LocalNotificationOB>  slotCount = new Property<>(__INSTANCE, 38, 35, Integer.class, "slotCount");

    public static final Property<LocalNotificationOB>  otherEntity = new Property<>(__INSTANCE, 39, 37, String.class, "otherEntity");

    public static final Property<LocalNotificationOB>  otherEntityTitle = new Property<>(__INSTANCE, 40, 38, String.class, "otherEntityTitle");

    public static final Property<LocalNotificationOB>  noteTitle = new Property<>(__INSTANCE, 41, 39, String.class, "noteTitle");

    public static final Property<LocalNotificationOB>  actions = new Property<>(__INSTANCE, 42, 40, String.class, "actions");

    /**
     * The boxed Boolean makes this flag three-valued, able to hold null, unlike the primitive
     * boolean of needCheckSync and encryption.
     */
    public static final Property<LocalNotificationOB>  customCompletions = new Property<>(__INSTANCE, 43, 41, Boolean.class, "customCompletions");

    public static final Property<LocalNotificationOB>  nonCompletable = new Property<>(__INSTANCE, 44, 42, Boolean.class, "nonCompletable");

    public static final Property<LocalNotificationOB>  blockTitle = new Property<>(__INSTANCE, 45, 44, String.class, "blockTitle");

    /**
     * Position 46 with id 45; like dateTime, this timestamp is a nullable Long.
     */
    public static final Property<LocalNotificationOB>  eventStartDateTime = new Property<>(__INSTANCE, 46, 45, Long.class, "eventStartDateTime");
    
    /**
     * The last position is 47, so there are 48 properties; its id is 50, and no property here uses
     * ids 46 through 49.
     */
    public static final Property<LocalNotificationOB>  habitSlotSubtaskBinding = new Property<>(__INSTANCE, 47, 50, String.class, "habitSlotSubtaskBinding");


    /**
     * An element's index in this array must equal the position argument of that Property; adding a
     * field means appending it here and giving it the next position, 48.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LocalNotificationOB>[] __ALL_PROPERTIES = new Property[] {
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
        swatches,
        identifier,
        identifier_targetTag,
            dateTime,
            daysLeft,
            span,
            entry,
            sessions,
            habit,
            slotIndex,
            connectedTracker,
            calendarSession,
            target,
            executionLength,
            breakLength,
            tracker,
            reminder,
            week,
            month,
            entryTitle,
            entryBodyText,
            titles,
            calendarSessionTitle,
            trackerTitle,
            habitTitle,
            slotTitle,
            linkedSubtaskTitle,
            slotCount,
            otherEntity,
            otherEntityTitle,
            noteTitle,
            actions,
            customCompletions,
            nonCompletable,
            blockTitle,
            eventStartDateTime,
            habitSlotSubtaskBinding
    };

    /**
     * longId is the only Property built with the id flag set, so it is the one returned as the id
     * property.
     */
    public static final Property<LocalNotificationOB> __ID_PROPERTY = longId;            

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<LocalNotificationOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<LocalNotificationOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LocalNotificationOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LocalNotificationOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LocalNotificationOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns a literal equal to __ENTITY_ID, so the two must be changed together.
        return 48;
    }

    @Internal
    static final class LocalNotificationOBIdGetter implements IdGetter<LocalNotificationOB> {

        @Override
        public long getId(LocalNotificationOB object) {
            // Returns getLongId, matching __ID_PROPERTY; a null object throws
            // NullPointerException.
            return object.getLongId();
        }

    }
}
