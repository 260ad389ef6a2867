/*
 * Writes EntityIndexOB objects into an ObjectBox store by spreading each object's properties over
 * a chain of native collect calls on one cursor handle. The put method reads every getter and maps
 * each property to the store id held in the EntityIndexOB_ metadata. Any null value gets id 0, so
 * that property is left out of the record. The first call opens the record with PUT_FLAG_FIRST,
 * the middle calls add to it, and the last call, with PUT_FLAG_COMPLETE, writes it and returns the
 * key, which is set back on the object. The nested factory is how the store obtains new instances
 * of this cursor.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "EntityIndexOB".
 */
public final class EntityIndexOBCursor extends Cursor<EntityIndexOB> {
    /**
     * Property ids are copied once from the EntityIndexOB_ metadata at class load. They are store
     * ids, not ordinals: for example, entityId_ has id 35 but ordinal 15.
     */
    private final static EntityIndexOB_.EntityIndexOBIdGetter ID_GETTER = EntityIndexOB_.__ID_GETTER;
    private final static int __ID_id = EntityIndexOB_.id.id;
    private final static int __ID_dateCreated = EntityIndexOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = EntityIndexOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = EntityIndexOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = EntityIndexOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = EntityIndexOB_.needCheckSync.id;
    private final static int __ID_schema_ = EntityIndexOB_.schema_.id;
    private final static int __ID_encryption = EntityIndexOB_.encryption.id;
    private final static int __ID_containers = EntityIndexOB_.containers.id;
    private final static int __ID_title = EntityIndexOB_.title.id;
    private final static int __ID_mood = EntityIndexOB_.mood.id;
    private final static int __ID_feels = EntityIndexOB_.feels.id;
    private final static int __ID_archived = EntityIndexOB_.archived.id;
    private final static int __ID_organizers = EntityIndexOB_.organizers.id;
    private final static int __ID_entityId_ = EntityIndexOB_.entityId_.id;
    private final static int __ID_entityModel = EntityIndexOB_.entityModel.id;
    private final static int __ID_subType = EntityIndexOB_.subType.id;
    private final static int __ID_state = EntityIndexOB_.state.id;
    private final static int __ID_timelineRecord = EntityIndexOB_.timelineRecord.id;
    private final static int __ID_parent = EntityIndexOB_.parent.id;
    private final static int __ID_allText = EntityIndexOB_.allText.id;
    private final static int __ID_createdOn = EntityIndexOB_.createdOn.id;
    private final static int __ID_editedOn = EntityIndexOB_.editedOn.id;
    private final static int __ID_dateOnTimeline = EntityIndexOB_.dateOnTimeline.id;
    private final static int __ID_dateOnPlanner = EntityIndexOB_.dateOnPlanner.id;
    private final static int __ID_dateStarted = EntityIndexOB_.dateStarted.id;
    private final static int __ID_dateEnded = EntityIndexOB_.dateEnded.id;
    private final static int __ID_block = EntityIndexOB_.block.id;
    private final static int __ID_stickers = EntityIndexOB_.stickers.id;
    private final static int __ID_color = EntityIndexOB_.color.id;
    private final static int __ID_priority = EntityIndexOB_.priority.id;
    private final static int __ID_order = EntityIndexOB_.order.id;
    private final static int __ID_size = EntityIndexOB_.size.id;
    private final static int __ID_subType2 = EntityIndexOB_.subType2.id;

