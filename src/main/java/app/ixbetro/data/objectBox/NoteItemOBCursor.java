/*
 * Writes NoteItemOB entities into an ObjectBox store through a native cursor handle. put reads
 * every property of the entity and pairs each with its property id from NoteItemOB_. It sends them
 * in six collect calls on the cursor: the first call carries PUT_FLAG_FIRST and the last carries
 * PUT_FLAG_COMPLETE. The id the last call returns is copied back into the entity. getId and the
 * nested Factory let the store read an entity's key and create cursors of this type.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "NoteItemOB" entity.
 */
public final class NoteItemOBCursor extends Cursor<NoteItemOB> {
  /**
   * The same getter instance that NoteItemOB_ hands out through getIdGetter; it reads the numeric
   * longId, not the String id property.
   */
  private static final NoteItemOB_.NoteItemOBIdGetter ID_GETTER = NoteItemOB_.__ID_GETTER;

  /**
   * Property ids are read once from NoteItemOB_ when the class loads, so put does no lookups per
   * call. Each one resolves to the id declared there: title gives 6 and dateCreatedNoTz gives 13.
   */
  private static final int __ID_id = NoteItemOB_.id.id;
  private static final int __ID_dateCreated = NoteItemOB_.dateCreated.id;
  private static final int __ID_dateCreatedNoTz = NoteItemOB_.dateCreatedNoTz.id;
  private static final int __ID_dateLastChanged = NoteItemOB_.dateLastChanged.id;
  private static final int __ID_dateLastChangedNoTz = NoteItemOB_.dateLastChangedNoTz.id;
  private static final int __ID_needCheckSync = NoteItemOB_.needCheckSync.id;
  private static final int __ID_schema_ = NoteItemOB_.schema_.id;
  private static final int __ID_encryption = NoteItemOB_.encryption.id;
  private static final int __ID_containers = NoteItemOB_.containers.id;
  private static final int __ID_title = NoteItemOB_.title.id;
  private static final int __ID_order = NoteItemOB_.order.id;
  private static final int __ID_archived = NoteItemOB_.archived.id;
  private static final int __ID_notes = NoteItemOB_.notes.id;
  private static final int __ID_state = NoteItemOB_.state.id;
  private static final int __ID_snoozeUntilNoTz = NoteItemOB_.snoozeUntilNoTz.id;
  private static final int __ID_type = NoteItemOB_.type.id;
  private static final int __ID_parent = NoteItemOB_.parent.id;
  private static final int __ID_parent2 = NoteItemOB_.parent2.id;
  private static final int __ID_parent_index = NoteItemOB_.parent_index.id;
  private static final int __ID_richContent = NoteItemOB_.richContent.id;
  private static final int __ID_swatch = NoteItemOB_.swatch.id;
  private static final int __ID_panelConfigs = NoteItemOB_.panelConfigs.id;
  private static final int __ID_comments = NoteItemOB_.comments.id;
  private static final int __ID_properties = NoteItemOB_.properties.id;
  private static final int __ID_archivedAt = NoteItemOB_.archivedAt.id;
  private static final int __ID_completedAt = NoteItemOB_.completedAt.id;
  private static final int __ID_weight = NoteItemOB_.weight.id;
  private static final int __ID_kpiInfos = NoteItemOB_.kpiInfos.id;
  private static final int __ID_isCompletable = NoteItemOB_.isCompletable.id;
  private static final int __ID_linkedItems = NoteItemOB_.linkedItems.id;
  private static final int __ID_original = NoteItemOB_.original.id;
  private static final int __ID_richContent2 = NoteItemOB_.richContent2.id;
  private static final int __ID_range = NoteItemOB_.range.id;
  private static final int __ID_startingDate = NoteItemOB_.startingDate.id;
  private static final int __ID_repeatable = NoteItemOB_.repeatable.id;
  private static final int __ID_repeatingGoal = NoteItemOB_.repeatingGoal.id;
  private static final int __ID_dueDate = NoteItemOB_.dueDate.id;
  private static final int __ID_startedTime = NoteItemOB_.startedTime.id;
  private static final int __ID_totalTimeMillis = NoteItemOB_.totalTimeMillis.id;
  private static final int __ID_deviceId = NoteItemOB_.deviceId.id;
  private static final int __ID_whiteboardElementData = NoteItemOB_.whiteboardElementData.id;
  private static final int __ID_wb_x = NoteItemOB_.wb_x.id;
  private static final int __ID_wb_y = NoteItemOB_.wb_y.id;
  private static final int __ID_wb_width = NoteItemOB_.wb_width.id;
  private static final int __ID_wb_height = NoteItemOB_.wb_height.id;
  private static final int __ID_wb_z_index = NoteItemOB_.wb_z_index.id;
  private static final int __ID_wb_group_id = NoteItemOB_.wb_group_id.id;
  private static final int __ID_wb_from_id = NoteItemOB_.wb_from_id.id;
  private static final int __ID_wb_to_id = NoteItemOB_.wb_to_id.id;

