/*
 * Builds the ObjectBox database schema for the diary's 21 stored entity types and hands it to a
 * store builder. buildModel() uses ModelBuilder to describe every entity with its properties, type
 * codes, flags and fixed (id, uid) pairs, then turns that description into a byte array. builder()
 * passes those bytes to a new BoxStoreBuilder and registers the generated metadata instance of
 * each entity, in the same order as the model. Callers take the returned builder, configure it and
 * build the store from it. The ids and uids recorded here are how ObjectBox recognises each
 * entity, property and index in an existing store file, so they have to stay as they are when the
 * schema changes. Most entities share a leading block of longId, a hash-indexed String id,
 * dateCreated, dateLastChanged, needCheckSync, title, encryption and containers;
 * RemoveAdsChallenge, UserInfoOB and Device are the exceptions.
 */
package org.welvitra.diary.appcore.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import org.welvitra.diary.appcore.data.objectBox.ActivityOB_;
import org.welvitra.diary.appcore.data.objectBox.CategoryOB_;
import org.welvitra.diary.appcore.data.objectBox.CommentOB_;
import org.welvitra.diary.appcore.data.objectBox.EntryOB_;
import org.welvitra.diary.appcore.data.objectBox.NoteItemOB_;
import org.welvitra.diary.appcore.data.objectBox.NoteOB_;
import org.welvitra.diary.appcore.data.objectBox.PersonOB_;
import org.welvitra.diary.appcore.data.objectBox.PhotoOB_;
import org.welvitra.diary.appcore.data.objectBox.PlaceOB_;
import org.welvitra.diary.appcore.data.objectBox.ProgressOB_;
import org.welvitra.diary.appcore.data.objectBox.ReminderOB_;
import org.welvitra.diary.appcore.data.objectBox.TagOB_;
import org.welvitra.diary.appcore.data.objectBox.TemplateOB_;
import org.welvitra.diary.appcore.data.objectBox.TodoOB_;
import org.welvitra.diary.appcore.data.objectBox.TodoSectionOB_;
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallenge_;
import org.welvitra.diary.appcore.data.userInfo.Device_;
import org.welvitra.diary.appcore.data.userInfo.UserInfoOB_;
import org.welvitra.diary.appcore.entity.feel.FeelOB_;
import org.welvitra.diary.appcore.entity.habit.HabitOB_;
import org.welvitra.diary.appcore.entity.habit.HabitRecordOB_;

/**
 * Has only static members and keeps no state between calls; every builder() call creates a fresh
 * model and a fresh BoxStoreBuilder.
 */
public class MyObjectBox {

    /**
     * Returns a store builder that already knows the full schema and every entity class; nothing
     * is opened until the caller builds the store from it.
     */
    public static BoxStoreBuilder builder() {
        // buildModel() runs first, so the serialized model is in place before any entity metadata
        // is registered.
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
        // Each entity() call registers one entity's generated metadata instance. The 21 calls here
        // name the same entities as buildModel(), in the same order, so an entity added to one
        // side needs its counterpart on the other.
        builder.entity(HabitRecordOB_.__INSTANCE);
        builder.entity(HabitOB_.__INSTANCE);
        builder.entity(FeelOB_.__INSTANCE);
        builder.entity(RemoveAdsChallenge_.__INSTANCE);
        builder.entity(TodoOB_.__INSTANCE);
        builder.entity(PersonOB_.__INSTANCE);
        builder.entity(PlaceOB_.__INSTANCE);
        builder.entity(NoteOB_.__INSTANCE);
        builder.entity(ActivityOB_.__INSTANCE);
        builder.entity(TemplateOB_.__INSTANCE);
        builder.entity(TodoSectionOB_.__INSTANCE);
        builder.entity(NoteItemOB_.__INSTANCE);
        builder.entity(PhotoOB_.__INSTANCE);
        builder.entity(TagOB_.__INSTANCE);
        builder.entity(CommentOB_.__INSTANCE);
        builder.entity(CategoryOB_.__INSTANCE);
        builder.entity(ProgressOB_.__INSTANCE);
        builder.entity(EntryOB_.__INSTANCE);
        builder.entity(ReminderOB_.__INSTANCE);
        builder.entity(UserInfoOB_.__INSTANCE);
        // Device is the last of the 21 registrations, matching the last entity that buildModel()
        // declares.
        builder.entity(Device_.__INSTANCE);
        // The builder is returned unbuilt so the caller can configure it and call build() itself.
        return builder;
    }

    /**
     * Describes the schema from scratch on every call. Each entity is opened with entity(name),
     * given its own id and uid plus the id and uid of its highest property, filled with
     * property(name, typeCode) calls, and closed with entityDone() before the next entity is
     * opened.
     */
    private static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The global high-water marks come first. Entity id 28 with this uid is FeelOB's, the
        // highest entity id in the model. A new entity would therefore take id 29. The ids below
        // 28 that no entity uses are 16 to 21 and 26.
        modelBuilder.lastEntityId(28, 7732501980778191505L);
        // Index id 38 with this uid is the hash index on FeelOB's id, the highest index id
        // declared anywhere below. A new index would take 39.
        modelBuilder.lastIndexId(38, 5395117337691509818L);
        // No relation properties or relation declarations appear in this model. Links such as
        // tags, photos or notes are stored as String properties, so 22 is only the mark that any
        // new relation id would have to exceed.
        modelBuilder.lastRelationId(22, 4296104083986555960L);