    /**
     * Passes the EntityIndexOB_ singleton as entity info, so the cursor works against the same
     * property table these ids come from. The transaction and native handle are supplied through
     * Factory.
     */
    public EntityIndexOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EntityIndexOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EntityIndexOB entity) {
        // The numeric key comes from longId. The String id property plays no part in the key.
        return ID_GETTER.getId(entity);
    }

    /**
     * Every collect call between the first and the completing one adds to the same pending record,
     * so the calls must stay in this order and none may be dropped. Moving a property means moving
     * it into a call with a free slot of its type.
     */
    @Override
    public long put(EntityIndexOB entity) {
        String id = entity.getId();
        // A null value turns the property id into 0, which the collect call treats as an empty
        // slot. A null string is therefore not stored at all, rather than stored as an empty
        // string.
        int idIndex = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int containersIndex = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int titleIndex = title != null ? __ID_title : 0;
        String feels = entity.getFeels();
        int feelsIndex = feels != null ? __ID_feels : 0;
        // This call has four string slots. PUT_FLAG_FIRST with key 0 starts a new record for this
        // put.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                idIndex, id,
                containersIndex, containers,
                titleIndex, title,
                feelsIndex, feels);
        String organizers = entity.getOrganizers();
        int organizersIndex = organizers != null ? __ID_organizers : 0;
        String entityId_ = entity.getEntityId_();
        int entityId_Index = entityId_ != null ? __ID_entityId_ : 0;
        String entityModel = entity.getEntityModel();
        int entityModelIndex = entityModel != null ? __ID_entityModel : 0;
        String timelineRecord = entity.getTimelineRecord();
        int timelineRecordIndex = timelineRecord != null ? __ID_timelineRecord : 0;
        collect400000(cursor, 0, 0,
                organizersIndex, organizers,
                entityId_Index, entityId_,
                entityModelIndex, entityModel,
                timelineRecordIndex, timelineRecord);
        String parent = entity.getParent();
        int parentIndex = parent != null ? __ID_parent : 0;
        String allText = entity.getAllText();
        int allTextIndex = allText != null ? __ID_allText : 0;
        String block = entity.getBlock();
        int blockIndex = block != null ? __ID_block : 0;
        String stickers = entity.getStickers();
        int stickersIndex = stickers != null ? __ID_stickers : 0;
        collect400000(cursor, 0, 0,
                parentIndex, parent,
                allTextIndex, allText,
                blockIndex, block,
                stickersIndex, stickers);
        String color = entity.getColor();
        int colorIndex = color != null ? __ID_color : 0;
        String subType2 = entity.getSubType2();
        int subType2Index = subType2 != null ? __ID_subType2 : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int dateCreatedNoTzIndex = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int schema_Index = schema_ != null ? __ID_schema_ : 0;
        Integer mood = entity.getMood();
        int moodIndex = mood != null ? __ID_mood : 0;
        Integer subType = entity.getSubType();
        int subTypeIndex = subType != null ? __ID_subType : 0;
        Double order = entity.getOrder();
        int orderIndex = order != null ? __ID_order : 0;
        // The argument pairs here are three strings, one byte array, three longs, three ints, one
        // float and one double, with unused slots given id 0. dateCreated and dateLastChanged are
        // primitives, so they are always written with their real ids. Each boxed value is unboxed
        // only when its id is nonzero, so a null mood gives the pair (0, 0) and no
        // NullPointerException.
        collect313311(cursor, 0, 0,
                colorIndex, color,
                subType2Index, subType2,
                0, null,
                0, null,
                __ID_dateCreated, entity.getDateCreated(),
                dateCreatedNoTzIndex, dateCreatedNoTzIndex != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                schema_Index, schema_Index != 0 ? schema_ : 0,
                moodIndex, moodIndex != 0 ? mood : 0,
                subTypeIndex, subTypeIndex != 0 ? subType : 0,
                0, 0,
                orderIndex, orderIndex != 0 ? order : 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int dateLastChangedNoTzIndex = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long createdOn = entity.getCreatedOn();
        int createdOnIndex = createdOn != null ? __ID_createdOn : 0;
        Long editedOn = entity.getEditedOn();
        int editedOnIndex = editedOn != null ? __ID_editedOn : 0;
        Integer state = entity.getState();
        int stateIndex = state != null ? __ID_state : 0;
        Integer priority = entity.getPriority();
        int priorityIndex = priority != null ? __ID_priority : 0;
        Double size = entity.getSize();
        int sizeIndex = size != null ? __ID_size : 0;
        // The primitive boolean needCheckSync rides in an int slot as 1 or 0; for example, true
        // becomes (needCheckSync id, 1). size takes the double slot.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                dateLastChangedNoTzIndex, dateLastChangedNoTzIndex != 0 ? dateLastChangedNoTz : 0,
                createdOnIndex, createdOnIndex != 0 ? createdOn : 0,
                editedOnIndex, editedOnIndex != 0 ? editedOn : 0,
                stateIndex, stateIndex != 0 ? state : 0,
                priorityIndex, priorityIndex != 0 ? priority : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0,
                sizeIndex, sizeIndex != 0 ? size : 0);
        Long dateOnTimeline = entity.getDateOnTimeline();
        int dateOnTimelineIndex = dateOnTimeline != null ? __ID_dateOnTimeline : 0;
        Long dateOnPlanner = entity.getDateOnPlanner();
        int dateOnPlannerIndex = dateOnPlanner != null ? __ID_dateOnPlanner : 0;
        Long dateStarted = entity.getDateStarted();
        int dateStartedIndex = dateStarted != null ? __ID_dateStarted : 0;
        Boolean archived = entity.getArchived();
        int archivedIndex = archived != null ? __ID_archived : 0;
        // archived parses as (archivedIndex != 0 && archived) ? 1 : 0, so a null Boolean is never
        // unboxed and yields (0, 0). encryption is primitive and is always written.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                dateOnTimelineIndex, dateOnTimelineIndex != 0 ? dateOnTimeline : 0,
                dateOnPlannerIndex, dateOnPlannerIndex != 0 ? dateOnPlanner : 0,
                dateStartedIndex, dateStartedIndex != 0 ? dateStarted : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                archivedIndex, archivedIndex != 0 && archived ? 1 : 0,
                0, 0,
                0, 0,
                0, 0);
        Long dateEnded = entity.getDateEnded();
        int dateEndedIndex = dateEnded != null ? __ID_dateEnded : 0;
        // Only one of the four long slots is used. This call passes the object's current key with
        // PUT_FLAG_COMPLETE, which writes the collected record and returns the key it was stored
        // under. That is a newly assigned key when the passed key is 0.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                dateEndedIndex, dateEndedIndex != 0 ? dateEnded : 0,
                0, 0,
                0, 0,
                0, 0);
        // Writing the key back means a later put of the same object updates this record instead of
        // inserting another.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * Referenced from EntityIndexOB_.__CURSOR_FACTORY. The store calls it with a transaction and
     * native handle whenever it needs a cursor for this entity.
     */
    static final class Factory implements CursorFactory<EntityIndexOB> {
        @Override
        public Cursor<EntityIndexOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EntityIndexOBCursor(tx, cursor, boxStore);
        }
    }
}
