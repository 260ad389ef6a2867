/*
 * Writes GoalOB entities into an ObjectBox store through the native cursor handle inherited from
 * Cursor. put sends twenty nullable strings in five collect400000 calls, then fills the numeric
 * slots in two collect313311 calls and one collect004000 call. All of these build a single native
 * record: the first call opens it with PUT_FLAG_FIRST, and the last completes it with
 * PUT_FLAG_COMPLETE and the object's longId. Property ids are cached from GoalOB_ when the class
 * loads, and the nested Factory lets ObjectBox create a cursor for a transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class GoalOBCursor extends Cursor<GoalOB> {
    /**
     * getId delegates to GoalOB_'s id getter, so the key is always read in the same way.
     */
    private static final GoalOB_.GoalOBIdGetter ID_GETTER = GoalOB_.__ID_GETTER;

    private static final int __ID_id = GoalOB_.id.id;

    private static final int __ID_dateCreated = GoalOB_.dateCreated.id;

    private static final int __ID_dateCreatedNoTz = GoalOB_.dateCreatedNoTz.id;

    private static final int __ID_dateLastChanged = GoalOB_.dateLastChanged.id;

    private static final int __ID_dateLastChangedNoTz = GoalOB_.dateLastChangedNoTz.id;

    private static final int __ID_needCheckSync = GoalOB_.needCheckSync.id;

    private static final int __ID_schema_ = GoalOB_.schema_.id;

    private static final int __ID_encryption = GoalOB_.encryption.id;

    private static final int __ID_containers = GoalOB_.containers.id;

    private static final int __ID_title = GoalOB_.title.id;

    private static final int __ID_progresses = GoalOB_.progresses.id;

    private static final int __ID_activities = GoalOB_.activities.id;

    private static final int __ID_tags = GoalOB_.tags.id;

    private static final int __ID_categories = GoalOB_.categories.id;

    private static final int __ID_people = GoalOB_.people.id;

    private static final int __ID_otherOrganizers = GoalOB_.otherOrganizers.id;

    private static final int __ID_places = GoalOB_.places.id;

    private static final int __ID_swatches = GoalOB_.swatches.id;

    private static final int __ID_order = GoalOB_.order.id;

    private static final int __ID_state = GoalOB_.state.id;

    /**
     * state and state_intValue are separate properties: state is written as a string and
     * state_intValue as an int, each under its own id.
     */
    private static final int __ID_state_intValue = GoalOB_.state_intValue.id;

    private static final int __ID_state_finalizedAt = GoalOB_.state_finalizedAt.id;

    private static final int __ID_dateStarted = GoalOB_.dateStarted.id;

    private static final int __ID_comment = GoalOB_.comment.id;

    private static final int __ID_primaryKPIs = GoalOB_.primaryKPIs.id;

    private static final int __ID_otherKPIs = GoalOB_.otherKPIs.id;

    private static final int __ID_dueDate = GoalOB_.dueDate.id;

    private static final int __ID_timeOfDay = GoalOB_.timeOfDay.id;

    private static final int __ID_repeat = GoalOB_.repeat.id;

    private static final int __ID_type = GoalOB_.type.id;

    private static final int __ID_attachments = GoalOB_.attachments.id;

    private static final int __ID_autoAddExclusions = GoalOB_.autoAddExclusions.id;

    private static final int __ID_viewConfigs = GoalOB_.viewConfigs.id;

    public GoalOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GoalOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GoalOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(GoalOB entity) {
        String id = entity.getId();
        // Each nullable field gets id 0 when null, which makes the native side skip that slot.
        int __id = id != null ? __ID_id : 0;

        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;

        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;

        String progresses = entity.getProgresses();
        int __id4 = progresses != null ? __ID_progresses : 0;
        // This is the first of five string batches of four; only this one passes PUT_FLAG_FIRST,
        // so it must stay the first collect call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, containers, __id3, title, __id4, progresses);

        String activities = entity.getActivities();
        int __id5 = activities != null ? __ID_activities : 0;

        String tags = entity.getTags();
        int __id6 = tags != null ? __ID_tags : 0;

        String categories = entity.getCategories();
        int __id7 = categories != null ? __ID_categories : 0;

        String people = entity.getPeople();
        int __id8 = people != null ? __ID_people : 0;
        // Later batches pass flags 0 and append to the record opened above.
        collect400000(cursor, 0, 0, __id5, activities, __id6, tags, __id7, categories, __id8, people);

        String otherOrganizers = entity.getOtherOrganizers();
        int __id9 = otherOrganizers != null ? __ID_otherOrganizers : 0;

        String places = entity.getPlaces();
        int __id10 = places != null ? __ID_places : 0;

        String swatches = entity.getSwatches();
        int __id11 = swatches != null ? __ID_swatches : 0;

        String state = entity.getState();
        int __id12 = state != null ? __ID_state : 0;
        collect400000(cursor, 0, 0, __id9, otherOrganizers, __id10, places, __id11, swatches, __id12, state);

        String comment = entity.getComment();
        int __id13 = comment != null ? __ID_comment : 0;

        String primaryKPIs = entity.getPrimaryKPIs();
        int __id14 = primaryKPIs != null ? __ID_primaryKPIs : 0;

        String otherKPIs = entity.getOtherKPIs();
        int __id15 = otherKPIs != null ? __ID_otherKPIs : 0;

        String timeOfDay = entity.getTimeOfDay();
        int __id16 = timeOfDay != null ? __ID_timeOfDay : 0;
        collect400000(cursor, 0, 0, __id13, comment, __id14, primaryKPIs, __id15, otherKPIs, __id16, timeOfDay);

        String repeat = entity.getRepeat();
        int __id17 = repeat != null ? __ID_repeat : 0;

        String attachments = entity.getAttachments();
        int __id18 = attachments != null ? __ID_attachments : 0;

        String autoAddExclusions = entity.getAutoAddExclusions();
        int __id19 = autoAddExclusions != null ? __ID_autoAddExclusions : 0;

        String viewConfigs = entity.getViewConfigs();
        int __id20 = viewConfigs != null ? __ID_viewConfigs : 0;
        // This is the last string batch; every string property has now been sent, so the
        // collect313311 calls below leave their three string slots and their byte-array slot empty
        // with id 0.
        collect400000(cursor, 0, 0, __id17, repeat, __id18, attachments, __id19, autoAddExclusions, __id20, viewConfigs);

        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id21 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;

        Integer schema_ = entity.getSchema_();
        int __id22 = schema_ != null ? __ID_schema_ : 0;

        Integer stateIntValue = entity.getState_intValue();
        int __id23 = stateIntValue != null ? __ID_state_intValue : 0;

        Integer type = entity.getType();
        int __id24 = type != null ? __ID_type : 0;

        Double order = entity.getOrder();
        int __id25 = order != null ? __ID_order : 0;
        // The slots are three longs (dateCreated, dateCreatedNoTz, dateLastChanged), three ints
        // (schema_, state_intValue, type), an unused float and the double order. The ternaries
        // unbox a Long, Integer or Double only when its id is non-zero, so a null field never
        // causes a NullPointerException.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_dateCreated, entity.getDateCreated(), __id21, __id21 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id22, __id22 != 0 ? schema_ : 0, __id23, __id23 != 0 ? stateIntValue : 0, __id24, __id24 != 0 ? type : 0, 0, 0, __id25, __id25 != 0 ? order : 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id26 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;

        Long stateFinalizedAt = entity.getState_finalizedAt();
        int __id27 = stateFinalizedAt != null ? __ID_state_finalizedAt : 0;

        Long dateStarted = entity.getDateStarted();
        int __id28 = dateStarted != null ? __ID_dateStarted : 0;
        // This second numeric batch takes the leftover fields: the longs dateLastChangedNoTz,
        // state_finalizedAt and dateStarted, then needCheckSync and encryption as 1 or 0 in int
        // slots; the remaining int, float and double slots are unused.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id26, __id26 != 0 ? dateLastChangedNoTz : 0, __id27, __id27 != 0 ? stateFinalizedAt : 0, __id28, __id28 != 0 ? dateStarted : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        Long dueDate = entity.getDueDate();
        int __id29 = dueDate != null ? __ID_dueDate : 0;
        // dueDate is the only value left, so it rides on the final call, which must carry
        // PUT_FLAG_COMPLETE and the key.
        long longId = entity.getLongId();
        // With longId 0, ObjectBox inserts a new object and returns its new id; otherwise it
        // overwrites the object with that id. For example, putting a fresh goal with longId 0
        // might return 12.
        long __assignedId = collect004000(cursor, longId, PUT_FLAG_COMPLETE, __id29, __id29 != 0 ? dueDate : 0, 0, 0, 0, 0, 0, 0);
        // Storing the returned id, e.g. 12, back on the entity makes a second put of it an update
        // rather than a duplicate insert.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<GoalOB> {
        @Override
        public Cursor<GoalOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GoalOBCursor(tx, cursor, boxStore);
        }
    }
}