        // HabitRecordOB
        ModelBuilder.EntityBuilder habitRecordOBBuilder = modelBuilder.entity("HabitRecordOB");
        // HabitRecordOB is entity 27. Its lastPropertyId of 15 carries the same id and uid as the
        // encryption property declared below.
        habitRecordOBBuilder.id(27, 7711746442503864873L).lastPropertyId(15, 8856588083945896878L);
        // Type codes follow ObjectBox's PropertyType: 1 Bool, 5 Int, 6 Long, 8 Double, 9 String.
        // Flags 5 is ID (1) plus NOT_NULL (4), which makes longId this entity's primary key.
        habitRecordOBBuilder.property("longId", 6).id(1, 9222931038460950246L).flags(5);
        // Flag 2048 is INDEX_HASH. The String id gets a hash index, and that index carries its own
        // id and uid, here 35. Every indexed property in the model has a distinct indexId, ranging
        // up to the 38 recorded at the top.
        habitRecordOBBuilder.property("id", 9).id(2, 1065465967856310324L).flags(2048).indexId(35, 1164836221884161453L);
        // Flag 4 alone is NOT_NULL. Throughout the model it marks primitive long, int, double and
        // boolean fields, which cannot hold null.
        habitRecordOBBuilder.property("dateCreated", 6).id(3, 4748941735345732007L).flags(4);
        habitRecordOBBuilder.property("dateLastChanged", 6).id(4, 509095767647307641L).flags(4);
        habitRecordOBBuilder.property("needCheckSync", 1).id(5, 2170016803603562301L).flags(4);
        // A property with no flags() call, like this String, is nullable.
        habitRecordOBBuilder.property("title", 9).id(6, 6185048688215528575L);
        // This property is declared after title but holds id 15, the highest in this entity. Ids
        // need not follow declaration order, but lastPropertyId above must name this same id and
        // uid.
        habitRecordOBBuilder.property("encryption", 1).id(15, 8856588083945896878L).flags(4);
        habitRecordOBBuilder.property("containers", 9).id(7, 174293014900226726L);
        // This is a second hash-indexed String in the entity, with index id 36. Compare containers
        // on the line before, which has no index.
        habitRecordOBBuilder.property("habits", 9).id(8, 3861841110411227523L).flags(2048).indexId(36, 2301210926680763613L);
        habitRecordOBBuilder.property("dateConsume", 6).id(9, 3811889267057126670L).flags(4);
        habitRecordOBBuilder.property("dateConsumeChar", 9).id(10, 3594496689614210831L);
        // slotsGoal is a non-null Int, whereas slots on the following line is a nullable String.
        habitRecordOBBuilder.property("slotsGoal", 5).id(11, 2148098916809142570L).flags(4);
        habitRecordOBBuilder.property("slots", 9).id(12, 2189151236307316021L);
        habitRecordOBBuilder.property("outOfFixedSchedule", 1).id(13, 3586801323345418455L).flags(4);
        habitRecordOBBuilder.property("success", 1).id(14, 1114356049352174356L).flags(4);
        // Closes HabitRecordOB. Each entity builder has to be finished this way before
        // modelBuilder.entity() opens the next one.
        habitRecordOBBuilder.entityDone();

        // HabitOB
        ModelBuilder.EntityBuilder habitOBBuilder = modelBuilder.entity("HabitOB");
        // HabitOB is entity 25, and lastPropertyId 38 is its encryption property. Ids 10, 17 and
        // 22 lie below 38 but are not declared. A new property would take id 39.
        habitOBBuilder.id(25, 2263640085200746117L).lastPropertyId(38, 4948404254514385069L);
        habitOBBuilder.property("longId", 6).id(1, 6192850054001523485L).flags(5);
        // The String id is hash-indexed under index id 30.
        habitOBBuilder.property("id", 9).id(2, 5001054188427463096L).flags(2048).indexId(30, 7550562980104716643L);
        habitOBBuilder.property("dateCreated", 6).id(3, 448549398005663752L).flags(4);
        habitOBBuilder.property("dateLastChanged", 6).id(4, 5803136500407411462L).flags(4);
        habitOBBuilder.property("needCheckSync", 1).id(5, 1488463716691004473L).flags(4);
        habitOBBuilder.property("title", 9).id(6, 65032157952926062L);
        habitOBBuilder.property("encryption", 1).id(38, 4948404254514385069L).flags(4);
        habitOBBuilder.property("containers", 9).id(7, 7147058267126803272L);
        // Ids 28 to 33 for progresses through activities show that numbering within an entity does
        // not follow declaration order.
        habitOBBuilder.property("progresses", 9).id(28, 5171793345888701724L);
        habitOBBuilder.property("places", 9).id(29, 6035029809619018574L);
        habitOBBuilder.property("tags", 9).id(30, 7728522290663190211L);
        habitOBBuilder.property("categories", 9).id(31, 5228738388078572152L);
        habitOBBuilder.property("people", 9).id(32, 7253246471798765883L);
        habitOBBuilder.property("activities", 9).id(33, 8589297360303190987L);
        // order is a non-null Double (type 8). NoteOB, ActivityOB, NoteItemOB, PhotoOB and
        // ProgressOB declare order the same way.
        habitOBBuilder.property("order", 8).id(37, 5880421221337943070L).flags(4);
        // scheduleType is a non-null Int. The schedule parameters that follow are nullable.
        habitOBBuilder.property("scheduleType", 5).id(8, 4018803111104712535L).flags(4);
        habitOBBuilder.property("scheduleWeekDays", 9).id(9, 1614186619426931864L);
        // Flag 2 is NON_PRIMITIVE_TYPE, meaning the Java field is a boxed type and this Int may be
        // null. Each of the following numberOfDaysPerPeriod and atLeastAfter properties carries
        // the same flag.
        habitOBBuilder.property("everyNumberOfDays_NumberOfDays", 5).id(20, 3720615914733748897L).flags(2);
        habitOBBuilder.property("numberOfDaysPerPeriod_NumberOfDays", 5).id(21, 8682002044642478095L).flags(2);
        habitOBBuilder.property("numberOfDaysPerPeriod_PeriodType", 5).id(23, 8258511060388004732L).flags(2);
        habitOBBuilder.property("numberOfDaysPerPeriod_StartDateOffset", 5).id(35, 6112981595643367208L).flags(2);
        habitOBBuilder.property("numberOfDaysPerPeriod_Interval", 5).id(36, 6809698848220946195L).flags(2);
        habitOBBuilder.property("atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays", 5).id(24, 8422779747157560756L).flags(2);
        // dateStarted is a non-null Long paired with a nullable String, dateStartedChar. The same
        // Long and Char pairing recurs for endPolicyEndDate, dateEnded and several other dates in
        // this model.
        habitOBBuilder.property("dateStarted", 6).id(11, 9057807031507569356L).flags(4);
        habitOBBuilder.property("dateStartedChar", 9).id(12, 1368654169087011516L);
        habitOBBuilder.property("endPolicyType", 5).id(13, 5388684519062630709L).flags(4);
        // endPolicyNumber and endPolicyEndDate are nullable, while endPolicyType on the line
        // before is always stored.
        habitOBBuilder.property("endPolicyNumber", 5).id(14, 9090235364088104430L).flags(2);
        habitOBBuilder.property("endPolicyEndDate", 6).id(15, 6548155151310124721L).flags(2);
        habitOBBuilder.property("endPolicyEndDateChar", 9).id(16, 4529679409698078005L);
        habitOBBuilder.property("slots", 9).id(34, 1256198804237822037L);
        // archived and state are non-null. They sit between the end-policy fields and dateEnded,
        // but their ids, 18 and 19, come before those of dateEnded and dateEndedChar.
        habitOBBuilder.property("archived", 1).id(18, 4452535418424493631L).flags(4);
        habitOBBuilder.property("state", 5).id(19, 452804896362566765L).flags(4);
        habitOBBuilder.property("dateEnded", 6).id(25, 2600577085442557023L).flags(4);
        habitOBBuilder.property("dateEndedChar", 9).id(26, 3102546519707238486L);
        habitOBBuilder.property("color", 9).id(27, 806394671086662856L);
        // Closes HabitOB with 33 properties declared under a highest id of 38.
        habitOBBuilder.entityDone();