  /**
   * Wraps the native cursor handle opened for tx, and passes NoteItemOB_.__INSTANCE as the entity
   * metadata the base Cursor needs.
   */
  public NoteItemOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, NoteItemOB_.__INSTANCE, boxStore);
  }

  /**
   * Returns the entity's longId through the shared getter, so this cursor and NoteItemOB_ report
   * the same key.
   */
  @Override
  public long getId(NoteItemOB entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Only the first collect call passes PUT_FLAG_FIRST, and only the last passes the entity's key
   * together with PUT_FLAG_COMPLETE; the calls in between pass key 0 and flags 0. The calls
   * therefore must keep this order. A property added to the entity must be placed in a free slot
   * of one of these calls, or it is never written.
   */
  @Override
  public long put(NoteItemOB entity) {
    String id = entity.getId();
    // A nullable property is paired with id 0 when it is null, which leaves that slot unused so no
    // value is written for it. For example, a null title gives titleIndex 0, and a non-null title
    // gives 6.
    int idIndex = id != null ? __ID_id : 0;
    String containers = entity.getContainers();
    int containersIndex = containers != null ? __ID_containers : 0;
    String title = entity.getTitle();
    int titleIndex = title != null ? __ID_title : 0;
    String notes = entity.getNotes();
    int notesIndex = notes != null ? __ID_notes : 0;
    // collect400000 takes four string slots, and this first batch also opens the put.
    collect400000(cursor, 0, PUT_FLAG_FIRST, idIndex, id, containersIndex, containers, titleIndex, title, notesIndex, notes);
    String parent = entity.getParent();
    int parentIndex = parent != null ? __ID_parent : 0;
    String parent2 = entity.getParent2();
    int parent2Index = parent2 != null ? __ID_parent2 : 0;
    String parent_index = entity.getParent_index();
    int parent_indexIndex = parent_index != null ? __ID_parent_index : 0;
    String richContent = entity.getRichContent();
    int richContentIndex = richContent != null ? __ID_richContent : 0;
    collect400000(cursor, 0, 0, parentIndex, parent, parent2Index, parent2, parent_indexIndex, parent_index, richContentIndex, richContent);
    String swatch = entity.getSwatch();
    int swatchIndex = swatch != null ? __ID_swatch : 0;
    String panelConfigs = entity.getPanelConfigs();
    int panelConfigsIndex = panelConfigs != null ? __ID_panelConfigs : 0;
    String comments = entity.getComments();
    int commentsIndex = comments != null ? __ID_comments : 0;
    String properties = entity.getProperties();
    int propertiesIndex = properties != null ? __ID_properties : 0;
    collect400000(cursor, 0, 0, swatchIndex, swatch, panelConfigsIndex, panelConfigs, commentsIndex, comments, propertiesIndex, properties);
    String kpiInfos = entity.getKpiInfos();
    int kpiInfosIndex = kpiInfos != null ? __ID_kpiInfos : 0;
    String linkedItems = entity.getLinkedItems();
    int linkedItemsIndex = linkedItems != null ? __ID_linkedItems : 0;
    String original = entity.getOriginal();
    int originalIndex = original != null ? __ID_original : 0;
    String richContent2 = entity.getRichContent2();
    int richContent2Index = richContent2 != null ? __ID_richContent2 : 0;
    collect400000(cursor, 0, 0, kpiInfosIndex, kpiInfos, linkedItemsIndex, linkedItems, originalIndex, original, richContent2Index, richContent2);
    String range = entity.getRange();
    int rangeIndex = range != null ? __ID_range : 0;
    String totalTimeMillis = entity.getTotalTimeMillis();
    int totalTimeMillisIndex = totalTimeMillis != null ? __ID_totalTimeMillis : 0;
    String deviceId = entity.getDeviceId();
    int deviceIdIndex = deviceId != null ? __ID_deviceId : 0;
    String whiteboardElementData = entity.getWhiteboardElementData();
    int whiteboardElementDataIndex = whiteboardElementData != null ? __ID_whiteboardElementData : 0;
    collect400000(cursor, 0, 0, rangeIndex, range, totalTimeMillisIndex, totalTimeMillis, deviceIdIndex, deviceId, whiteboardElementDataIndex, whiteboardElementData);
    String wb_group_id = entity.getWb_group_id();
    int wb_group_idIndex = wb_group_id != null ? __ID_wb_group_id : 0;
    String wb_from_id = entity.getWb_from_id();
    int wb_from_idIndex = wb_from_id != null ? __ID_wb_from_id : 0;
    String wb_to_id = entity.getWb_to_id();
    int wb_to_idIndex = wb_to_id != null ? __ID_wb_to_id : 0;
    // dateCreatedNoTz, schema_ and type are read here so they can share the next call with the
    // last three strings, filling its long and int slots.
    Long dateCreatedNoTz = entity.getDateCreatedNoTz();
    int dateCreatedNoTzIndex = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
    Integer schema_ = entity.getSchema_();
    int schema_Index = schema_ != null ? __ID_schema_ : 0;
    Integer type = entity.getType();
    int typeIndex = type != null ? __ID_type : 0;
    // In collect313311 the slots run in this order: three strings, one object slot left at 0/null,
    // three longs, three ints, one unused numeric pair, then one double. The primitive
    // dateCreated, dateLastChanged, state and order are always sent with their fixed ids. Boxed
    // values fall back to 0 when their id is 0, so a null is never unboxed.
    collect313311(cursor, 0, 0, wb_group_idIndex, wb_group_id, wb_from_idIndex, wb_from_id, wb_to_idIndex, wb_to_id,
            0, null, __ID_dateCreated, entity.getDateCreated(), dateCreatedNoTzIndex, dateCreatedNoTzIndex != 0 ? dateCreatedNoTz : 0,
            __ID_dateLastChanged, entity.getDateLastChanged(), schema_Index, schema_Index != 0 ? schema_ : 0, __ID_state, entity.getState(),
            typeIndex, typeIndex != 0 ? type : 0, 0, 0, __ID_order, entity.getOrder());
    Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
    int dateLastChangedNoTzIndex = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
    Long snoozeUntilNoTz = entity.getSnoozeUntilNoTz();
    int snoozeUntilNoTzIndex = snoozeUntilNoTz != null ? __ID_snoozeUntilNoTz : 0;
    Long archivedAt = entity.getArchivedAt();
    int archivedAtIndex = archivedAt != null ? __ID_archivedAt : 0;
    Integer weight = entity.getWeight();
    int weightIndex = weight != null ? __ID_weight : 0;
    Integer repeatingGoal = entity.getRepeatingGoal();
    int repeatingGoalIndex = repeatingGoal != null ? __ID_repeatingGoal : 0;
    Integer wb_z_index = entity.getWb_z_index();
    int wb_z_indexIndex = wb_z_index != null ? __ID_wb_z_index : 0;
    Double wb_x = entity.getWb_x();
    int wb_xIndex = wb_x != null ? __ID_wb_x : 0;
    // From here on the string slots are empty. This batch fills the long slots with three nullable
    // Longs, the int slots with weight, repeatingGoal and wb_z_index, and the double slot with
    // wb_x.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
            dateLastChangedNoTzIndex, dateLastChangedNoTzIndex != 0 ? dateLastChangedNoTz : 0,
            snoozeUntilNoTzIndex, snoozeUntilNoTzIndex != 0 ? snoozeUntilNoTz : 0,
            archivedAtIndex, archivedAtIndex != 0 ? archivedAt : 0,
            weightIndex, weightIndex != 0 ? weight : 0,
            repeatingGoalIndex, repeatingGoalIndex != 0 ? repeatingGoal : 0,
            wb_z_indexIndex, wb_z_indexIndex != 0 ? wb_z_index : 0,
            0, 0, wb_xIndex, wb_xIndex != 0 ? wb_x : 0);
    Long completedAt = entity.getCompletedAt();
    int completedAtIndex = completedAt != null ? __ID_completedAt : 0;
    Long startingDate = entity.getStartingDate();
    int startingDateIndex = startingDate != null ? __ID_startingDate : 0;
    Long dueDate = entity.getDueDate();
    int dueDateIndex = dueDate != null ? __ID_dueDate : 0;
    Boolean archived = entity.getArchived();
    int archivedIndex = archived != null ? __ID_archived : 0;
    Double wb_y = entity.getWb_y();
    int wb_yIndex = wb_y != null ? __ID_wb_y : 0;
    // Booleans travel as 1 or 0 in the int slots. needCheckSync and encryption are primitive and
    // always sent. For archived, the id check comes first in the &&, so a null Boolean is never
    // unboxed: a null archived gives id 0 and value 0.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
            completedAtIndex, completedAtIndex != 0 ? completedAt : 0,
            startingDateIndex, startingDateIndex != 0 ? startingDate : 0,
            dueDateIndex, dueDateIndex != 0 ? dueDate : 0,
            __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
            __ID_encryption, entity.getEncryption() ? 1 : 0,
            archivedIndex, archivedIndex != 0 && archived ? 1 : 0, 0, 0, wb_yIndex, wb_yIndex != 0 ? wb_y : 0);
    Long startedTime = entity.getStartedTime();
    int startedTimeIndex = startedTime != null ? __ID_startedTime : 0;
    Boolean isCompletable = entity.isCompletable();
    int isCompletableIndex = isCompletable != null ? __ID_isCompletable : 0;
    Boolean repeatable = entity.getRepeatable();
    int repeatableIndex = repeatable != null ? __ID_repeatable : 0;
    Double wb_width = entity.getWb_width();
    int wb_widthIndex = wb_width != null ? __ID_wb_width : 0;
    // startedTime fills one long slot, and the two nullable Booleans fill the other two as 1 or 0
    // with the same null guard; the int slots stay unused.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
            startedTimeIndex, startedTimeIndex != 0 ? startedTime : 0,
            isCompletableIndex, isCompletableIndex != 0 && isCompletable ? 1 : 0,
            repeatableIndex, repeatableIndex != 0 && repeatable ? 1 : 0,
            0, 0, 0, 0, 0, 0, 0, 0, wb_widthIndex, wb_widthIndex != 0 ? wb_width : 0);
    Double wb_height = entity.getWb_height();
    int wb_heightIndex = wb_height != null ? __ID_wb_height : 0;
    // Only this call sends a key: the entity's longId with PUT_FLAG_COMPLETE, carrying just
    // wb_height. It returns the id under which the store kept the object.
    long __assignedId = collect313311(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null,
            0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, wb_heightIndex, wb_heightIndex != 0 ? wb_height : 0);
    // Writing the id back lets getId and any later put on this entity see the key the store used.
    entity.setLongId(__assignedId);
    return __assignedId;
  }

  /**
   * Returned by NoteItemOB_.getCursorFactory so the store can build a NoteItemOBCursor for a
   * transaction and native cursor handle. It holds no state of its own.
   */
  static final class Factory implements CursorFactory<NoteItemOB> {
    @Override
    public Cursor<NoteItemOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new NoteItemOBCursor(tx, cursor, boxStore);
    }
  }
}