        // FeelOB
        ModelBuilder.EntityBuilder feelOBBuilder = modelBuilder.entity("FeelOB");
        // FeelOB is entity 28. This id and uid are the same pair that lastEntityId records at the
        // top of the method.
        feelOBBuilder.id(28, 7732501980778191505L).lastPropertyId(8, 763969420166320454L);
        feelOBBuilder.property("longId", 6).id(1, 6502786741684940334L).flags(5);
        // Index id 38 with this uid is the pair that lastIndexId records.
        feelOBBuilder.property("id", 9).id(2, 7984791132059338047L).flags(2048).indexId(38, 5395117337691509818L);
        feelOBBuilder.property("dateCreated", 6).id(3, 2619460624071576392L).flags(4);
        feelOBBuilder.property("dateLastChanged", 6).id(4, 688318528281852464L).flags(4);
        feelOBBuilder.property("needCheckSync", 1).id(5, 7278886377981959698L).flags(4);
        feelOBBuilder.property("title", 9).id(6, 1200968214082215234L);
        // encryption holds id 8 and closes the id range even though containers, declared after it,
        // has id 7.
        feelOBBuilder.property("encryption", 1).id(8, 763969420166320454L).flags(4);
        feelOBBuilder.property("containers", 9).id(7, 7147307435161735754L);
        feelOBBuilder.entityDone();

        // RemoveAdsChallenge
        ModelBuilder.EntityBuilder removeAdsChallengeBuilder = modelBuilder.entity("RemoveAdsChallenge");
        // RemoveAdsChallenge has no String id and no index, so only longId identifies its rows.
        // Its lastPropertyId of 7 is givenUp, the final property declared.
        removeAdsChallengeBuilder.id(15, 7608674005204166709L).lastPropertyId(7, 3614313311787906592L);
        removeAdsChallengeBuilder.property("longId", 6).id(1, 7058702384738349185L).flags(5);
        removeAdsChallengeBuilder.property("dateLastChanged", 6).id(2, 6649139064510192552L).flags(4);
        removeAdsChallengeBuilder.property("dateStarted", 9).id(3, 2082086424782548055L);
        // numberOfResets and progress are non-null Ints, and the two booleans after them are
        // non-null too.
        removeAdsChallengeBuilder.property("numberOfResets", 5).id(4, 6204520764928870845L).flags(4);
        removeAdsChallengeBuilder.property("progress", 5).id(5, 7620198792513267575L).flags(4);
        removeAdsChallengeBuilder.property("grabbedReward", 1).id(6, 5989363160113566059L).flags(4);
        removeAdsChallengeBuilder.property("givenUp", 1).id(7, 3614313311787906592L).flags(4);
        removeAdsChallengeBuilder.entityDone();

        // TodoOB
        ModelBuilder.EntityBuilder todoOBBuilder = modelBuilder.entity("TodoOB");
        todoOBBuilder.id(1, 1588266043734746211L).lastPropertyId(53, 5464078777864977960L);
        todoOBBuilder.property("longId", 6).id(1, 4510671332798419679L).flags(5);
        // The String id uses index id 1, the lowest index id in the model.
        todoOBBuilder.property("id", 9).id(2, 5146378304582736111L).flags(2048).indexId(1, 8023274940191165509L);
        todoOBBuilder.property("dateCreated", 6).id(3, 674280118018456729L).flags(4);
        todoOBBuilder.property("dateLastChanged", 6).id(4, 7610934291932308072L).flags(4);
        todoOBBuilder.property("needCheckSync", 1).id(5, 5321615987803865326L).flags(4);
        todoOBBuilder.property("title", 9).id(6, 5610984288032689825L);
        todoOBBuilder.property("encryption", 1).id(53, 5464078777864977960L).flags(4);
        todoOBBuilder.property("containers", 9).id(7, 1199761357621804715L);
        // type is a non-null Int. isEnd, declared next, takes id 10 because id 9 is not declared
        // in this entity.
        todoOBBuilder.property("type", 5).id(8, 1374900523132712201L).flags(4);
        todoOBBuilder.property("isEnd", 1).id(10, 1348948643677520107L).flags(4);
        todoOBBuilder.property("dateStarted", 6).id(11, 564998577241714442L).flags(4);
        todoOBBuilder.property("dateStartedChar", 9).id(12, 6799880035955798392L);
        todoOBBuilder.property("dateEnded", 6).id(13, 3649453338306582641L).flags(4);
        todoOBBuilder.property("dateEndedChar", 9).id(14, 1065988126707537153L);
        todoOBBuilder.property("sectionType", 5).id(15, 4335900150482412597L).flags(4);
        todoOBBuilder.property("lastCycleOrdinal", 5).id(18, 1851614539892145154L).flags(2);
        todoOBBuilder.property("sectionIntervalType", 5).id(19, 8482223816043698783L).flags(4);
        todoOBBuilder.property("sectionIntervalLength", 5).id(20, 8768186229851680386L).flags(4);
        todoOBBuilder.property("repeatIntervalType", 5).id(21, 931520332498784139L).flags(4);
        todoOBBuilder.property("repeatIntervalLength", 5).id(22, 6229058586417332191L).flags(4);
        todoOBBuilder.property("visibility", 5).id(23, 5443763699200800751L).flags(4);
        // reminderTime is a nullable String here, while ReminderOB stores its reminderTime as a
        // non-null Long.
        todoOBBuilder.property("reminderTime", 9).id(47, 5625065655445019067L);
        todoOBBuilder.property("timeOfDayFrom", 9).id(48, 8000373377964031096L);
        todoOBBuilder.property("timeOfDayTo", 9).id(49, 3577142154593213283L);
        todoOBBuilder.property("textNote", 9).id(50, 1361052545141411972L);
        todoOBBuilder.property("todoReminders", 9).id(51, 5666709046639049180L);
        todoOBBuilder.property("places", 9).id(41, 5609428903881942563L);
        todoOBBuilder.property("progresses", 9).id(24, 1178373296421810330L);
        todoOBBuilder.property("activities", 9).id(25, 602816693423438252L);
        todoOBBuilder.property("tags", 9).id(42, 7679864912303889499L);
        todoOBBuilder.property("categories", 9).id(43, 2184360773491463066L);
        todoOBBuilder.property("people", 9).id(44, 9014609626090779832L);
        todoOBBuilder.property("templates", 9).id(26, 8548492022521298226L);
        todoOBBuilder.property("noteItems", 9).id(45, 1882407532415705254L);
        todoOBBuilder.property("notes", 9).id(46, 3620701874909991378L);
        todoOBBuilder.property("photos", 9).id(52, 1119383810561916930L);
        todoOBBuilder.entityDone();

        // PersonOB
        ModelBuilder.EntityBuilder personOBBuilder = modelBuilder.entity("PersonOB");
        // PersonOB is entity 2. Its lastPropertyId of 11 is the encryption property.
        personOBBuilder.id(2, 1907850459115054720L).lastPropertyId(11, 3450350459852378552L);
        personOBBuilder.property("longId", 6).id(1, 8370808703328771018L).flags(5);
        // The String id uses index id 2.
        personOBBuilder.property("id", 9).id(2, 7907942544310637361L).flags(2048).indexId(2, 4909051397206810507L);
        personOBBuilder.property("dateCreated", 6).id(3, 2461552048701086924L).flags(4);
        personOBBuilder.property("dateLastChanged", 6).id(4, 1529499605966450513L).flags(4);
        personOBBuilder.property("needCheckSync", 1).id(5, 4036481656761466162L).flags(4);
        personOBBuilder.property("title", 9).id(6, 2186051261611530345L);
        personOBBuilder.property("encryption", 1).id(11, 3450350459852378552L).flags(4);
        personOBBuilder.property("containers", 9).id(7, 6247107794831861730L);
        // favorite is a non-null Bool. PlaceOB, ActivityOB, TagOB, CategoryOB and ProgressOB
        // declare it the same way.
        personOBBuilder.property("favorite", 1).id(8, 975532990752239134L).flags(4);
        personOBBuilder.property("description", 9).id(9, 4190570900842521341L);
        personOBBuilder.property("photos", 9).id(10, 3556325919160864406L);
        personOBBuilder.entityDone();

        // PlaceOB
        ModelBuilder.EntityBuilder placeOBBuilder = modelBuilder.entity("PlaceOB");
        // PlaceOB is entity 3. Its lastPropertyId of 16 is the encryption property.
        placeOBBuilder.id(3, 6159087089901895888L).lastPropertyId(16, 2620275989024506777L);
        placeOBBuilder.property("longId", 6).id(1, 1285078259251325082L).flags(5);
        placeOBBuilder.property("id", 9).id(2, 7143273965748624724L).flags(2048).indexId(3, 6089496348120872368L);
        placeOBBuilder.property("dateCreated", 6).id(3, 6327998780582783371L).flags(4);
        placeOBBuilder.property("dateLastChanged", 6).id(4, 6125685044472054159L).flags(4);
        placeOBBuilder.property("needCheckSync", 1).id(5, 5768735235782860369L).flags(4);
        placeOBBuilder.property("title", 9).id(6, 4984406650136275458L);
        placeOBBuilder.property("encryption", 1).id(16, 2620275989024506777L).flags(4);
        placeOBBuilder.property("containers", 9).id(7, 541034289774873272L);
        placeOBBuilder.property("favorite", 1).id(8, 6090682988208378736L).flags(4);
        // Both coordinates are non-null Doubles, so a PlaceOB row always stores a latitude and a
        // longitude value. EntryOB declares its coordinates the same way.
        placeOBBuilder.property("latitude", 8).id(9, 4584231720981360469L).flags(4);
        placeOBBuilder.property("longitude", 8).id(10, 339763784939048710L).flags(4);
        placeOBBuilder.property("type", 5).id(11, 8903270691503040526L).flags(4);
        // placeId and address are nullable Strings with no index.
        placeOBBuilder.property("placeId", 9).id(12, 760736924640179519L);
        placeOBBuilder.property("address", 9).id(13, 9152583210461640177L);
        placeOBBuilder.property("acquainted", 1).id(14, 5603742442381737752L).flags(4);
        placeOBBuilder.property("entries", 9).id(15, 8983838720062215225L);
        placeOBBuilder.entityDone();

        // NoteOB
        ModelBuilder.EntityBuilder noteOBBuilder = modelBuilder.entity("NoteOB");
        // NoteOB is entity 22, and its String id also uses index id 22. The two numbering spaces
        // are independent, so equal values are not required.
        noteOBBuilder.id(22, 9050339494677535685L).lastPropertyId(25, 4152583948497010549L);
        noteOBBuilder.property("longId", 6).id(1, 317804564219197605L).flags(5);
        noteOBBuilder.property("id", 9).id(2, 6864785738384763530L).flags(2048).indexId(22, 103685823192828984L);
        noteOBBuilder.property("dateCreated", 6).id(3, 8251366828008449214L).flags(4);
        noteOBBuilder.property("dateLastChanged", 6).id(4, 320531709486898601L).flags(4);
        noteOBBuilder.property("needCheckSync", 1).id(5, 1166888318440495483L).flags(4);
        noteOBBuilder.property("title", 9).id(6, 4862315993739293163L);
        noteOBBuilder.property("encryption", 1).id(25, 4152583948497010549L).flags(4);
        noteOBBuilder.property("mood", 5).id(22, 1152232570633821188L).flags(2);
        noteOBBuilder.property("type", 5).id(7, 5120434969983948604L).flags(4);
        noteOBBuilder.property("text", 9).id(8, 3130094142131885052L);
        noteOBBuilder.property("pinned", 1).id(9, 6892912590614534307L).flags(4);
        noteOBBuilder.property("archived", 1).id(10, 2514802969800937459L).flags(4);
        noteOBBuilder.property("withCheckboxes", 1).id(11, 4569157308321781649L).flags(4);
        noteOBBuilder.property("visibility", 5).id(12, 6996493455569563190L).flags(4);
        // containers has id 13 here, whereas most entities give it id 7. Property ids are scoped
        // per entity, so the same name can carry different ids in different entities.
        noteOBBuilder.property("containers", 9).id(13, 3323127571618559712L);
        noteOBBuilder.property("swatches", 9).id(14, 6299944697954503814L);
        noteOBBuilder.property("progresses", 9).id(15, 8577906304661632683L);
        noteOBBuilder.property("places", 9).id(16, 2060578289877619208L);
        noteOBBuilder.property("tags", 9).id(17, 7199050050845292204L);
        noteOBBuilder.property("categories", 9).id(18, 4872176382524293052L);
        noteOBBuilder.property("people", 9).id(19, 4820211430704311787L);
        noteOBBuilder.property("photos", 9).id(20, 7587330419536060538L);
        noteOBBuilder.property("activities", 9).id(21, 1895476892882520509L);
        noteOBBuilder.property("feels", 9).id(23, 468311286852710091L);
        // order is a non-null Double with id 24, one below the encryption id that lastPropertyId
        // names.
        noteOBBuilder.property("order", 8).id(24, 5011197127318794833L).flags(4);
        noteOBBuilder.entityDone();

        // ActivityOB
        ModelBuilder.EntityBuilder activityOBBuilder = modelBuilder.entity("ActivityOB");
        // ActivityOB is entity 4. Its lastPropertyId of 13 is the encryption property.
        activityOBBuilder.id(4, 6449546472021986229L).lastPropertyId(13, 7923863474275318099L);
        activityOBBuilder.property("longId", 6).id(1, 4545423434468455440L).flags(5);
        activityOBBuilder.property("id", 9).id(2, 5258915258342611971L).flags(2048).indexId(4, 1464337382081423606L);
        activityOBBuilder.property("dateCreated", 6).id(3, 4796342160980430056L).flags(4);
        activityOBBuilder.property("dateLastChanged", 6).id(4, 8662813653354477183L).flags(4);
        activityOBBuilder.property("needCheckSync", 1).id(5, 2110684100873790977L).flags(4);
        activityOBBuilder.property("title", 9).id(6, 555426580524853271L);
        activityOBBuilder.property("encryption", 1).id(13, 7923863474275318099L).flags(4);
        activityOBBuilder.property("containers", 9).id(7, 1432767346537979920L);
        activityOBBuilder.property("favorite", 1).id(8, 1883678220250657157L).flags(4);
        // swatches and photos are nullable Strings. order and archived after them are non-null.
        activityOBBuilder.property("swatches", 9).id(9, 527558686844218957L);
        activityOBBuilder.property("photos", 9).id(10, 9222859041666412777L);
        activityOBBuilder.property("order", 8).id(11, 1501402665718443468L).flags(4);
        activityOBBuilder.property("archived", 1).id(12, 4019000150761163570L).flags(4);
        activityOBBuilder.entityDone();

        // TemplateOB
        ModelBuilder.EntityBuilder templateOBBuilder = modelBuilder.entity("TemplateOB");
        // TemplateOB is entity 5. entryTitle and entryText are declared last but hold ids 8 and 9,
        // and the link Strings between them use ids 10 to 15.
        templateOBBuilder.id(5, 988116356936136299L).lastPropertyId(16, 4516499115451509212L);
        templateOBBuilder.property("longId", 6).id(1, 5732962182396959304L).flags(5);
        // The String id uses index id 5.
        templateOBBuilder.property("id", 9).id(2, 25381693641600642L).flags(2048).indexId(5, 1481751076567064408L);
        templateOBBuilder.property("dateCreated", 6).id(3, 3315821716031186970L).flags(4);
        templateOBBuilder.property("dateLastChanged", 6).id(4, 5087941009054988517L).flags(4);
        templateOBBuilder.property("needCheckSync", 1).id(5, 2695713615375109344L).flags(4);
        templateOBBuilder.property("title", 9).id(6, 69454917345911978L);
        templateOBBuilder.property("encryption", 1).id(16, 4516499115451509212L).flags(4);
        templateOBBuilder.property("containers", 9).id(7, 1013771008445010279L);
        templateOBBuilder.property("progresses", 9).id(10, 9109674861053397382L);
        templateOBBuilder.property("places", 9).id(11, 6847623301298290428L);
        templateOBBuilder.property("tags", 9).id(12, 2928314697414358230L);
        templateOBBuilder.property("categories", 9).id(13, 6259444396893809725L);
        templateOBBuilder.property("people", 9).id(14, 5515321769200141694L);
        templateOBBuilder.property("activities", 9).id(15, 7232036932719667272L);
        templateOBBuilder.property("entryTitle", 9).id(8, 4809350424071017085L);
        templateOBBuilder.property("entryText", 9).id(9, 7304427318204149447L);
        templateOBBuilder.entityDone();

        // TodoSectionOB
        ModelBuilder.EntityBuilder todoSectionOBBuilder = modelBuilder.entity("TodoSectionOB");
        todoSectionOBBuilder.id(6, 3739607442818324219L).lastPropertyId(21, 3926771102626477931L);
        todoSectionOBBuilder.property("longId", 6).id(1, 9169705820347569988L).flags(5);
        todoSectionOBBuilder.property("id", 9).id(2, 7024593853082747093L).flags(2048).indexId(6, 4026361920724680993L);
        todoSectionOBBuilder.property("dateCreated", 6).id(3, 985216929576772141L).flags(4);
        todoSectionOBBuilder.property("dateLastChanged", 6).id(4, 581723678636187630L).flags(4);
        todoSectionOBBuilder.property("needCheckSync", 1).id(5, 6384724480935883378L).flags(4);
        todoSectionOBBuilder.property("title", 9).id(6, 3740062833916815709L);
        todoSectionOBBuilder.property("encryption", 1).id(21, 3926771102626477931L).flags(4);
        todoSectionOBBuilder.property("containers", 9).id(7, 4465511371077138522L);
        // mood is a nullable Int, while type and state after it are non-null.
        todoSectionOBBuilder.property("mood", 5).id(19, 7201128234979836231L).flags(2);
        todoSectionOBBuilder.property("type", 5).id(8, 2128126083036308399L).flags(4);
        todoSectionOBBuilder.property("state", 5).id(9, 2668735980476428110L).flags(4);
        // intervalStart is a non-null Long paired with a nullable String companion. intervalEnd
        // and dateConsume repeat the same Long and Char pairing.
        todoSectionOBBuilder.property("intervalStart", 6).id(10, 4514620313226933824L).flags(4);
        todoSectionOBBuilder.property("intervalStartChar", 9).id(11, 9151254413975112287L);
        todoSectionOBBuilder.property("intervalEnd", 6).id(12, 3062291605345881652L).flags(4);
        todoSectionOBBuilder.property("intervalEndChar", 9).id(13, 5839653661871422878L);
        todoSectionOBBuilder.property("dateConsume", 6).id(14, 8449988097577182233L).flags(4);
        todoSectionOBBuilder.property("dateConsumeChar", 9).id(15, 4777946029726240654L);
        todoSectionOBBuilder.property("dateCycleStartOrdinal", 5).id(16, 924778474585351824L).flags(4);
        todoSectionOBBuilder.property("todos", 9).id(17, 4760390350034370474L);
        todoSectionOBBuilder.property("entries", 9).id(18, 1740972171505541123L);
        todoSectionOBBuilder.property("feels", 9).id(20, 3882383594175324337L);
        todoSectionOBBuilder.entityDone();

        // NoteItemOB
        ModelBuilder.EntityBuilder noteItemOBBuilder = modelBuilder.entity("NoteItemOB");
        // NoteItemOB is entity 23. Its lastPropertyId of 11 is the encryption property.
        noteItemOBBuilder.id(23, 3152778535999625022L).lastPropertyId(11, 955587069612022613L);
        noteItemOBBuilder.property("longId", 6).id(1, 2536871177246511282L).flags(5);
        // The String id uses index id 23.
        noteItemOBBuilder.property("id", 9).id(2, 4030163063788239544L).flags(2048).indexId(23, 3515836360062641259L);
        noteItemOBBuilder.property("dateCreated", 6).id(3, 3009192519019177018L).flags(4);
        noteItemOBBuilder.property("dateLastChanged", 6).id(4, 1255256873502613907L).flags(4);
        noteItemOBBuilder.property("needCheckSync", 1).id(5, 8203026074007972784L).flags(4);
        noteItemOBBuilder.property("title", 9).id(6, 2215268201367806282L);
        noteItemOBBuilder.property("encryption", 1).id(11, 955587069612022613L).flags(4);
        noteItemOBBuilder.property("containers", 9).id(7, 4577653059985559035L);
        noteItemOBBuilder.property("order", 8).id(8, 2011322585724976808L).flags(4);
        // notes is hash-indexed under index id 24, so this entity has two indexes: one on id and
        // one on notes.
        noteItemOBBuilder.property("notes", 9).id(9, 6303110373620738701L).flags(2048).indexId(24, 3080246505488810023L);
        // state is a non-null Int.
        noteItemOBBuilder.property("state", 5).id(10, 1244968726239440632L).flags(4);
        noteItemOBBuilder.entityDone();

        // PhotoOB
        ModelBuilder.EntityBuilder photoOBBuilder = modelBuilder.entity("PhotoOB");
        // PhotoOB is entity 7. Its lastPropertyId of 23 is encryption. Id 22 is not declared.
        photoOBBuilder.id(7, 821235633539269972L).lastPropertyId(23, 7413405025384590616L);
        photoOBBuilder.property("longId", 6).id(1, 8555194635842036963L).flags(5);
        photoOBBuilder.property("id", 9).id(2, 5776681828662651642L).flags(2048).indexId(7, 7625058826549924781L);
        photoOBBuilder.property("dateCreated", 6).id(3, 6089512828016938982L).flags(4);
        photoOBBuilder.property("dateLastChanged", 6).id(4, 5797965239197936047L).flags(4);
        photoOBBuilder.property("needCheckSync", 1).id(5, 6627175791575853091L).flags(4);
        photoOBBuilder.property("title", 9).id(6, 645980054234935974L);
        photoOBBuilder.property("encryption", 1).id(23, 7413405025384590616L).flags(4);
        photoOBBuilder.property("containers", 9).id(7, 4755014760579612588L);
        photoOBBuilder.property("swatches", 9).id(8, 8583241176806809607L);
        photoOBBuilder.property("order", 8).id(20, 6783891134764722673L).flags(4);
        // syncState, isSync, lastTimeTryUploading, schema, fixedUploadFolder and onDeleting are
        // all non-null primitives.
        photoOBBuilder.property("syncState", 5).id(9, 7760893400151994570L).flags(4);
        // dateTaken is a nullable Long (flag 2), unlike the non-null dateCreated and
        // dateLastChanged above it.
        photoOBBuilder.property("dateTaken", 6).id(10, 3532440559005429547L).flags(2);
        // driveId, thumbnailDriveId and fromDevice are nullable Strings with no index.
        photoOBBuilder.property("driveId", 9).id(11, 634706133567143161L);
        photoOBBuilder.property("thumbnailDriveId", 9).id(12, 3746106233798444057L);
        photoOBBuilder.property("isSync", 1).id(13, 7710603137646687711L).flags(4);
        photoOBBuilder.property("lastTimeTryUploading", 6).id(14, 1456717785212951554L).flags(4);
        photoOBBuilder.property("fromDevice", 9).id(15, 5465341951699608944L);
        photoOBBuilder.property("schema", 5).id(16, 2634768257689714779L).flags(4);
        photoOBBuilder.property("fixedUploadFolder", 1).id(17, 4324962551824417205L).flags(4);
        photoOBBuilder.property("onDeleting", 1).id(18, 6275259553522556826L).flags(4);
        // ratio is a nullable Double and group, after it, is a nullable Int. Both use
        // NON_PRIMITIVE_TYPE.
        photoOBBuilder.property("ratio", 8).id(19, 1521012449954020721L).flags(2);
        photoOBBuilder.property("group", 5).id(21, 4142269207658386247L).flags(2);
        photoOBBuilder.entityDone();

        // TagOB
        ModelBuilder.EntityBuilder tagOBBuilder = modelBuilder.entity("TagOB");
        // TagOB is entity 8. It adds only favorite to the shared leading block, and its
        // lastPropertyId of 9 is encryption.
        tagOBBuilder.id(8, 3446010366652232715L).lastPropertyId(9, 1200001970744779105L);
        tagOBBuilder.property("longId", 6).id(1, 8093232083652515649L).flags(5);
        // The String id uses index id 8.
        tagOBBuilder.property("id", 9).id(2, 2963609752827714925L).flags(2048).indexId(8, 2814133738878841700L);
        tagOBBuilder.property("dateCreated", 6).id(3, 5604729181110018486L).flags(4);
        tagOBBuilder.property("dateLastChanged", 6).id(4, 493621123490583549L).flags(4);
        tagOBBuilder.property("needCheckSync", 1).id(5, 3203634206252269530L).flags(4);
        tagOBBuilder.property("title", 9).id(6, 2643684489434520965L);
        tagOBBuilder.property("encryption", 1).id(9, 1200001970744779105L).flags(4);
        tagOBBuilder.property("containers", 9).id(7, 770306920382101631L);
        tagOBBuilder.property("favorite", 1).id(8, 3305700320350079441L).flags(4);
        tagOBBuilder.entityDone();

        // CommentOB
        ModelBuilder.EntityBuilder commentOBBuilder = modelBuilder.entity("CommentOB");
        // CommentOB is entity 24, and its lastPropertyId of 17 is encryption. Ids 13 and 14 are
        // not declared.
        commentOBBuilder.id(24, 2972195675459556853L).lastPropertyId(17, 7811625071428820945L);
        commentOBBuilder.property("longId", 6).id(1, 4652001248412037342L).flags(5);
        // The String id uses index id 25, which is one of five hash indexes in CommentOB.
        commentOBBuilder.property("id", 9).id(2, 7355056852326847854L).flags(2048).indexId(25, 5134168492163669631L);
        commentOBBuilder.property("dateCreated", 6).id(3, 8391585146991135888L).flags(4);
        commentOBBuilder.property("dateLastChanged", 6).id(4, 6893998178561043374L).flags(4);
        commentOBBuilder.property("needCheckSync", 1).id(5, 2475186996107136716L).flags(4);
        commentOBBuilder.property("title", 9).id(6, 1050433375483613588L);
        commentOBBuilder.property("encryption", 1).id(17, 7811625071428820945L).flags(4);
        // text takes id 7, so containers moves to id 8 in this entity.
        commentOBBuilder.property("text", 9).id(7, 394942959127711734L);
        commentOBBuilder.property("containers", 9).id(8, 5200891602353652479L);
        commentOBBuilder.property("notes", 9).id(9, 6417582583238647079L).flags(2048).indexId(26, 8120516345849415379L);
        commentOBBuilder.property("entries", 9).id(10, 1569731887436015888L).flags(2048).indexId(27, 4004976678918513481L);
        commentOBBuilder.property("todoSections", 9).id(11, 3252436060747098470L).flags(2048).indexId(28, 4755855264125852046L);
        commentOBBuilder.property("habitRecords", 9).id(15, 6322351907102360076L).flags(2048).indexId(37, 8727890405322215953L);
        // mood is a nullable Int (flag 2).
        commentOBBuilder.property("mood", 5).id(12, 1649119818593985740L).flags(2);
        commentOBBuilder.property("feels", 9).id(16, 7460612506126168478L);
        commentOBBuilder.entityDone();

        // CategoryOB
        ModelBuilder.EntityBuilder categoryOBBuilder = modelBuilder.entity("CategoryOB");
        // CategoryOB is entity 9 and has the same shape as TagOB: the shared block plus favorite.
        // Its lastPropertyId of 9 is encryption.
        categoryOBBuilder.id(9, 5063476198989098024L).lastPropertyId(9, 661391508858167491L);
        categoryOBBuilder.property("longId", 6).id(1, 8909644178255738042L).flags(5);
        // The String id uses index id 9.
        categoryOBBuilder.property("id", 9).id(2, 960762751324087935L).flags(2048).indexId(9, 3920453568782775304L);
        categoryOBBuilder.property("dateCreated", 6).id(3, 5137095389139053198L).flags(4);
        categoryOBBuilder.property("dateLastChanged", 6).id(4, 7228092816604157414L).flags(4);
        categoryOBBuilder.property("needCheckSync", 1).id(5, 1403188917338519444L).flags(4);
        categoryOBBuilder.property("title", 9).id(6, 8418353868118410931L);
        categoryOBBuilder.property("encryption", 1).id(9, 661391508858167491L).flags(4);
        categoryOBBuilder.property("containers", 9).id(7, 3236847054708440984L);
        categoryOBBuilder.property("favorite", 1).id(8, 8758116877084579308L).flags(4);
        categoryOBBuilder.entityDone();

        // ProgressOB
        ModelBuilder.EntityBuilder progressOBBuilder = modelBuilder.entity("ProgressOB");
        // ProgressOB is entity 10. Its lastPropertyId of 20 is encryption.
        progressOBBuilder.id(10, 1890873512951105232L).lastPropertyId(20, 3475887678624111249L);
        progressOBBuilder.property("longId", 6).id(1, 2008418849650779781L).flags(5);
        // The String id uses index id 10.
        progressOBBuilder.property("id", 9).id(2, 4848297774398240243L).flags(2048).indexId(10, 2129847790733994409L);
        progressOBBuilder.property("dateCreated", 6).id(3, 2371689621839073081L).flags(4);
        progressOBBuilder.property("dateLastChanged", 6).id(4, 5959709581310129988L).flags(4);
        progressOBBuilder.property("needCheckSync", 1).id(5, 6882299774526667974L).flags(4);
        progressOBBuilder.property("title", 9).id(6, 2356936875670796509L);
        progressOBBuilder.property("encryption", 1).id(20, 3475887678624111249L).flags(4);
        progressOBBuilder.property("containers", 9).id(7, 4508174128260931398L);
        progressOBBuilder.property("favorite", 1).id(8, 2704344696125942750L).flags(4);
        progressOBBuilder.property("swatches", 9).id(9, 8807628473451597288L);
        progressOBBuilder.property("description", 9).id(10, 5321417544318736080L);
        progressOBBuilder.property("isEnd", 1).id(11, 875422648971670094L).flags(4);
        // dateStarted is a non-null Long, whereas dateEnded on the next line is nullable (flag 2),
        // so an unfinished progress can leave it empty.
        progressOBBuilder.property("dateStarted", 6).id(12, 5262353071885712395L).flags(4);
        progressOBBuilder.property("dateEnded", 6).id(13, 7597843840690163008L).flags(2);
        progressOBBuilder.property("tags", 9).id(14, 7160562964501036961L);
        progressOBBuilder.property("categories", 9).id(15, 1547045357837407546L);
        progressOBBuilder.property("people", 9).id(16, 6094873122402011055L);
        progressOBBuilder.property("photos", 9).id(17, 1584495432560580326L);
        // order is a non-null Double and archived is a non-null Bool, the same pair ActivityOB
        // declares.
        progressOBBuilder.property("order", 8).id(18, 9009933466806630426L).flags(4);
        progressOBBuilder.property("archived", 1).id(19, 5076580921228140801L).flags(4);
        progressOBBuilder.entityDone();

        // EntryOB
        ModelBuilder.EntityBuilder entryOBBuilder = modelBuilder.entity("EntryOB");
        // EntryOB is entity 11. Its lastPropertyId of 30 is encryption. Ids 22, 23 and 27 are not
        // declared.
        entryOBBuilder.id(11, 4524799381296914971L).lastPropertyId(30, 2110436172032132639L);
        entryOBBuilder.property("longId", 6).id(1, 1245836646463344334L).flags(5);
        // The String id uses index id 11.
        entryOBBuilder.property("id", 9).id(2, 2093349308827564012L).flags(2048).indexId(11, 3755918233781852454L);
        entryOBBuilder.property("dateCreated", 6).id(3, 8761706138093165234L).flags(4);
        entryOBBuilder.property("dateLastChanged", 6).id(4, 7388152972820935629L).flags(4);
        entryOBBuilder.property("needCheckSync", 1).id(5, 8222430286725608112L).flags(4);
        entryOBBuilder.property("title", 9).id(6, 8618457468924623418L);
        entryOBBuilder.property("encryption", 1).id(30, 2110436172032132639L).flags(4);
        entryOBBuilder.property("containers", 9).id(7, 166332672967883761L);
        entryOBBuilder.property("type", 5).id(8, 9046142123680231496L).flags(4);
        entryOBBuilder.property("text", 9).id(9, 5053449875696871533L);
        // latitude and longitude are non-null Doubles, as in PlaceOB.
        entryOBBuilder.property("latitude", 8).id(10, 8722305501263181208L).flags(4);
        entryOBBuilder.property("longitude", 8).id(11, 1482018844904978001L).flags(4);
        entryOBBuilder.property("swatches", 9).id(12, 2827796507613703914L);
        entryOBBuilder.property("progresses", 9).id(13, 8876640683773847047L);
        entryOBBuilder.property("places", 9).id(14, 9039320071332473043L);
        entryOBBuilder.property("tags", 9).id(15, 4941708415045771454L);
        entryOBBuilder.property("categories", 9).id(16, 8866095256952179927L);
        entryOBBuilder.property("people", 9).id(17, 5431557902929993058L);
        entryOBBuilder.property("todoSections", 9).id(18, 6612457011503100303L);
        // habitRecords (28) and feels (29) are declared among links with lower ids, which again
        // shows that declaration order and id order are independent.
        entryOBBuilder.property("habitRecords", 9).id(28, 7600258171972550262L);
        entryOBBuilder.property("photos", 9).id(19, 427832725406840225L);
        entryOBBuilder.property("activities", 9).id(20, 34393909795241033L);
        entryOBBuilder.property("templates", 9).id(21, 5588492358155312567L);
        entryOBBuilder.property("feels", 9).id(29, 6005899555911629373L);
        entryOBBuilder.property("notes", 9).id(24, 2778949444674085505L);
        // mood is a nullable Int, and comments after it is a nullable String.
        entryOBBuilder.property("mood", 5).id(26, 1318184351854973969L).flags(2);
        entryOBBuilder.property("comments", 9).id(25, 3742993473812897528L);
        entryOBBuilder.entityDone();

        // ReminderOB
        ModelBuilder.EntityBuilder reminderOBBuilder = modelBuilder.entity("ReminderOB");
        // ReminderOB is entity 12. Its lastPropertyId of 22 is encryption. Ids 15 and 16 are not
        // declared.
        reminderOBBuilder.id(12, 8501636940288463586L).lastPropertyId(22, 8761182179036048426L);
        reminderOBBuilder.property("longId", 6).id(1, 350668648444353871L).flags(5);
        // The String id uses index id 12.
        reminderOBBuilder.property("id", 9).id(2, 7776596225172938610L).flags(2048).indexId(12, 2812106025698787796L);
        reminderOBBuilder.property("dateCreated", 6).id(3, 1840169381772495853L).flags(4);
        reminderOBBuilder.property("dateLastChanged", 6).id(4, 5224317770591500325L).flags(4);
        reminderOBBuilder.property("needCheckSync", 1).id(5, 7428373205713459506L).flags(4);
        reminderOBBuilder.property("title", 9).id(6, 4508306999200603026L);
        reminderOBBuilder.property("encryption", 1).id(22, 8761182179036048426L).flags(4);
        reminderOBBuilder.property("containers", 9).id(7, 4665041683464754619L);
        // done is a non-null Bool with id 17, declared ahead of type, which has id 8.
        reminderOBBuilder.property("done", 1).id(17, 4940758814682927676L).flags(4);
        reminderOBBuilder.property("type", 5).id(8, 17493611293592374L).flags(4);
        reminderOBBuilder.property("reminderTime", 6).id(9, 2232712269882760589L).flags(4);
        // targetTime is a nullable Long (flag 2), while reminderTime before it is always stored.
        reminderOBBuilder.property("targetTime", 6).id(21, 5351446068243403937L).flags(2);
        reminderOBBuilder.property("text", 9).id(10, 3896633140732675181L);
        reminderOBBuilder.property("scheduledDevices", 9).id(11, 4875212520046006339L);
        reminderOBBuilder.property("userAction", 5).id(12, 4921485152384575296L).flags(4);
        reminderOBBuilder.property("userActionTakenTime", 6).id(13, 5902829130455536189L).flags(4);
        // itemToOpen is hash-indexed under index id 29.
        reminderOBBuilder.property("itemToOpen", 9).id(14, 1467107589248311154L).flags(2048).indexId(29, 4653493068274405487L);
        reminderOBBuilder.property("byUser", 1).id(18, 5557067292351743445L).flags(4);
        // slotIndex is a nullable Int, and slotDate after it is a nullable String.
        reminderOBBuilder.property("slotIndex", 5).id(19, 7580070047328293566L).flags(2);
        reminderOBBuilder.property("slotDate", 9).id(20, 6552460402182102594L);
        reminderOBBuilder.entityDone();

        // UserInfoOB
        ModelBuilder.EntityBuilder userInfoOBBuilder = modelBuilder.entity("UserInfoOB");
        // UserInfoOB is entity 13 and does not use the shared leading block: no String id, no
        // index, and no encryption flag of that name. Its lastPropertyId of 16 is
        // encryptionEnabled. Id 12 is not declared.
        userInfoOBBuilder.id(13, 3336652789430829678L).lastPropertyId(16, 4138421854611611995L);
        // longId is still the primary key (flags 5), as in every other entity.
        userInfoOBBuilder.property("longId", 6).id(1, 7538744842019898240L).flags(5);
        // uid is a plain nullable String with no index.
        userInfoOBBuilder.property("uid", 9).id(2, 4169474204584070111L);
        userInfoOBBuilder.property("displayName", 9).id(3, 3640796711204205700L);
        userInfoOBBuilder.property("email", 9).id(4, 4043453311249378544L);
        // dateJoined is a non-null Long. removeAdsChallengeCompletedTime and
        // subscriptionExpiredDate are declared the same way.
        userInfoOBBuilder.property("dateJoined", 6).id(5, 4991356081311774928L).flags(4);
        userInfoOBBuilder.property("photoUri", 9).id(6, 4583280602339791227L);
        userInfoOBBuilder.property("appPassword", 9).id(7, 1349705645931468354L);
        userInfoOBBuilder.property("removeAdsChallengeCompletedTime", 6).id(8, 6250579550539058390L).flags(4);
        userInfoOBBuilder.property("favoriteColors", 9).id(9, 5873389500413370347L);
        userInfoOBBuilder.property("devices", 9).id(10, 487248646349909183L);
        userInfoOBBuilder.property("subscriptionExpiredDate", 6).id(11, 3943251345723757152L).flags(4);
        // passphraseEncryptedKey (14) and passphraseEncryptedUid (15) are declared before
        // encryptedUid (13). All three are nullable Strings.
        userInfoOBBuilder.property("passphraseEncryptedKey", 9).id(14, 5254620498014098118L);
        userInfoOBBuilder.property("passphraseEncryptedUid", 9).id(15, 6473647179400873866L);
        userInfoOBBuilder.property("encryptedUid", 9).id(13, 1886916195054234328L);
        // encryptionEnabled is a non-null Bool and holds the entity's highest id, which is the
        // pair lastPropertyId names.
        userInfoOBBuilder.property("encryptionEnabled", 1).id(16, 4138421854611611995L).flags(4);
        userInfoOBBuilder.entityDone();

        // Device
        ModelBuilder.EntityBuilder deviceBuilder = modelBuilder.entity("Device");
        // Device is entity 14. Its lastPropertyId of 8 is scheduleToSyncAll. Ids 5 and 7 are not
        // declared.
        deviceBuilder.id(14, 824055285297547668L).lastPropertyId(8, 1060836240459174057L);
        deviceBuilder.property("longId", 6).id(1, 6336537214319636294L).flags(5);
        // Device's String id has no flags and no index, unlike the hash-indexed id of most other
        // entities.
        deviceBuilder.property("id", 9).id(2, 4994198909707200030L);
        // dateLastSync and dateLastSyncAll are non-null Longs.
        deviceBuilder.property("dateLastSync", 6).id(3, 2080034287135275547L).flags(4);
        deviceBuilder.property("dateLastSyncAll", 6).id(4, 446263359627515098L).flags(4);
        // objectBoxSchema is a non-null Int, and scheduleToSyncAll after it is a non-null Bool.
        deviceBuilder.property("objectBoxSchema", 5).id(6, 2372692033417255318L).flags(4);
        deviceBuilder.property("scheduleToSyncAll", 1).id(8, 1060836240459174057L).flags(4);
        deviceBuilder.entityDone();

        // build() turns the finished model into the byte array that builder() passes to
        // BoxStoreBuilder. Every entity must already be closed with entityDone() by this point.
        return modelBuilder.build();
    }
}
