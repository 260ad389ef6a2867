/*
 * Builds the on-disk schema of an ObjectBox store for 44 entity types and returns a
 * BoxStoreBuilder already loaded with it. builder() makes the BoxStoreBuilder from the bytes that
 * getModel() produces, then registers the matching EntityInfo singleton for each entity, so the
 * binary model and the Java-side accessors cover the same set of types. getModel() first sets
 * model-wide high-water marks for entity, index and relation ids, then calls one buildEntity
 * method per type. Each such method opens an entity on the shared ModelBuilder, declares its
 * properties with id/uid pairs, type codes, flags and indexes, and closes it with entityDone().
 * The store matches existing data by these ids and uids, not by names, so they must stay stable.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static members and keeps no state between calls, so each builder() call serializes
 * the whole model again and returns a new builder.
 */
public class MyObjectBox {
    /**
     * Returns a new, unconfigured builder on every call; the caller applies any further settings
     * and builds the store from it. Nothing is cached, so calling it twice costs two full model
     * serializations.
     */
    public static BoxStoreBuilder builder() {
        // getModel() has to run first because the BoxStoreBuilder constructor takes the finished
        // model bytes; the EntityInfo registrations that follow attach to the builder this line
        // creates.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registration follows the same alphabetical order as the buildEntity calls in getModel(),
        // and each of the 44 names here has a matching entity there. Adding an entity means adding
        // both a line here and a buildEntity method plus its call; otherwise the Java-side
        // registration and the model bytes would describe different sets of types.
        builder.entity(ActivityOB_.__INSTANCE);
        builder.entity(AidingOB_.__INSTANCE);
        builder.entity(AssetOB_.__INSTANCE);
        builder.entity(CalendarPinOB_.__INSTANCE);
        builder.entity(CategoryOB_.__INSTANCE);
        builder.entity(CommentOB_.__INSTANCE);
        builder.entity(DateSchedulerOB_.__INSTANCE);
        builder.entity(DayBlockInfoOB_.__INSTANCE);
        builder.entity(DayThemeInfoOB_.__INSTANCE);
        builder.entity(DeviceOB_.__INSTANCE);
        builder.entity(EntityIndexOB_.__INSTANCE);
        builder.entity(EntryOB_.__INSTANCE);
        builder.entity(FeelOB_.__INSTANCE);
        builder.entity(FolderOB_.__INSTANCE);
        builder.entity(GoalOB_.__INSTANCE);
        builder.entity(HabitOB_.__INSTANCE);
        builder.entity(HabitRecordOB_.__INSTANCE);
        builder.entity(InboxItemOB_.__INSTANCE);
        builder.entity(IntegrationOB_.__INSTANCE);
        builder.entity(LocalNotificationOB_.__INSTANCE);
        builder.entity(NoteItemOB_.__INSTANCE);
        builder.entity(NoteOB_.__INSTANCE);
        builder.entity(PersonOB_.__INSTANCE);
        builder.entity(PhotoOB_.__INSTANCE);
        builder.entity(PlaceOB_.__INSTANCE);
        builder.entity(ProgressOB_.__INSTANCE);
        builder.entity(RelationshipOB_.__INSTANCE);
        builder.entity(ReminderOB_.__INSTANCE);
        builder.entity(RemoveAdsChallengeOB_.__INSTANCE);
        builder.entity(ScheduledDateItemOB_.__INSTANCE);
        builder.entity(SnapshotOB_.__INSTANCE);
        builder.entity(StickerOB_.__INSTANCE);
        builder.entity(TagOB_.__INSTANCE);
        builder.entity(TaskInfoOB_.__INSTANCE);
        builder.entity(TaskInstanceOB_.__INSTANCE);
        builder.entity(TaskOB_.__INSTANCE);
        builder.entity(TemplateOB_.__INSTANCE);
        builder.entity(TodoOB_.__INSTANCE);
        builder.entity(TodoSectionOB_.__INSTANCE);
        builder.entity(TrackerOB_.__INSTANCE);
        builder.entity(TrackingRecordOB_.__INSTANCE);
        builder.entity(TrashItemOB_.__INSTANCE);
        builder.entity(UserInfoOB_.__INSTANCE);
        // VideoOB_ is the last of the 44 registrations; after it the builder holds the model bytes
        // and every EntityInfo, and it is returned unchanged.
        builder.entity(VideoOB_.__INSTANCE);
        return builder;
    }

    /**
     * Produces the serialized schema that BoxStoreBuilder reads. Every buildEntity method writes
     * into the single ModelBuilder created here, one entity at a time: each opens its entity with
     * modelBuilder.entity(name) and closes it with entityDone() before the next method opens
     * another. The calls therefore run strictly in sequence, and build() is called only after the
     * last one.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // In each lastXxxId call the first argument is the highest id given out so far and the
        // second is the uid paired with it. Entity id 56 with this uid is exactly the pair
        // IntegrationOB declares, so IntegrationOB holds the highest entity id. Ids below 56 that
        // no entity here uses, such as 14 through 21, 26, 38, 39 and 41, still count as taken. A
        // new entity needs an id above 56, and this pair then has to move to it.
        modelBuilder.lastEntityId(56, 7470450968231674287L);
        // Index ids form one numbering shared by all entities rather than one per entity. The
        // indexId values below run up to 378, and 378 with this uid is the index on SnapshotOB's
        // previousSnapshotId, the highest index id in the model.
        modelBuilder.lastIndexId(378, 6725812647875244000L);
        // No entity in this file declares a standalone relation, so this mark only records that
        // relation ids up to 22 are taken. References between entities here are modelled as String
        // properties, such as parent or taskInfo, rather than as ObjectBox relations.
        modelBuilder.lastRelationId(22, 4296104083986555960L);
        // Calls run in alphabetical order of entity name, matching builder(). Changing the order
        // would not renumber anything, because each method sets its entity and property ids
        // explicitly.
        buildEntityActivityOB(modelBuilder);
        buildEntityAidingOB(modelBuilder);
        buildEntityAssetOB(modelBuilder);
        buildEntityCalendarPinOB(modelBuilder);
        buildEntityCategoryOB(modelBuilder);
        buildEntityCommentOB(modelBuilder);
        buildEntityDateSchedulerOB(modelBuilder);
        buildEntityDayBlockInfoOB(modelBuilder);
        buildEntityDayThemeInfoOB(modelBuilder);
        buildEntityDeviceOB(modelBuilder);
        buildEntityEntityIndexOB(modelBuilder);
        buildEntityEntryOB(modelBuilder);
        buildEntityFeelOB(modelBuilder);
        buildEntityFolderOB(modelBuilder);
        buildEntityGoalOB(modelBuilder);
        buildEntityHabitOB(modelBuilder);
        buildEntityHabitRecordOB(modelBuilder);
        buildEntityInboxItemOB(modelBuilder);
        buildEntityIntegrationOB(modelBuilder);
        buildEntityLocalNotificationOB(modelBuilder);
        buildEntityNoteItemOB(modelBuilder);
        buildEntityNoteOB(modelBuilder);
        buildEntityPersonOB(modelBuilder);
        buildEntityPhotoOB(modelBuilder);
        buildEntityPlaceOB(modelBuilder);
        buildEntityProgressOB(modelBuilder);
        buildEntityRelationshipOB(modelBuilder);
        buildEntityReminderOB(modelBuilder);
        buildEntityRemoveAdsChallengeOB(modelBuilder);
        buildEntityScheduledDateItemOB(modelBuilder);
        buildEntitySnapshotOB(modelBuilder);
        buildEntityStickerOB(modelBuilder);
        buildEntityTagOB(modelBuilder);
        buildEntityTaskInfoOB(modelBuilder);
        buildEntityTaskInstanceOB(modelBuilder);
        buildEntityTaskOB(modelBuilder);
        buildEntityTemplateOB(modelBuilder);
        buildEntityTodoOB(modelBuilder);
        buildEntityTodoSectionOB(modelBuilder);
        buildEntityTrackerOB(modelBuilder);
        buildEntityTrackingRecordOB(modelBuilder);
        buildEntityTrashItemOB(modelBuilder);
        buildEntityUserInfoOB(modelBuilder);
        // VideoOB is the final entity; once its method returns, no entity is left open.
        buildEntityVideoOB(modelBuilder);
        // Serializes everything added to the ModelBuilder into the byte array the store reads. An
        // entity that was opened but never closed with entityDone() would not be included.
        return modelBuilder.build();
    }

    /**
     * Declares ActivityOB, entity id 4. Its first eleven properties form the header that 41 of the
     * 44 entities repeat with the same names and types: a Long longId with flag 1, the ObjectBox
     * id flag; a String id with hash index 2048; creation and change times as Long, each with a
     * NoTz copy; then needCheckSync, schema_, encryption, containers and title. Type codes
     * throughout are ObjectBox PropertyType values: 1 Bool, 5 Int, 6 Long, 8 Double, 9 String.
     */
    private static void buildEntityActivityOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ActivityOB");
        // lastPropertyId(29, ...) repeats the id/uid pair of viewConfigs, the highest property id
        // here. Ids 16, 18 and 23 are not declared below yet sit under that mark, so they stay
        // reserved. A new property here needs id 30, and this call must then carry its pair.
        entityBuilder.id(4, 6449546472021986229L).lastPropertyId(29, 139392995623278062L);
        // Flag 1 makes longId the entity's ObjectBox id, the store's numeric object key. The
        // String id on the next line is a separate value that only has an index.
        entityBuilder.property("longId", 6).id(1, 4545423434468455440L).flags(1);
        // Flag 2048 is ObjectBox's INDEX_HASH: the index keeps a hash of the string instead of the
        // string itself. That keeps the index small and serves equality lookups by id, but it
        // cannot serve ordering or prefix queries. No unique flag is set, so two objects with the
        // same id string can both be stored.
        entityBuilder.property("id", 9).id(2, 5258915258342611971L).flags(2048).indexId(4, 1464337382081423606L);
        entityBuilder.property("dateCreated", 6).id(3, 4796342160980430056L);
        // Flags 10 are 2 plus 8, NOT_NULL plus INDEXED, so the model never lets this timestamp be
        // null and gives it a value index for range queries. The plain dateCreated above has
        // neither flag. Sorting or filtering by creation time through an index therefore has to
        // use the NoTz copy.
        entityBuilder.property("dateCreatedNoTz", 6).id(14, 7278884575987310135L).flags(10).indexId(66, 7585826055350672728L);
        entityBuilder.property("dateLastChanged", 6).id(4, 8662813653354477183L);
        // Index ids come from the model-wide sequence and do not rise with property ids. This
        // index is 189, while dateCreatedNoTz above uses 66.
        entityBuilder.property("dateLastChangedNoTz", 6).id(15, 4581130173489045554L).flags(10)
                .indexId(189, 2187052858640494200L);
        entityBuilder.property("needCheckSync", 1).id(5, 2110684100873790977L);
        // schema_ is an Int flagged NOT_NULL (2) without an index. It can be read per object, but
        // a query that filters on it scans the box.
        entityBuilder.property("schema_", 5).id(17, 6128603296930422230L).flags(2);
        entityBuilder.property("encryption", 1).id(13, 7923863474275318099L);
        // containers and the plural Strings further down (progresses, tags, categories, people,
        // places, activities, attachments) have no index. Matching on them scans the box, unlike
        // the single-reference Strings in other entities that carry a 2048 hash index.
        entityBuilder.property("containers", 9).id(7, 1432767346537979920L);
        entityBuilder.property("title", 9).id(6, 555426580524853271L);
        entityBuilder.property("favorite", 1).id(8, 1883678220250657157L);
        entityBuilder.property("autoAddExclusions", 9).id(28, 2190693015190854014L);
        entityBuilder.property("viewConfigs", 9).id(29, 139392995623278062L);
        entityBuilder.property("swatches", 9).id(9, 527558686844218957L);
        entityBuilder.property("photos", 9).id(10, 9222859041666412777L);
        entityBuilder.property("description", 9).id(26, 733245375828254877L);
        // order is type 8, a Double, with no flags. It may be null, and results sorted by it are
        // not served from an index.
        entityBuilder.property("order", 8).id(11, 1501402665718443468L);
        entityBuilder.property("archived", 1).id(12, 4019000150761163570L);
        // Unlike many later entities, ActivityOB has no otherOrganizers property, although it
        // shares the rest of this group of plural Strings.
        entityBuilder.property("progresses", 9).id(19, 5599840718725872861L);
        entityBuilder.property("tags", 9).id(20, 1329337616805122548L);
        entityBuilder.property("categories", 9).id(21, 4447283971253664626L);
        entityBuilder.property("people", 9).id(22, 5876053967357301265L);
        entityBuilder.property("places", 9).id(24, 8059793457333145934L);
        entityBuilder.property("activities", 9).id(25, 8642146550084761105L);
        entityBuilder.property("attachments", 9).id(27, 531428547340812714L);
        entityBuilder.entityDone();
    }

    /**
     * Declares AidingOB, entity id 33: the header, an info String, and four info_ properties
     * beside it. info_type is indexed but nullable, info_item and info_itemModel have hash
     * indexes, and info_time is a non-null indexed Long. Queries can therefore filter on any of
     * these four without touching the unindexed info string.
     */
    private static void buildEntityAidingOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AidingOB");
        // The mark of 18 is the pair of info_time. Ids 13 and 15 fall under it but are not
        // declared, so they stay reserved.
        entityBuilder.id(33, 6992905766953442996L).lastPropertyId(18, 5672268201404053716L);
        entityBuilder.property("longId", 6).id(1, 6951161951598843448L).flags(1);
        entityBuilder.property("id", 9).id(2, 6425593779336294303L).flags(2048).indexId(89, 1284214290207456511L);
        entityBuilder.property("dateCreated", 6).id(3, 8486031597221871593L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 5727232211492217036L).flags(10).indexId(90, 195034638000791678L);
        entityBuilder.property("dateLastChanged", 6).id(5, 2311683726112538909L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 4292111257096986342L).flags(10)
                .indexId(91, 818781468330542651L);
        entityBuilder.property("needCheckSync", 1).id(8, 4199897330981406414L);
        entityBuilder.property("schema_", 5).id(14, 595357291185248472L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 8789181091411984666L);
        entityBuilder.property("containers", 9).id(10, 7256764888037030808L);
        entityBuilder.property("title", 9).id(7, 823757439099649343L);
        entityBuilder.property("info", 9).id(11, 3001857690361395087L);
        // Flag 8 without 2 gives info_type a value index while still allowing null, unlike the
        // flags-10 properties, which are both indexed and non-null.
        entityBuilder.property("info_type", 5).id(12, 4718449936846056271L).flags(8).indexId(92, 8951074432022507402L);
        // info_item and info_itemModel both use hash indexes, so each supports exact-value lookups
        // on its own. A lookup on both values uses at most one index and checks the other per
        // candidate.
        entityBuilder.property("info_item", 9).id(16, 8226150955369073171L).flags(2048).indexId(154, 8053745818966106683L);
        entityBuilder.property("info_itemModel", 9).id(17, 4265405371328363870L).flags(2048)
                .indexId(155, 4401041496680262474L);
        entityBuilder.property("info_time", 6).id(18, 5672268201404053716L).flags(10).indexId(156, 9140383824695589317L);
        entityBuilder.entityDone();
    }

    /**
     * Declares AssetOB, entity id 34. Property ids 1 through 19 are all in use, so lastPropertyId
     * matches remoteStorageId and nothing is reserved. assetMetadata and syncState are unindexed
     * Strings, each paired with an indexed non-null Int (assetMetadata_type, syncState_intValue)
     * that queries can filter on instead of the string. container and remoteStorageId carry hash
     * indexes for exact-match lookups.
     */
    private static void buildEntityAssetOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AssetOB");
        entityBuilder.id(34, 6674019558354361579L).lastPropertyId(19, 4156117558230988396L);
        entityBuilder.property("longId", 6).id(1, 6787498585975784181L).flags(1);
        entityBuilder.property("id", 9).id(2, 5084556263296894701L).flags(2048).indexId(117, 6646351059870480828L);
        entityBuilder.property("dateCreated", 6).id(3, 9144002911388365885L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 1850683868994924159L).flags(10).indexId(118, 3656657059792097354L);
        entityBuilder.property("dateLastChanged", 6).id(5, 7910390794846015748L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 8778938143310003602L).flags(10)
                .indexId(161, 4456311934036210463L);
        entityBuilder.property("needCheckSync", 1).id(7, 2309099600334451406L);
        entityBuilder.property("schema_", 5).id(8, 1564272433205711483L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 2251536521237957975L);
        entityBuilder.property("containers", 9).id(10, 332576239720666484L);
        entityBuilder.property("title", 9).id(11, 7732188712558439106L);
        entityBuilder.property("driveId", 9).id(12, 6102309859074911532L);
        entityBuilder.property("assetMetadata", 9).id(13, 7438193347110503783L);
        // Property ids need not follow declaration order: assetMetadata_type has id 18 although it
        // is declared before ids 14 through 17. The store identifies properties by id and uid.
        entityBuilder.property("assetMetadata_type", 5).id(18, 8839520110908434378L).flags(10)
                .indexId(162, 7131836022742315387L);
        entityBuilder.property("syncState", 9).id(14, 2977401415093478539L);
        // syncState_intValue is the indexed, non-null counterpart of syncState. Only this Int form
        // can back an indexed query on sync state.
        entityBuilder.property("syncState_intValue", 5).id(17, 3961473643506600598L).flags(10)
                .indexId(163, 4756872960545714610L);
        // onDeleting has no index, so finding all assets where it is set means scanning AssetOB.
        entityBuilder.property("onDeleting", 1).id(15, 8107810810802933417L);
        entityBuilder.property("container", 9).id(16, 7799686898577253667L).flags(2048).indexId(119, 2632909876796772962L);
        entityBuilder.property("remoteStorageId", 9).id(19, 4156117558230988396L).flags(2048)
                .indexId(356, 2866066332765867129L);
        entityBuilder.entityDone();
    }

    /**
     * Declares CalendarPinOB, entity id 40. Besides the header it has an indexed nullable Long
     * date, a non-null indexed Int type, a hash-indexed item String, and dayStructure with two
     * unindexed companions, dayStructure_themes and dayStructure_blocks. Ids 12 and 15 through 19
     * lie under the mark of 23 but are not used, so they remain reserved.
     */
    private static void buildEntityCalendarPinOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CalendarPinOB");
        entityBuilder.id(40, 1525762667977178911L).lastPropertyId(23, 8038236625496412922L);
        entityBuilder.property("longId", 6).id(1, 7900581840339956148L).flags(1);
        entityBuilder.property("id", 9).id(2, 7256808170573339000L).flags(2048).indexId(137, 5532675987226834840L);
        entityBuilder.property("dateCreated", 6).id(3, 6104693558606307863L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 424546171645094226L).flags(10).indexId(138, 5138348384110592149L);
        entityBuilder.property("dateLastChanged", 6).id(5, 2916237569217846324L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 1014589196793070060L).flags(10)
                .indexId(171, 8554660805287935843L);
        entityBuilder.property("needCheckSync", 1).id(7, 7364209848740682740L);
        entityBuilder.property("schema_", 5).id(8, 6192095111547105780L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 5567455818015831448L);
        entityBuilder.property("containers", 9).id(10, 6926738559128120091L);
        entityBuilder.property("title", 9).id(11, 8607667332579516975L);
        // date uses flag 8 only, so it is indexed yet may be null. Compare the non-null flags 10
        // on type just below: a range query on date leaves out pins whose date is null.
        entityBuilder.property("date", 6).id(14, 4719940712284573213L).flags(8).indexId(172, 5182275058134897043L);
        entityBuilder.property("type", 5).id(20, 2806257716272990890L).flags(10).indexId(242, 415279053910141112L);
        entityBuilder.property("item", 9).id(13, 288561006777542804L).flags(2048).indexId(140, 5646774955688329406L);
        // dayStructure and its two companions are separate unindexed Strings with their own ids,
        // 21 to 23. Nothing in the model ties their contents together.
        entityBuilder.property("dayStructure", 9).id(21, 3369812554752090664L);
        entityBuilder.property("dayStructure_themes", 9).id(22, 9005693339187505913L);
        entityBuilder.property("dayStructure_blocks", 9).id(23, 8038236625496412922L);
        entityBuilder.entityDone();
    }

    /**
     * Declares CategoryOB, entity id 9: the header followed by favorite, autoAddExclusions,
     * viewConfigs, swatches, order, archived and attachments. None of these extra properties is
     * indexed, so listing categories by favorite or archived scans the box. order and archived
     * carry flag 2 here, while ActivityOB declares them with no flags, so the same name does not
     * imply the same nullability across entities.
     */
    private static void buildEntityCategoryOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CategoryOB");
        // The mark of 20 is viewConfigs. Ids 12 and 14 are not declared below it.
        entityBuilder.id(9, 5063476198989098024L).lastPropertyId(20, 8148334271047259035L);
        entityBuilder.property("longId", 6).id(1, 8909644178255738042L).flags(1);
        entityBuilder.property("id", 9).id(2, 960762751324087935L).flags(2048).indexId(9, 3920453568782775304L);
        entityBuilder.property("dateCreated", 6).id(3, 5137095389139053198L);
        entityBuilder.property("dateCreatedNoTz", 6).id(10, 5911549523396890829L).flags(10).indexId(73, 5187520451793480401L);
        entityBuilder.property("dateLastChanged", 6).id(4, 7228092816604157414L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(11, 4669301177211615760L).flags(10)
                .indexId(183, 1227854758665362651L);
        entityBuilder.property("needCheckSync", 1).id(5, 1403188917338519444L);
        entityBuilder.property("schema_", 5).id(13, 8079499332167585325L).flags(2);
        // encryption has id 9 here, while ActivityOB gives it id 13. Header properties share names
        // across entities, but each entity numbers its own properties, so ids must be read per
        // entity and never assumed from another.
        entityBuilder.property("encryption", 1).id(9, 661391508858167491L);
        entityBuilder.property("containers", 9).id(7, 3236847054708440984L);
        entityBuilder.property("title", 9).id(6, 8418353868118410931L);
        entityBuilder.property("favorite", 1).id(8, 8758116877084579308L);
        entityBuilder.property("autoAddExclusions", 9).id(19, 7241342715806307709L);
        entityBuilder.property("viewConfigs", 9).id(20, 8148334271047259035L);
        entityBuilder.property("swatches", 9).id(16, 4985480510590421722L);
        entityBuilder.property("order", 8).id(15, 3039079374446462064L).flags(2);
        entityBuilder.property("archived", 1).id(17, 5499371522704260946L).flags(2);
        entityBuilder.property("attachments", 9).id(18, 6423453442291994421L);
        entityBuilder.entityDone();
    }

    /**
     * Declares CommentOB, entity id 24. After the header come mood, feels and text, then seven
     * String properties, notes through tasks, each with its own hash index. A comment can be found
     * by any one of these values with an equality query. mood is a non-null Int without an index.
     */
    private static void buildEntityCommentOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CommentOB");
        // The mark of 25 equals the pair of tasks, the last property declared. Ids 13, 14, 20 and
        // 23 are under it but not declared.
        entityBuilder.id(24, 2972195675459556853L).lastPropertyId(25, 722613190458406118L);
        entityBuilder.property("longId", 6).id(1, 4652001248412037342L).flags(1);
        entityBuilder.property("id", 9).id(2, 7355056852326847854L).flags(2048).indexId(25, 5134168492163669631L);
        entityBuilder.property("dateCreated", 6).id(3, 8391585146991135888L);
        entityBuilder.property("dateCreatedNoTz", 6).id(18, 1002785664878458427L).flags(10).indexId(72, 8620604864657956265L);
        entityBuilder.property("dateLastChanged", 6).id(4, 6893998178561043374L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(19, 8032541127745441715L).flags(10)
                .indexId(207, 497006026571743226L);
        entityBuilder.property("needCheckSync", 1).id(5, 2475186996107136716L);
        entityBuilder.property("schema_", 5).id(21, 1224844651944912206L).flags(2);
        entityBuilder.property("encryption", 1).id(17, 7811625071428820945L);
        entityBuilder.property("containers", 9).id(8, 5200891602353652479L);
        entityBuilder.property("title", 9).id(6, 1050433375483613588L);
        entityBuilder.property("mood", 5).id(12, 1649119818593985740L).flags(2);
        entityBuilder.property("feels", 9).id(16, 7460612506126168478L);
        entityBuilder.property("text", 9).id(7, 394942959127711734L);
        // Each of these reference Strings takes its own index id from the model-wide numbering
        // (26, 27, 28, 37, 115, 157, 229), so their index ids are not consecutive.
        entityBuilder.property("notes", 9).id(9, 6417582583238647079L).flags(2048).indexId(26, 8120516345849415379L);
        entityBuilder.property("entries", 9).id(10, 1569731887436015888L).flags(2048).indexId(27, 4004976678918513481L);
        entityBuilder.property("todoSections", 9).id(11, 3252436060747098470L).flags(2048).indexId(28, 4755855264125852046L);
        entityBuilder.property("habitRecords", 9).id(15, 6322351907102360076L).flags(2048).indexId(37, 8727890405322215953L);
        entityBuilder.property("taskInstances", 9).id(22, 7396321716994455180L).flags(2048)
                .indexId(115, 8899799432924243130L);
        entityBuilder.property("trackingRecords", 9).id(24, 3155779515178066214L).flags(2048)
                .indexId(157, 7247648649468720101L);
        entityBuilder.property("tasks", 9).id(25, 722613190458406118L).flags(2048).indexId(229, 7789003281289532695L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DateSchedulerOB, entity id 42. Several values are kept in two forms: state and
     * itemInfo are Strings with an indexed Int state_intValue or itemInfo_intValue beside them,
     * and itemSpan has an unindexed non-null itemSpan_intValue. The hash-indexed Strings item,
     * itemInfo_item, task, defaultBlock and parent support exact lookups. type, planningItemType,
     * source and calendarAccessRole are non-null indexed Ints.
     */
    private static void buildEntityDateSchedulerOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DateSchedulerOB");
        // Ids 16, 17 and 21 through 23 lie under the mark of 60 with no property, so 55 properties
        // are declared and a new one needs id 61 or above.
        entityBuilder.id(42, 3692459655686841218L).lastPropertyId(60, 5445609296835115032L);
        entityBuilder.property("longId", 6).id(1, 2162834879484450370L).flags(1);
        entityBuilder.property("id", 9).id(2, 9211611635309298917L).flags(2048).indexId(144, 4954087079323307944L);
        entityBuilder.property("dateCreated", 6).id(3, 124755029001541374L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 4063129617390946397L).flags(10).indexId(145, 866023076171564911L);
        entityBuilder.property("dateLastChanged", 6).id(5, 6699111071791551152L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 59755282750378260L).flags(10)
                .indexId(174, 6759651770265127529L);
        entityBuilder.property("needCheckSync", 1).id(7, 1856122827457679042L);
        entityBuilder.property("schema_", 5).id(8, 2615482775756945346L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 5479304366128740718L);
        entityBuilder.property("containers", 9).id(10, 4949668798123585709L);
        entityBuilder.property("title", 9).id(11, 8248257115972162772L);
        // order is a non-null Double here, unlike ActivityOB's order, which has no flags.
        entityBuilder.property("order", 8).id(26, 8212895193373729489L).flags(2);
        entityBuilder.property("swatches", 9).id(27, 7730325170299772006L);
        entityBuilder.property("progresses", 9).id(28, 2493269344134741381L);
        entityBuilder.property("activities", 9).id(29, 1790322001536661787L);
        entityBuilder.property("tags", 9).id(30, 5392442342452126163L);
        entityBuilder.property("categories", 9).id(31, 2215376124031203015L);
        entityBuilder.property("people", 9).id(32, 4847191561809265189L);
        entityBuilder.property("otherOrganizers", 9).id(54, 5416730100275920654L);
        entityBuilder.property("places", 9).id(33, 4542761818703100311L);
        entityBuilder.property("state", 9).id(12, 6855855660835263318L);
        // state_intValue is non-null and indexed, while state itself is an unindexed String, so
        // only the Int form can be queried through an index.
        entityBuilder.property("state_intValue", 5).id(13, 1427614961253873839L).flags(10).indexId(175, 640765616477742153L);
        entityBuilder.property("item", 9).id(14, 7371009812600367261L).flags(2048).indexId(146, 1478216764655553420L);
        entityBuilder.property("itemInfo", 9).id(58, 5029885328375713355L);
        // itemInfo1 (id 56) and itemInfo (id 58) are distinct properties with their own uids. The
        // suffix is part of the stored name, and nothing in the model links the two.
        entityBuilder.property("itemInfo1", 9).id(56, 3256961694337936760L);
        entityBuilder.property("itemInfo_intValue", 5).id(24, 2494331685591895352L).flags(10)
                .indexId(230, 3295764122963690743L);
        // itemInfo_item is hash-indexed like item above, so a scheduler can be matched on either
        // String by exact value.
        entityBuilder.property("itemInfo_item", 9).id(25, 9074837047145590794L).flags(2048)
                .indexId(232, 4163536038221738819L);
        entityBuilder.property("repeat", 9).id(15, 5687374928941644013L);
        entityBuilder.property("itemSpan", 9).id(59, 7941760265191587066L);
        // repeat1 (id 57) sits beside repeat (id 15) as a separate property. Both are unindexed
        // Strings.
        entityBuilder.property("repeat1", 9).id(57, 1775330204058041969L);
        // itemSpan_intValue is non-null (flag 2) but, unlike state_intValue and itemInfo_intValue,
        // has no index, so filtering on it scans the box.
        entityBuilder.property("itemSpan_intValue", 5).id(60, 5445609296835115032L).flags(2);
        entityBuilder.property("timeOfDay", 9).id(19, 1516402135781021551L);
        // timeOfDay_fromDayStart is a Long with no flags here, so it may be null and is not
        // indexed.
        entityBuilder.property("timeOfDay_fromDayStart", 6).id(20, 21063875048588598L);
        entityBuilder.property("reminderTimes", 9).id(18, 5067750233603278545L);
        // type, planningItemType, source and calendarAccessRole are all non-null indexed Ints,
        // with consecutive index ids 254 through 257.
        entityBuilder.property("type", 5).id(34, 5636101969644039960L).flags(10).indexId(254, 425137459493261228L);
        entityBuilder.property("dayTheme", 9).id(35, 97613357753306480L);
        entityBuilder.property("planningItemType", 5).id(36, 5159351268523990461L).flags(10)
                .indexId(255, 7349731343119166795L);
        entityBuilder.property("source", 5).id(37, 1089848856746052118L).flags(10).indexId(256, 8952729349307004102L);
        entityBuilder.property("baseSession", 9).id(38, 704439939535337308L);
        entityBuilder.property("derivedSessions", 9).id(39, 6401393197872314802L);
        entityBuilder.property("planningItemTitle", 9).id(40, 6063606754821320062L);
        entityBuilder.property("calendarId", 9).id(41, 4751499574538975207L);
        entityBuilder.property("calendarDescription", 9).id(42, 5398166438830088973L);
        entityBuilder.property("calendarAccessRole", 5).id(43, 8261976298305343395L).flags(10)
                .indexId(257, 6508712104000079493L);
        // calendarIsDeleted and calendarIsPrimary are non-null Bools without an index, so
        // selecting schedulers by either flag scans the box.
        entityBuilder.property("calendarIsDeleted", 1).id(44, 53595098278066918L).flags(2);
        entityBuilder.property("calendarIsPrimary", 1).id(45, 3492963067352805894L).flags(2);
        entityBuilder.property("calendarOriginalApiData", 9).id(46, 1925339374237097472L);
        entityBuilder.property("planningItemInfo", 9).id(47, 7369571603912897503L);
        entityBuilder.property("sync", 1).id(48, 6280001436317274319L).flags(2);
        entityBuilder.property("priority", 5).id(49, 3784134721805957518L).flags(2);
        // task, defaultBlock and parent are hash-indexed, so schedulers can be found by exact
        // task, defaultBlock or parent value.
        entityBuilder.property("task", 9).id(50, 5166815671263941092L).flags(2048).indexId(275, 1955260001145052427L);
        entityBuilder.property("defaultBlock", 9).id(51, 8035449438103197635L).flags(2048).indexId(310, 6636722302737553199L);
        entityBuilder.property("parent", 9).id(52, 7816978733131897612L).flags(2048).indexId(311, 8889204092205556076L);
        entityBuilder.property("timeZone", 5).id(53, 3521788999001136596L).flags(2);
        // startingDate is a String here, while HabitOB and NoteItemOB declare a startingDate as a
        // non-null Long.
        entityBuilder.property("startingDate", 9).id(55, 2952686130105131136L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DayBlockInfoOB, entity id 46: the header, the plural String lists progresses
     * through places, and settings such as timerPreferences and defaultTimeRanges. Outside the
     * header no property is indexed. order, archived and isDefault are non-null. Ids 1 through 24
     * are all used, so the mark of 24 equals otherOrganizers.
     */
    private static void buildEntityDayBlockInfoOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DayBlockInfoOB");
        entityBuilder.id(46, 4256287710260084459L).lastPropertyId(24, 4501341812925813691L);
        entityBuilder.property("longId", 6).id(1, 3698619973954257090L).flags(1);
        entityBuilder.property("id", 9).id(2, 1563904275481579181L).flags(2048).indexId(248, 7092655548668053305L);
        entityBuilder.property("dateCreated", 6).id(3, 3683767527897735162L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 1933056124524858768L).flags(10).indexId(249, 4328328331040245853L);
        entityBuilder.property("dateLastChanged", 6).id(5, 8169466255415601107L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 1662484668056164694L).flags(10)
                .indexId(250, 6571840743979573610L);
        entityBuilder.property("needCheckSync", 1).id(7, 1320138961271776007L);
        entityBuilder.property("schema_", 5).id(8, 8200378039439423834L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 5212456114908187464L);
        entityBuilder.property("containers", 9).id(10, 7483431109682872745L);
        entityBuilder.property("title", 9).id(11, 5745207523400713886L);
        entityBuilder.property("swatches", 9).id(12, 8770341160204182101L);
        entityBuilder.property("order", 8).id(13, 3176171982289902097L).flags(2);
        entityBuilder.property("progresses", 9).id(15, 538569800776707288L);
        entityBuilder.property("activities", 9).id(16, 2937889690454529688L);
        entityBuilder.property("tags", 9).id(17, 2322891285233001137L);
        entityBuilder.property("categories", 9).id(18, 711686971865055437L);
        entityBuilder.property("people", 9).id(19, 8218040848104326765L);
        entityBuilder.property("otherOrganizers", 9).id(24, 4501341812925813691L);
        entityBuilder.property("places", 9).id(20, 5304253538105529678L);
        entityBuilder.property("archived", 1).id(23, 5382271961864912742L).flags(2);
        entityBuilder.property("timerPreferences", 9).id(14, 4800487890468029047L);
        // isDefault is a non-null Bool without an index, so finding blocks with it set scans every
        // DayBlockInfoOB.
        entityBuilder.property("isDefault", 1).id(21, 2752827266102452107L).flags(2);
        entityBuilder.property("defaultTimeRanges", 9).id(22, 961007817168226962L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DayThemeInfoOB, entity id 45. All 19 property ids are used, and the mark matches
     * archived. Outside the header only priority has an index (non-null, flags 10). isWorkDay and
     * isDefault are Bools with no flags, so unlike isDefault in DayBlockInfoOB they may be null.
     */
    private static void buildEntityDayThemeInfoOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DayThemeInfoOB");
        entityBuilder.id(45, 4724530761570937677L).lastPropertyId(19, 3108910866154646909L);
        entityBuilder.property("longId", 6).id(1, 1074300383492867100L).flags(1);
        entityBuilder.property("id", 9).id(2, 8566611132512246826L).flags(2048).indexId(244, 4466505295439197441L);
        entityBuilder.property("dateCreated", 6).id(3, 2256795182299617820L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 1533800691258336137L).flags(10).indexId(245, 5945988725236442127L);
        entityBuilder.property("dateLastChanged", 6).id(5, 1283007427326678109L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 2202943177669631593L).flags(10)
                .indexId(246, 8378570042767550481L);
        entityBuilder.property("needCheckSync", 1).id(7, 4770785500314064711L);
        entityBuilder.property("schema_", 5).id(8, 3398746178978852885L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 7548132977513556052L);
        entityBuilder.property("containers", 9).id(10, 818238078432700186L);
        entityBuilder.property("title", 9).id(11, 8562007483747008195L);
        entityBuilder.property("order", 8).id(12, 8781032822946654109L).flags(2);
        entityBuilder.property("swatches", 9).id(17, 1012788605342226424L);
        entityBuilder.property("archived", 1).id(19, 3108910866154646909L).flags(2);
        entityBuilder.property("blocks", 9).id(13, 6100108391764107775L);
        entityBuilder.property("isWorkDay", 1).id(14, 6882958383476733737L);
        entityBuilder.property("isDefault", 1).id(15, 8496539569637164534L);
        // priority is indexed and non-null, so themes can be ordered or filtered by priority
        // through its index.
        entityBuilder.property("priority", 5).id(16, 5499555122265217051L).flags(10).indexId(247, 6205596913144137918L);
        entityBuilder.property("emoji", 9).id(18, 1331925037064729699L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DeviceOB, entity id 30, one of three entities without the shared header: only
     * longId, an unindexed String id, two Long sync times, an Int objectBoxSchema and a Bool
     * scheduleToSyncAll. Because id has no index here, looking a device up by its id string scans
     * the box. No property besides longId carries a flag.
     */
    private static void buildEntityDeviceOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeviceOB");
        // The mark of 6 equals scheduleToSyncAll. Six properties numbered 1 to 6 leave nothing
        // reserved.
        entityBuilder.id(30, 5587056221324140063L).lastPropertyId(6, 7018408412633814454L);
        entityBuilder.property("longId", 6).id(1, 4685649420846135796L).flags(1);
        entityBuilder.property("id", 9).id(2, 4220753242260608782L);
        entityBuilder.property("dateLastSync", 6).id(3, 9032720074796138132L);
        entityBuilder.property("dateLastSyncAll", 6).id(4, 852960386890421258L);
        entityBuilder.property("objectBoxSchema", 5).id(5, 5079598996641780860L);
        entityBuilder.property("scheduleToSyncAll", 1).id(6, 7018408412633814454L);
        entityBuilder.entityDone();
    }

    /**
     * Declares EntityIndexOB, entity id 49, which has more indexed properties outside the header
     * than any other entity here: 18. createdOn, editedOn, dateOnTimeline, dateOnPlanner,
     * dateStarted and dateEnded are non-null indexed Longs. mood, subType, state and priority are
     * non-null indexed Ints. entityId_, entityModel, timelineRecord, parent, block, color and
     * feels are hash-indexed Strings. allText, organizers, stickers and subType2 are left
     * unindexed.
     */
    private static void buildEntityEntityIndexOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EntityIndexOB");
        // The mark of 37 is subType2. Ids 16 and 31 are not declared below it.
        entityBuilder.id(49, 537487599102130146L).lastPropertyId(37, 2927689610874715439L);
        entityBuilder.property("longId", 6).id(1, 27036584058112534L).flags(1);
        entityBuilder.property("id", 9).id(2, 5869381085689553915L).flags(2048).indexId(290, 2420885564546829175L);
        entityBuilder.property("dateCreated", 6).id(3, 2419180436593577522L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 7632372093743736556L).flags(10).indexId(291, 1658208562541925180L);
        entityBuilder.property("dateLastChanged", 6).id(5, 7002828023302533228L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 2689759495298277040L).flags(10)
                .indexId(292, 614363374315728047L);
        entityBuilder.property("needCheckSync", 1).id(7, 1926157072826164300L);
        entityBuilder.property("schema_", 5).id(8, 453082646147312131L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 4698626003156831099L);
        entityBuilder.property("containers", 9).id(10, 5444638413852429429L);
        entityBuilder.property("title", 9).id(11, 4121067879013851374L);
        entityBuilder.property("mood", 5).id(12, 5630838863703368621L).flags(10).indexId(293, 6345554616978974393L);
        entityBuilder.property("feels", 9).id(13, 5248099954954808770L).flags(2048).indexId(294, 4558615747530676731L);
        // archived is a Bool with flags 10 here, so unlike most archived properties in this model
        // it is never null and can be filtered through an index.
        entityBuilder.property("archived", 1).id(14, 7334638694990387704L).flags(10).indexId(295, 2069380647125996166L);
        entityBuilder.property("organizers", 9).id(15, 6964979252212242761L);
        // entityId_ (id 35) and entityModel are hash-indexed Strings. TrashItemOB declares
        // properties with the same two names and flags, so both entities support the same
        // exact-value lookups on them.
        entityBuilder.property("entityId_", 9).id(35, 7609963282641094714L).flags(2048).indexId(309, 7682065028571356495L);
        entityBuilder.property("entityModel", 9).id(17, 1151985240759682349L).flags(2048).indexId(297, 1239493152155874263L);
        // subType is an indexed Int, while subType2 at the end is an unindexed String, so only
        // subType can back an indexed query.
        entityBuilder.property("subType", 5).id(18, 3209347679333717391L).flags(10).indexId(340, 8446762093390605989L);
        entityBuilder.property("state", 5).id(19, 109381768805325292L).flags(10).indexId(341, 1026054285809086941L);
        entityBuilder.property("timelineRecord", 9).id(20, 3763708536524172760L).flags(2048)
                .indexId(298, 8629753593242915724L);
        entityBuilder.property("parent", 9).id(21, 8770479888407107499L).flags(2048).indexId(299, 1338279855731715524L);
        // allText has no index, so any text condition on it reads every EntityIndexOB object.
        entityBuilder.property("allText", 9).id(22, 2808698528158807628L);
        entityBuilder.property("createdOn", 6).id(32, 7530706244387765543L).flags(10).indexId(307, 2172251460353359450L);
        entityBuilder.property("editedOn", 6).id(33, 3843570435987831005L).flags(10).indexId(308, 5122794961617482038L);
        entityBuilder.property("dateOnTimeline", 6).id(23, 9152630091944162490L).flags(10).indexId(300, 4517865706966905786L);
        entityBuilder.property("dateOnPlanner", 6).id(24, 3076193648466826129L).flags(10).indexId(301, 1601986348063683093L);
        entityBuilder.property("dateStarted", 6).id(25, 901805602862987706L).flags(10).indexId(302, 2913054406594448196L);
        entityBuilder.property("dateEnded", 6).id(26, 5301191525128478424L).flags(10).indexId(303, 2099149496223538049L);
        entityBuilder.property("block", 9).id(27, 6535491198694255320L).flags(2048).indexId(304, 2785821232134321773L);
        entityBuilder.property("stickers", 9).id(28, 89183059384994621L);
        entityBuilder.property("color", 9).id(29, 7213718446327263264L).flags(2048).indexId(305, 2195558912648847117L);
        entityBuilder.property("priority", 5).id(30, 3988788821123238136L).flags(10).indexId(342, 4516151099545649856L);
        // order and size are Doubles flagged non-null but not indexed.
        entityBuilder.property("order", 8).id(34, 4494908180984186170L).flags(2);
        entityBuilder.property("size", 8).id(36, 3260931164148742853L).flags(2);
        entityBuilder.property("subType2", 9).id(37, 2927689610874715439L);
        entityBuilder.entityDone();
    }

    private static void buildEntityEntryOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EntryOB");
        entityBuilder.id(11, 4524799381296914971L).lastPropertyId(42, 6736017895639922731L);
        entityBuilder.property("longId", 6).id(1, 1245836646463344334L).flags(1);
        entityBuilder.property("id", 9).id(2, 2093349308827564012L).flags(2048).indexId(11, 3755918233781852454L);
        entityBuilder.property("dateCreated", 6).id(3, 8761706138093165234L);
        entityBuilder.property("dateCreatedNoTz", 6).id(31, 282979394594286351L).flags(10).indexId(59, 5223590394205738823L);
        entityBuilder.property("dateLastChanged", 6).id(4, 7388152972820935629L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(32, 4681102387204418436L).flags(10)
                .indexId(158, 2017717002434929544L);
        entityBuilder.property("needCheckSync", 1).id(5, 8222430286725608112L);
        entityBuilder.property("schema_", 5).id(36, 6392285179775404074L).flags(2);
        entityBuilder.property("encryption", 1).id(30, 2110436172032132639L);
        entityBuilder.property("containers", 9).id(7, 166332672967883761L);
        entityBuilder.property("title", 9).id(6, 8618457468924623418L);
        entityBuilder.property("progresses", 9).id(13, 8876640683773847047L);
        entityBuilder.property("activities", 9).id(20, 34393909795241033L);
        entityBuilder.property("tags", 9).id(15, 4941708415045771454L);
        entityBuilder.property("categories", 9).id(16, 8866095256952179927L);
        entityBuilder.property("people", 9).id(17, 5431557902929993058L);
        entityBuilder.property("otherOrganizers", 9).id(41, 18497118411814201L);
        entityBuilder.property("places", 9).id(14, 9039320071332473043L);
        entityBuilder.property("swatches", 9).id(12, 2827796507613703914L);
        entityBuilder.property("photos", 9).id(19, 427832725406840225L);
        entityBuilder.property("videos", 9).id(38, 7276988198608200396L);
        // mood is a non-null Int with no index here and in CommentOB; EntityIndexOB stores mood
        // indexed.
        entityBuilder.property("mood", 5).id(26, 1318184351854973969L).flags(2);
        entityBuilder.property("feels", 9).id(29, 6005899555911629373L);
        // type uses flag 8 alone, so it is indexed but may be null. A filter on a type value does
        // not match entries whose type is null.
        entityBuilder.property("type", 5).id(8, 9046142123680231496L).flags(8).indexId(159, 7226376679115005676L);
        entityBuilder.property("templates", 9).id(21, 5588492358155312567L).flags(2048).indexId(160, 8885079281593252783L);
        // timelineItem is hash-indexed, so an entry can be found from a timeline item value by
        // exact match.
        entityBuilder.property("timelineItem", 9).id(33, 8420153289571684531L).flags(2048).indexId(81, 8899815245068243690L);
        entityBuilder.property("habitRecords", 9).id(28, 7600258171972550262L);
        entityBuilder.property("notes", 9).id(24, 2778949444674085505L);
        entityBuilder.property("comments", 9).id(25, 3742993473812897528L);
        entityBuilder.property("todoSections", 9).id(18, 6612457011503100303L);
        entityBuilder.property("body", 9).id(34, 2639428258621487682L);
        entityBuilder.property("text", 9).id(9, 5053449875696871533L);
        entityBuilder.property("stickers", 9).id(39, 31534687558877260L);
        entityBuilder.property("attachments", 9).id(40, 405250938155071222L);
        entityBuilder.property("visibility", 9).id(42, 6736017895639922731L);
        entityBuilder.entityDone();
    }

    /**
     * Declares FeelOB, entity id 28: the header plus one non-null Int, neutrality, without an
     * index. Ids 11 and 13 fall under the mark of 14 with no property.
     */
    private static void buildEntityFeelOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FeelOB");
        entityBuilder.id(28, 7732501980778191505L).lastPropertyId(14, 5028614693579488601L);
        entityBuilder.property("longId", 6).id(1, 6502786741684940334L).flags(1);
        entityBuilder.property("id", 9).id(2, 7984791132059338047L).flags(2048).indexId(38, 5395117337691509818L);
        entityBuilder.property("dateCreated", 6).id(3, 2619460624071576392L);
        entityBuilder.property("dateCreatedNoTz", 6).id(9, 3858396210329222086L).flags(10).indexId(169, 677917011995372853L);
        entityBuilder.property("dateLastChanged", 6).id(4, 688318528281852464L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(10, 6055838775900562253L).flags(10)
                .indexId(170, 4532879084889160964L);
        entityBuilder.property("needCheckSync", 1).id(5, 7278886377981959698L);
        entityBuilder.property("schema_", 5).id(12, 5000497406870310171L).flags(2);
        entityBuilder.property("encryption", 1).id(8, 763969420166320454L);
        entityBuilder.property("containers", 9).id(7, 7147307435161735754L);
        entityBuilder.property("title", 9).id(6, 1200968214082215234L);
        entityBuilder.property("neutrality", 5).id(14, 5028614693579488601L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares FolderOB, entity id 53, with ids 1 through 20 all used. parent is a hash-indexed
     * String, so folders can be fetched by exact parent value, and type is a non-null indexed Int.
     * The plural lists are unindexed.
     */
    private static void buildEntityFolderOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FolderOB");
        entityBuilder.id(53, 8834426954673673962L).lastPropertyId(20, 221067939123761889L);
        entityBuilder.property("longId", 6).id(1, 1969892227012049195L).flags(1);
        entityBuilder.property("id", 9).id(2, 758241150941301729L).flags(2048).indexId(333, 8452893985368267595L);
        entityBuilder.property("dateCreated", 6).id(3, 993924487576938964L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 5921265254722242384L).flags(10).indexId(334, 2075552270528259545L);
        entityBuilder.property("dateLastChanged", 6).id(5, 8974735342110213875L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 7722951891815073527L).flags(10)
                .indexId(335, 6660581337352501486L);
        entityBuilder.property("needCheckSync", 1).id(7, 671303097688379101L);
        entityBuilder.property("schema_", 5).id(8, 8195805853588446980L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 2454810159737825395L);
        entityBuilder.property("containers", 9).id(10, 3420354609126928755L);
        entityBuilder.property("title", 9).id(11, 2754604407570548179L);
        entityBuilder.property("progresses", 9).id(12, 1194535461502864093L);
        entityBuilder.property("activities", 9).id(13, 6026195800445819756L);
        entityBuilder.property("tags", 9).id(14, 2300106849109506236L);
        entityBuilder.property("categories", 9).id(15, 9198577814700062728L);
        entityBuilder.property("people", 9).id(16, 2083579209960036558L);
        entityBuilder.property("otherOrganizers", 9).id(19, 634865169624297060L);
        entityBuilder.property("places", 9).id(17, 1650440891073029375L);
        entityBuilder.property("parent", 9).id(18, 8621274283879020064L).flags(2048).indexId(336, 6633002698195017363L);
        entityBuilder.property("type", 5).id(20, 221067939123761889L).flags(10).indexId(346, 3785077339910340985L);
        entityBuilder.entityDone();
    }

    /**
     * Declares GoalOB, entity id 50, with ids 1 through 34 all in use. Goal state is an unindexed
     * String state plus two indexed non-null companions, state_intValue and state_finalizedAt.
     * dateStarted and dueDate are also indexed non-null Longs, and type is an indexed Int.
     * primaryKPIs, otherKPIs, timeOfDay, repeat and the remaining Strings carry no index.
     */
    private static void buildEntityGoalOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GoalOB");
        entityBuilder.id(50, 226762535635368537L).lastPropertyId(34, 6897731117856467681L);
        entityBuilder.property("longId", 6).id(1, 3060016667597922722L).flags(1);
        entityBuilder.property("id", 9).id(2, 6058542329821820116L).flags(2048).indexId(312, 4132169390737979377L);
        entityBuilder.property("dateCreated", 6).id(3, 8294528534268517379L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 8594092230707503031L).flags(10).indexId(313, 8103665174779591221L);
        entityBuilder.property("dateLastChanged", 6).id(5, 6291985510278013935L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 1306959141028030227L).flags(10)
                .indexId(314, 3722286203027419065L);
        entityBuilder.property("needCheckSync", 1).id(7, 3021489412192767114L);
        entityBuilder.property("schema_", 5).id(8, 5159887885672629489L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 3653795722417641834L);
        entityBuilder.property("containers", 9).id(10, 8141163999783888316L);
        entityBuilder.property("title", 9).id(11, 8961257488503086544L);
        entityBuilder.property("progresses", 9).id(12, 1680375443774854041L);
        entityBuilder.property("activities", 9).id(13, 1114710767796438385L);
        entityBuilder.property("tags", 9).id(14, 5041861147249784998L);
        entityBuilder.property("categories", 9).id(15, 6015937606234434096L);
        entityBuilder.property("people", 9).id(16, 2691760951052151376L);
        entityBuilder.property("otherOrganizers", 9).id(32, 752885956901560573L);
        entityBuilder.property("places", 9).id(17, 2946942394124828275L);
        entityBuilder.property("swatches", 9).id(18, 4610463544955645288L);
        entityBuilder.property("order", 8).id(19, 8292204602833984756L).flags(2);
        entityBuilder.property("state", 9).id(20, 4144715778014296011L);
        entityBuilder.property("state_intValue", 5).id(21, 6769658116079431819L).flags(10).indexId(315, 6297824695369788873L);
        // state_finalizedAt has flags 10, so the model never lets it be null; an unset
        // finalization time cannot be expressed as null in this property.
        entityBuilder.property("state_finalizedAt", 6).id(22, 2868178575061750254L).flags(10)
                .indexId(316, 725978576772949518L);
        entityBuilder.property("dateStarted", 6).id(23, 1223777088010824758L).flags(10).indexId(317, 9210356748023007658L);
        entityBuilder.property("comment", 9).id(24, 5140821392132988583L);
        entityBuilder.property("primaryKPIs", 9).id(25, 8576013395465768483L);
        entityBuilder.property("otherKPIs", 9).id(26, 8361429422682354136L);
        // dueDate is non-null and indexed, so goals can be ranged by due date through its index.
        entityBuilder.property("dueDate", 6).id(27, 7934285553158888935L).flags(10).indexId(329, 8508739149613718249L);
        entityBuilder.property("timeOfDay", 9).id(28, 6195109171990089441L);
        entityBuilder.property("repeat", 9).id(29, 3598315855551585304L);
        entityBuilder.property("type", 5).id(30, 6002323117719880548L).flags(10).indexId(347, 1615462767660094693L);
        entityBuilder.property("attachments", 9).id(31, 4500067621482826896L);
        entityBuilder.property("autoAddExclusions", 9).id(33, 4516203308374396216L);
        entityBuilder.property("viewConfigs", 9).id(34, 6897731117856467681L);
        entityBuilder.entityDone();
    }

    /**
     * Declares HabitOB, entity id 25, whose property mark of 72 is second only to
     * ScheduledDateItemOB's 84. Scheduling is spread over scalars such as scheduleType,
     * scheduleWeekDays and the everyNumberOfDays_ and numberOfDaysPerPeriod_ groups. Several dates
     * have both a plain and a NoTz Long. Many later settings are Strings with Json in the name.
     * Outside the header only state, dateEndedNoTz and connectedTracker are indexed.
     */
    private static void buildEntityHabitOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HabitOB");
        // lastPropertyId is 72 with its own uid, but the highest id declared below is 71
        // (subtaskDisplayMode). The store still counts 72 as taken, so a new property needs 73 or
        // above.
        entityBuilder.id(25, 2263640085200746117L).lastPropertyId(72, 2206437875559804889L);
        entityBuilder.property("longId", 6).id(1, 6192850054001523485L).flags(1);
        entityBuilder.property("id", 9).id(2, 5001054188427463096L).flags(2048).indexId(30, 7550562980104716643L);
        entityBuilder.property("dateCreated", 6).id(3, 448549398005663752L);
        entityBuilder.property("dateCreatedNoTz", 6).id(43, 8298281387123780504L).flags(10).indexId(61, 5918235656798483389L);
        entityBuilder.property("dateLastChanged", 6).id(4, 5803136500407411462L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(44, 981092357921928488L).flags(10)
                .indexId(191, 3785050498795310909L);
        entityBuilder.property("needCheckSync", 1).id(5, 1488463716691004473L);
        entityBuilder.property("schema_", 5).id(51, 3422493550330797577L).flags(2);
        entityBuilder.property("encryption", 1).id(38, 4948404254514385069L);
        entityBuilder.property("containers", 9).id(7, 7147058267126803272L);
        entityBuilder.property("title", 9).id(6, 65032157952926062L);
        entityBuilder.property("progresses", 9).id(28, 5171793345888701724L);
        entityBuilder.property("activities", 9).id(33, 8589297360303190987L);
        entityBuilder.property("tags", 9).id(30, 7728522290663190211L);
        entityBuilder.property("categories", 9).id(31, 5228738388078572152L);
        entityBuilder.property("people", 9).id(32, 7253246471798765883L);
        entityBuilder.property("otherOrganizers", 9).id(55, 6547557299255651710L);
        entityBuilder.property("places", 9).id(29, 6035029809619018574L);
        entityBuilder.property("order", 8).id(37, 5880421221337943070L);
        entityBuilder.property("description", 9).id(54, 6533556638194916191L);
        // scheduleType has no flags, so it may be null, while the schedule numbers on the
        // following lines are non-null Ints. scheduleWeekDays is a String.
        entityBuilder.property("scheduleType", 5).id(8, 4018803111104712535L);
        entityBuilder.property("scheduleWeekDays", 9).id(9, 1614186619426931864L);
        entityBuilder.property("everyNumberOfDays_NumberOfDays", 5).id(20, 3720615914733748897L).flags(2);
        entityBuilder.property("numberOfDaysPerPeriod_NumberOfDays", 5).id(21, 8682002044642478095L).flags(2);
        entityBuilder.property("numberOfDaysPerPeriod_PeriodType", 5).id(23, 8258511060388004732L).flags(2);
        entityBuilder.property("numberOfDaysPerPeriod_StartDateOffset", 5).id(35, 6112981595643367208L).flags(2);
        entityBuilder.property("numberOfDaysPerPeriod_Interval", 5).id(36, 6809698848220946195L).flags(2);
        entityBuilder.property("atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays", 5).id(24, 8422779747157560756L)
                .flags(2);
        entityBuilder.property("dateStarted", 6).id(11, 9057807031507569356L);
        // dateStartedNoTz, endPolicyEndDateNoTz, pauseFromNoTz and pauseToNoTz are non-null but,
        // unlike the header's NoTz copies, have no index. Outside the header, dateEndedNoTz is the
        // only NoTz date here with an index.
        entityBuilder.property("dateStartedNoTz", 6).id(45, 2221164354330237079L).flags(2);
        entityBuilder.property("endPolicyType", 5).id(13, 5388684519062630709L);
        entityBuilder.property("endPolicyNumber", 5).id(14, 9090235364088104430L).flags(2);
        entityBuilder.property("endPolicyEndDate", 6).id(15, 6548155151310124721L).flags(2);
        entityBuilder.property("endPolicyEndDateNoTz", 6).id(46, 2631701487892179561L).flags(2);
        entityBuilder.property("slots", 9).id(34, 1256198804237822037L);
        entityBuilder.property("archived", 1).id(18, 4452535418424493631L);
        // state uses flag 8 alone, so it is indexed but may be null. Queries for a given state
        // skip habits whose state is null.
        entityBuilder.property("state", 5).id(19, 452804896362566765L).flags(8).indexId(192, 2258720385656927711L);
        entityBuilder.property("dateEndedNoTz", 6).id(47, 8806261903907432976L).flags(10).indexId(193, 6937224157361806048L);
        entityBuilder.property("dateEnded", 6).id(25, 2600577085442557023L);
        entityBuilder.property("color", 9).id(27, 806394671086662856L);
        entityBuilder.property("pauseFrom", 6).id(39, 3711501265149084249L).flags(2);
        entityBuilder.property("pauseFromNoTz", 6).id(48, 6536894257458454811L).flags(2);
        entityBuilder.property("pauseTo", 6).id(41, 3915213370545777510L).flags(2);
        entityBuilder.property("pauseToNoTz", 6).id(49, 6573134136548148080L).flags(2);
        // connectedTracker is hash-indexed here and in LocalNotificationOB, so both entities can
        // be matched on the same exact tracker value.
        entityBuilder.property("connectedTracker", 9).id(53, 5577643773607054723L).flags(2048)
                .indexId(194, 734649756131091192L);
        entityBuilder.property("attachments", 9).id(56, 300291534938729135L);
        entityBuilder.property("autoAddExclusions", 9).id(57, 4310398437668986710L);
        entityBuilder.property("viewConfigs", 9).id(58, 7537070902070134523L);
        entityBuilder.property("actions", 9).id(59, 4569769102233539101L);
        // startingDate is a non-null Long here, as in NoteItemOB, while DateSchedulerOB stores a
        // startingDate as a String.
        entityBuilder.property("startingDate", 6).id(60, 242633724627369106L).flags(2);
        // dayCompletionsGoal is a non-null Double. dayCompletionsGoalJson, declared a few
        // properties later, is a separate String, and the model keeps both.
        entityBuilder.property("dayCompletionsGoal", 8).id(61, 8840799696009601577L).flags(2);
        entityBuilder.property("endPolicy", 9).id(62, 4631417772971164486L);
        entityBuilder.property("unit", 9).id(63, 768397653197991551L);
        entityBuilder.property("dayCompletionsGoalJson", 9).id(64, 9165394279659758749L);
        entityBuilder.property("defaultTimeOfDay", 9).id(65, 4712724674815498997L);
        entityBuilder.property("endDate", 6).id(66, 1499790129078116256L).flags(2);
        entityBuilder.property("endConditionJson", 9).id(70, 1971966668112521063L);
        entityBuilder.property("futureGoalOverridesJson", 9).id(67, 8816131566927100897L);
        entityBuilder.property("linkedCollectionsJson", 9).id(68, 8106967074328709854L);
        entityBuilder.property("kpiInfos", 9).id(69, 8589995912773998702L);
        entityBuilder.property("subtaskDisplayMode", 5).id(71, 7014613807458743552L);
        entityBuilder.entityDone();
    }

    /**
     * Declares HabitRecordOB, entity id 27. dateConsumeNoTz is a non-null indexed Long and habits
     * is a hash-indexed String, so records can be fetched by habits value and filtered by date
     * through indexes. dateConsume, slots, success, slotsGoal and outOfFixedSchedule are
     * unindexed. completions and goal are non-null Doubles.
     */
    private static void buildEntityHabitRecordOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HabitRecordOB");
        // Ids 10, 19 and 21 sit under the mark of 23 but are not declared.
        entityBuilder.id(27, 7711746442503864873L).lastPropertyId(23, 2543004100154253425L);
        entityBuilder.property("longId", 6).id(1, 9222931038460950246L).flags(1);
        entityBuilder.property("id", 9).id(2, 1065465967856310324L).flags(2048).indexId(35, 1164836221884161453L);
        entityBuilder.property("dateCreated", 6).id(3, 4748941735345732007L);
        entityBuilder.property("dateCreatedNoTz", 6).id(16, 6034792808334476167L).flags(10).indexId(60, 8077261443075528677L);
        entityBuilder.property("dateLastChanged", 6).id(4, 509095767647307641L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(17, 7625099307215621404L).flags(10)
                .indexId(217, 5907645532504867363L);
        entityBuilder.property("needCheckSync", 1).id(5, 2170016803603562301L);
        entityBuilder.property("schema_", 5).id(20, 1527261750619376265L).flags(2);
        entityBuilder.property("encryption", 1).id(15, 8856588083945896878L);
        entityBuilder.property("containers", 9).id(7, 174293014900226726L);
        entityBuilder.property("title", 9).id(6, 6185048688215528575L);
        entityBuilder.property("dateConsumeNoTz", 6).id(18, 4294473299884727608L).flags(10).indexId(88, 4552612055674755468L);
        // dateConsume has no flags and no index, so date filtering through an index has to use
        // dateConsumeNoTz on the line above.
        entityBuilder.property("dateConsume", 6).id(9, 3811889267057126670L);
        entityBuilder.property("habits", 9).id(8, 3861841110411227523L).flags(2048).indexId(36, 2301210926680763613L);
        entityBuilder.property("slots", 9).id(12, 2189151236307316021L);
        entityBuilder.property("success", 1).id(14, 1114356049352174356L);
        entityBuilder.property("slotsGoal", 5).id(11, 2148098916809142570L);
        entityBuilder.property("outOfFixedSchedule", 1).id(13, 3586801323345418455L);
        entityBuilder.property("completions", 8).id(22, 8450617631730405417L).flags(2);
        entityBuilder.property("goal", 8).id(23, 2543004100154253425L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares InboxItemOB, entity id 54. archived, type and date are non-null indexed (flags 10),
     * so inbox items can be listed by archived state, type and date through indexes. note,
     * timeOfDay, text and files are unindexed Strings. Id 25 falls under the mark of 26 with no
     * property.
     */
    private static void buildEntityInboxItemOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("InboxItemOB");
        entityBuilder.id(54, 5480265830654511597L).lastPropertyId(26, 1046267205480376147L);
        entityBuilder.property("longId", 6).id(1, 4303664502755677116L).flags(1);
        entityBuilder.property("id", 9).id(2, 40082218228399675L).flags(2048).indexId(357, 442562428390860094L);
        entityBuilder.property("dateCreated", 6).id(3, 3843722828617385444L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 8071044999702653481L).flags(10).indexId(358, 6437569236375323176L);
        entityBuilder.property("dateLastChanged", 6).id(5, 7947043865093381235L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 6225699111388091919L).flags(10)
                .indexId(359, 7554428438423440611L);
        entityBuilder.property("needCheckSync", 1).id(7, 184608147872082450L);
        entityBuilder.property("schema_", 5).id(8, 2750213957938156756L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 858580277128569143L);
        entityBuilder.property("containers", 9).id(10, 5454234354613364532L);
        entityBuilder.property("title", 9).id(11, 4758566422005799231L);
        entityBuilder.property("progresses", 9).id(12, 9038783385269307108L);
        entityBuilder.property("activities", 9).id(13, 107726697349402100L);
        entityBuilder.property("tags", 9).id(14, 4300835698177142952L);
        entityBuilder.property("categories", 9).id(15, 1866555729303863311L);
        entityBuilder.property("people", 9).id(16, 4016191631633964644L);
        entityBuilder.property("otherOrganizers", 9).id(17, 2754066409890811586L);
        entityBuilder.property("places", 9).id(18, 5097974691629740731L);
        entityBuilder.property("archived", 1).id(19, 5650559756961229234L).flags(10).indexId(360, 6227844895231343434L);
        entityBuilder.property("type", 5).id(20, 2629925755726867257L).flags(10).indexId(361, 227765229613988291L);
        entityBuilder.property("note", 9).id(21, 5774283400214854443L);
        entityBuilder.property("date", 6).id(22, 3250551430825085505L).flags(10).indexId(362, 3572030728174983309L);
        entityBuilder.property("timeOfDay", 9).id(23, 232645559904820310L);
        entityBuilder.property("text", 9).id(24, 7016992466905562866L);
        entityBuilder.property("files", 9).id(26, 1046267205480376147L);
        entityBuilder.entityDone();
    }

    /**
     * Declares IntegrationOB, entity id 56, the highest entity id, whose pair getModel() repeats
     * in lastEntityId. It holds only the header and one unindexed String, info, with property ids
     * 1 to 12 all used.
     */
    private static void buildEntityIntegrationOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IntegrationOB");
        entityBuilder.id(56, 7470450968231674287L).lastPropertyId(12, 2737011217829782518L);
        entityBuilder.property("longId", 6).id(1, 7161273216795398645L).flags(1);
        entityBuilder.property("id", 9).id(2, 4301283463380732605L).flags(2048).indexId(374, 3337528879489894355L);
        entityBuilder.property("dateCreated", 6).id(3, 214287380394387928L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 1344200724775968357L).flags(10).indexId(375, 1825361966717012949L);
        entityBuilder.property("dateLastChanged", 6).id(5, 850854835332250824L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 5170720242002186977L).flags(10)
                .indexId(376, 8454699570341249213L);
        entityBuilder.property("needCheckSync", 1).id(7, 2296540600864758162L);
        entityBuilder.property("schema_", 5).id(8, 1650286801095493799L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 8188592427853414263L);
        entityBuilder.property("containers", 9).id(10, 3619023160461298963L);
        entityBuilder.property("title", 9).id(11, 7688314322853303175L);
        entityBuilder.property("info", 9).id(12, 2737011217829782518L);
        entityBuilder.entityDone();
    }

    /**
     * Declares LocalNotificationOB, entity id 48. It holds many title-named Strings (entryTitle,
     * habitTitle, trackerTitle, slotTitle and others) alongside the hash-indexed Strings entry,
     * habit, connectedTracker, tracker, reminder and identifier_targetTag. dateTime is its only
     * indexed time and is non-null. daysLeft, slotIndex and slotCount are non-null Ints without an
     * index. Ids 46 to 49 are not declared under the mark of 52.
     */
    private static void buildEntityLocalNotificationOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalNotificationOB");
        entityBuilder.id(48, 8451603824568399621L).lastPropertyId(52, 1118657049522533928L);
        entityBuilder.property("longId", 6).id(1, 123476868846396360L).flags(1);
        entityBuilder.property("id", 9).id(2, 400634439647907785L).flags(2048).indexId(280, 7531572495371386172L);
        entityBuilder.property("dateCreated", 6).id(3, 2577603413935536866L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 4792047399391859571L).flags(10).indexId(281, 2640595495019055530L);
        entityBuilder.property("dateLastChanged", 6).id(5, 4511634456153736192L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 7350943223433148118L).flags(10)
                .indexId(282, 5779079343819085782L);
        entityBuilder.property("needCheckSync", 1).id(7, 7032675993829566466L);
        entityBuilder.property("schema_", 5).id(8, 58506474337340588L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 4177247548180300297L);
        entityBuilder.property("containers", 9).id(10, 874628107330942537L);
        entityBuilder.property("title", 9).id(11, 3631179546788625282L);
        entityBuilder.property("swatches", 9).id(43, 285674613496688184L);
        entityBuilder.property("identifier", 9).id(12, 4080242603839012610L);
        // identifier_targetTag is hash-indexed while identifier itself is not, so notifications
        // can be looked up by exact target tag but not by the full identifier without a scan.
        entityBuilder.property("identifier_targetTag", 9).id(36, 2614109447705159291L).flags(2048)
                .indexId(289, 9017034483028131891L);
        // dateTime has flags 10: every notification has a value here, and time-range queries can
        // use its index.
        entityBuilder.property("dateTime", 6).id(13, 3422419389744160833L).flags(10).indexId(283, 1286777742865760119L);
        entityBuilder.property("daysLeft", 5).id(14, 4052240912459858038L).flags(2);
        entityBuilder.property("span", 9).id(15, 8189132353037758776L);
        entityBuilder.property("entry", 9).id(16, 8954775012436779149L).flags(2048).indexId(284, 4475851052233931925L);
        entityBuilder.property("sessions", 9).id(17, 4543648976634907955L);
        entityBuilder.property("habit", 9).id(18, 830681073474867811L).flags(2048).indexId(285, 7644088351207380021L);
        entityBuilder.property("slotIndex", 5).id(19, 1985485609855306518L).flags(2);
        entityBuilder.property("connectedTracker", 9).id(20, 5651157388892339690L).flags(2048)
                .indexId(286, 6295545085730289064L);
        entityBuilder.property("calendarSession", 9).id(21, 4954902552702463448L);
        entityBuilder.property("target", 9).id(22, 8499568120799439793L);
        entityBuilder.property("executionLength", 9).id(23, 8404392692650587629L);
        entityBuilder.property("breakLength", 9).id(24, 6105670118634291501L);
        entityBuilder.property("tracker", 9).id(25, 180379248516216000L).flags(2048).indexId(287, 2712242475322616037L);
        entityBuilder.property("reminder", 9).id(26, 4431608326490252422L).flags(2048).indexId(288, 6931702266832846704L);
        entityBuilder.property("week", 9).id(27, 249148196577268809L);
        entityBuilder.property("month", 9).id(28, 1829035146058839188L);
        entityBuilder.property("entryTitle", 9).id(29, 5189126530375115151L);
        entityBuilder.property("entryBodyText", 9).id(30, 2931602179018766325L);
        entityBuilder.property("titles", 9).id(31, 8714709564235399621L);
        entityBuilder.property("calendarSessionTitle", 9).id(32, 6054791808090691055L);
        entityBuilder.property("trackerTitle", 9).id(33, 1730781945921020320L);
        entityBuilder.property("habitTitle", 9).id(34, 938801519552427968L);
        entityBuilder.property("slotTitle", 9).id(51, 128441905503266929L);
        entityBuilder.property("linkedSubtaskTitle", 9).id(52, 1118657049522533928L);
        entityBuilder.property("slotCount", 5).id(35, 4534194932505875634L).flags(2);
        entityBuilder.property("otherEntity", 9).id(37, 2757616056046495518L);
        entityBuilder.property("otherEntityTitle", 9).id(38, 8532313034689272840L);
        entityBuilder.property("noteTitle", 9).id(39, 7427351495015829441L);
        entityBuilder.property("actions", 9).id(40, 3251465905461482527L);
        entityBuilder.property("customCompletions", 1).id(41, 617854196111866010L).flags(2);
        entityBuilder.property("nonCompletable", 1).id(42, 7126335569851889792L).flags(2);
        entityBuilder.property("blockTitle", 9).id(44, 6941600861875484498L);
        // eventStartDateTime is a non-null Long without an index, so only dateTime can back an
        // indexed time query.
        entityBuilder.property("eventStartDateTime", 6).id(45, 6394996708416700205L).flags(2);
        entityBuilder.property("habitSlotSubtaskBinding", 9).id(50, 1285073767918164366L);
        entityBuilder.entityDone();
    }

    /**
     * Declares NoteItemOB, entity id 23. Besides the header it has parent, parent2 and a
     * hash-indexed parent_index; wb_x, wb_y, wb_width and wb_height as non-null Doubles;
     * wb_z_index as an indexed Int; and wb_group_id, wb_from_id and wb_to_id as hash-indexed
     * Strings. state (nullable, indexed), type and completedAt (non-null, indexed) and notes
     * (hash) are its other indexed properties.
     */
    private static void buildEntityNoteItemOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NoteItemOB");
        // Ids 12, 16, 18 and 34 are under the mark of 54 but not declared.
        entityBuilder.id(23, 3152778535999625022L).lastPropertyId(54, 8007815734943678687L);
        entityBuilder.property("longId", 6).id(1, 2536871177246511282L).flags(1);
        entityBuilder.property("id", 9).id(2, 4030163063788239544L).flags(2048).indexId(23, 3515836360062641259L);
        entityBuilder.property("dateCreated", 6).id(3, 3009192519019177018L);
        entityBuilder.property("dateCreatedNoTz", 6).id(13, 722048968565820789L).flags(10).indexId(69, 1201994270309447282L);
        entityBuilder.property("dateLastChanged", 6).id(4, 1255256873502613907L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(14, 6018291808953286914L).flags(10)
                .indexId(178, 7390964505879776114L);
        entityBuilder.property("needCheckSync", 1).id(5, 8203026074007972784L);
        entityBuilder.property("schema_", 5).id(17, 6345971890220374661L).flags(2);
        entityBuilder.property("encryption", 1).id(11, 955587069612022613L);
        entityBuilder.property("containers", 9).id(7, 4577653059985559035L);
        entityBuilder.property("title", 9).id(6, 2215268201367806282L);
        entityBuilder.property("order", 8).id(8, 2011322585724976808L);
        entityBuilder.property("archived", 1).id(27, 7226292938902801030L).flags(2);
        entityBuilder.property("notes", 9).id(9, 6303110373620738701L).flags(2048).indexId(24, 3080246505488810023L);
        // state uses flag 8 alone here, while type and completedAt below use flags 10, so only
        // state may be null among these indexed scalars.
        entityBuilder.property("state", 5).id(10, 1244968726239440632L).flags(8).indexId(179, 6140823066194171029L);
        entityBuilder.property("snoozeUntilNoTz", 6).id(15, 261197621936404869L).flags(2);
        entityBuilder.property("type", 5).id(19, 3710075175290801709L).flags(10).indexId(348, 2815004314363325131L);
        // parent and parent2 carry no index, so only parent_index can find items by an exact
        // parent value through an index.
        entityBuilder.property("parent", 9).id(20, 8493726604398202196L);
        entityBuilder.property("parent2", 9).id(23, 1153145991769458198L);
        entityBuilder.property("parent_index", 9).id(24, 4170000969392827741L).flags(2048).indexId(330, 2680097950382067053L);
        entityBuilder.property("richContent", 9).id(21, 3857354597754664842L);
        entityBuilder.property("swatch", 9).id(22, 1804191352704571541L);
        entityBuilder.property("panelConfigs", 9).id(25, 5978668016333525286L);
        entityBuilder.property("comments", 9).id(26, 6752761600756996724L);
        entityBuilder.property("properties", 9).id(28, 9198658191477809007L);
        entityBuilder.property("archivedAt", 6).id(29, 3521143852658060973L).flags(2);
        entityBuilder.property("completedAt", 6).id(30, 8361749099905406318L).flags(10).indexId(339, 8673497160854417057L);
        entityBuilder.property("weight", 5).id(31, 895663758826208888L).flags(2);
        entityBuilder.property("kpiInfos", 9).id(32, 5992118988879114729L);
        entityBuilder.property("isCompletable", 1).id(33, 1929512707733326855L).flags(2);
        entityBuilder.property("linkedItems", 9).id(35, 4064527524559253209L);
        entityBuilder.property("original", 9).id(36, 3914662268744036151L);
        entityBuilder.property("richContent2", 9).id(37, 6284853236497548493L);
        entityBuilder.property("range", 9).id(38, 5243830425076036178L);
        entityBuilder.property("startingDate", 6).id(39, 4612765000538403640L).flags(2);
        entityBuilder.property("repeatable", 1).id(40, 5840186839071114493L).flags(2);
        entityBuilder.property("repeatingGoal", 5).id(41, 8852973180935939894L).flags(2);
        entityBuilder.property("dueDate", 6).id(42, 8961261201831101555L).flags(2);
        entityBuilder.property("startedTime", 6).id(52, 6668633463848352049L).flags(2);
        // totalTimeMillis is a String (type 9), not a Long, so a query cannot compare it
        // numerically.
        entityBuilder.property("totalTimeMillis", 9).id(53, 4350957365463357633L);
        entityBuilder.property("deviceId", 9).id(54, 8007815734943678687L);
        entityBuilder.property("whiteboardElementData", 9).id(43, 1925813249115914678L);
        entityBuilder.property("wb_x", 8).id(44, 717401637318916402L).flags(2);
        entityBuilder.property("wb_y", 8).id(45, 326047776148060196L).flags(2);
        entityBuilder.property("wb_width", 8).id(46, 3325169006100920892L).flags(2);
        entityBuilder.property("wb_height", 8).id(47, 5052086325845622839L).flags(2);
        // wb_z_index has flags 10, so it is never null and items can be ordered by it through its
        // index. The wb_ coordinate Doubles above are not indexed.
        entityBuilder.property("wb_z_index", 5).id(48, 813033946503105029L).flags(10).indexId(369, 8699599971084003309L);
        // wb_group_id, wb_from_id and wb_to_id each have their own hash index (370 to 372), so
        // items can be matched by exact group, from or to value.
        entityBuilder.property("wb_group_id", 9).id(49, 6793750984902518209L).flags(2048).indexId(370, 3473557940572767796L);
        entityBuilder.property("wb_from_id", 9).id(50, 9169263797348083084L).flags(2048).indexId(371, 4882821434267791951L);
        entityBuilder.property("wb_to_id", 9).id(51, 8878160021746968889L).flags(2048).indexId(372, 4845211263555374544L);
        entityBuilder.entityDone();
    }

    /**
     * Declares NoteOB, entity id 22. visibility and type are Ints with a nullable index (flag 8),
     * and folder is hash-indexed. pinned, withCheckboxes, archived and order have no flags, so
     * they may be null and are not indexed. titleWidth is the only non-null scalar outside the
     * header.
     */
    private static void buildEntityNoteOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NoteOB");
        // Ids 22, 23, 29 and 31 fall under the mark of 38 with no property.
        entityBuilder.id(22, 9050339494677535685L).lastPropertyId(38, 8047930022142767632L);
        entityBuilder.property("longId", 6).id(1, 317804564219197605L).flags(1);
        entityBuilder.property("id", 9).id(2, 6864785738384763530L).flags(2048).indexId(22, 103685823192828984L);
        entityBuilder.property("dateCreated", 6).id(3, 8251366828008449214L);
        entityBuilder.property("dateCreatedNoTz", 6).id(26, 7301147960923868243L).flags(10).indexId(65, 2608999233361826390L);
        entityBuilder.property("dateLastChanged", 6).id(4, 320531709486898601L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(27, 9055473172576069133L).flags(10)
                .indexId(212, 7175024155648863127L);
        entityBuilder.property("needCheckSync", 1).id(5, 1166888318440495483L);
        entityBuilder.property("schema_", 5).id(30, 2761354226935211696L).flags(2);
        entityBuilder.property("encryption", 1).id(25, 4152583948497010549L);
        entityBuilder.property("containers", 9).id(13, 3323127571618559712L);
        entityBuilder.property("title", 9).id(6, 4862315993739293163L);
        entityBuilder.property("progresses", 9).id(15, 8577906304661632683L);
        entityBuilder.property("activities", 9).id(21, 1895476892882520509L);
        entityBuilder.property("tags", 9).id(17, 7199050050845292204L);
        entityBuilder.property("categories", 9).id(18, 4872176382524293052L);
        entityBuilder.property("people", 9).id(19, 4820211430704311787L);
        entityBuilder.property("otherOrganizers", 9).id(37, 1022344059386496183L);
        entityBuilder.property("places", 9).id(16, 2060578289877619208L);
        entityBuilder.property("photos", 9).id(20, 7587330419536060538L);
        entityBuilder.property("videos", 9).id(32, 3746942585554563153L);
        entityBuilder.property("swatches", 9).id(14, 6299944697954503814L);
        entityBuilder.property("order", 8).id(24, 5011197127318794833L);
        entityBuilder.property("archived", 1).id(10, 2514802969800937459L);
        entityBuilder.property("visibility", 5).id(12, 6996493455569563190L).flags(8).indexId(213, 4837713223187450144L);
        entityBuilder.property("type", 5).id(7, 5120434969983948604L).flags(8).indexId(214, 1623215102657526143L);
        entityBuilder.property("pinned", 1).id(9, 6892912590614534307L);
        entityBuilder.property("withCheckboxes", 1).id(11, 4569157308321781649L);
        entityBuilder.property("body", 9).id(28, 2010843397210504055L);
        entityBuilder.property("text", 9).id(8, 3130094142131885052L);
        entityBuilder.property("properties", 9).id(33, 3790734000888784753L);
        entityBuilder.property("viewConfig", 9).id(34, 6904371071510734623L);
        entityBuilder.property("attachments", 9).id(35, 7253472485534524280L);
        entityBuilder.property("titleWidth", 5).id(36, 6495942749343300663L).flags(2);
        // folder is hash-indexed here and in PhotoOB, so notes and photos can both be selected by
        // the same exact folder value.
        entityBuilder.property("folder", 9).id(38, 8047930022142767632L).flags(2048).indexId(345, 1797667731914743217L);
        entityBuilder.entityDone();
    }

    /**
     * Declares PersonOB, entity id 2. Like CategoryOB, TagOB, PlaceOB, ProgressOB and ActivityOB
     * it has favorite, autoAddExclusions, viewConfigs and swatches, plus description, photos,
     * emails and attachments. Nothing outside the header is indexed, and only archived is
     * non-null.
     */
    private static void buildEntityPersonOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PersonOB");
        // Ids 14 and 16 are reserved under the mark of 24.
        entityBuilder.id(2, 1907850459115054720L).lastPropertyId(24, 3460025613982295685L);
        entityBuilder.property("longId", 6).id(1, 8370808703328771018L).flags(1);
        entityBuilder.property("id", 9).id(2, 7907942544310637361L).flags(2048).indexId(2, 4909051397206810507L);
        entityBuilder.property("dateCreated", 6).id(3, 2461552048701086924L);
        entityBuilder.property("dateCreatedNoTz", 6).id(12, 1618052104732625415L).flags(10).indexId(63, 1887013144526080142L);
        entityBuilder.property("dateLastChanged", 6).id(4, 1529499605966450513L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(13, 5688811016787035893L).flags(10)
                .indexId(206, 5639575080612441173L);
        entityBuilder.property("needCheckSync", 1).id(5, 4036481656761466162L);
        entityBuilder.property("schema_", 5).id(15, 7528211615039382115L).flags(2);
        entityBuilder.property("encryption", 1).id(11, 3450350459852378552L);
        entityBuilder.property("containers", 9).id(7, 6247107794831861730L);
        entityBuilder.property("title", 9).id(6, 2186051261611530345L);
        entityBuilder.property("favorite", 1).id(8, 975532990752239134L);
        entityBuilder.property("autoAddExclusions", 9).id(23, 757197446150504640L);
        entityBuilder.property("viewConfigs", 9).id(24, 3460025613982295685L);
        entityBuilder.property("swatches", 9).id(20, 3301219038145644641L);
        entityBuilder.property("description", 9).id(9, 4190570900842521341L);
        entityBuilder.property("photos", 9).id(10, 3556325919160864406L);
        entityBuilder.property("archived", 1).id(21, 3318220582643999939L).flags(2);
        entityBuilder.property("categories", 9).id(17, 2068731377716748020L);
        entityBuilder.property("tags", 9).id(18, 2500629338491566625L);
        entityBuilder.property("emails", 9).id(19, 4860656167016636648L);
        entityBuilder.property("attachments", 9).id(22, 6640443190166753950L);
        entityBuilder.entityDone();
    }

    /**
     * Declares PhotoOB, entity id 7. driveId, thumbnailDriveId, isSync, syncState, fromDevice,
     * onDeleting, fileData and fileManagerInfo are unindexed. asset, thumbnail, container, folder
     * and ext are hash-indexed Strings, and type is a non-null indexed Int. ratio is a non-null
     * Double and group a non-null Int.
     */
    private static void buildEntityPhotoOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PhotoOB");
        // Ids 14, 17, 22 and 29 are reserved under the mark of 44.
        entityBuilder.id(7, 821235633539269972L).lastPropertyId(44, 8677205605551318117L);
        entityBuilder.property("longId", 6).id(1, 8555194635842036963L).flags(1);
        entityBuilder.property("id", 9).id(2, 5776681828662651642L).flags(2048).indexId(7, 7625058826549924781L);
        entityBuilder.property("dateCreated", 6).id(3, 6089512828016938982L);
        entityBuilder.property("dateCreatedNoTz", 6).id(24, 8284524344479389089L).flags(10).indexId(70, 1952088384988630463L);
        entityBuilder.property("dateLastChanged", 6).id(4, 5797965239197936047L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(25, 3909887387720110219L).flags(10)
                .indexId(165, 5084125715965700005L);
        entityBuilder.property("needCheckSync", 1).id(5, 6627175791575853091L);
        entityBuilder.property("schema_", 5).id(28, 795394027065249692L).flags(2);
        entityBuilder.property("encryption", 1).id(23, 7413405025384590616L);
        entityBuilder.property("containers", 9).id(7, 4755014760579612588L);
        entityBuilder.property("title", 9).id(6, 645980054234935974L);
        entityBuilder.property("swatches", 9).id(8, 8583241176806809607L);
        entityBuilder.property("order", 8).id(20, 6783891134764722673L);
        // asset and thumbnail are hash-indexed, so a photo can be found from an asset value or a
        // thumbnail value by exact match.
        entityBuilder.property("asset", 9).id(30, 2402726387874472998L).flags(2048).indexId(166, 7634698221052417051L);
        entityBuilder.property("thumbnail", 9).id(31, 1376077588669529880L).flags(2048).indexId(167, 7088594093012323348L);
        entityBuilder.property("container", 9).id(27, 2137944308842777033L).flags(2048).indexId(84, 4772687106545793583L);
        entityBuilder.property("progresses", 9).id(32, 1045743805662124946L);
        entityBuilder.property("activities", 9).id(33, 879376815720641588L);
        entityBuilder.property("tags", 9).id(34, 7335044506247584792L);
        entityBuilder.property("categories", 9).id(35, 6897103902423726217L);
        entityBuilder.property("people", 9).id(36, 6289578855118182971L);
        entityBuilder.property("otherOrganizers", 9).id(43, 6323666216055100257L);
        entityBuilder.property("places", 9).id(37, 4356059520581046939L);
        entityBuilder.property("archived", 1).id(39, 8962508814217474797L).flags(2);
        entityBuilder.property("dateTaken", 6).id(10, 3532440559005429547L).flags(2);
        entityBuilder.property("dateTakenNoTz", 6).id(26, 5881949025760214106L).flags(2);
        entityBuilder.property("group", 5).id(21, 4142269207658386247L).flags(2);
        // syncState is an Int here but a String with an Int companion in AssetOB, so code handling
        // both must not assume one representation.
        entityBuilder.property("syncState", 5).id(9, 7760893400151994570L);
        entityBuilder.property("driveId", 9).id(11, 634706133567143161L);
        entityBuilder.property("thumbnailDriveId", 9).id(12, 3746106233798444057L);
        entityBuilder.property("isSync", 1).id(13, 7710603137646687711L);
        entityBuilder.property("fromDevice", 9).id(15, 5465341951699608944L);
        entityBuilder.property("onDeleting", 1).id(18, 6275259553522556826L);
        entityBuilder.property("ratio", 8).id(19, 1521012449954020721L).flags(2);
        // schema (id 16, no flags) and schema_ (id 28, non-null) are two distinct properties;
        // PhotoOB is the only entity here that declares both.
        entityBuilder.property("schema", 5).id(16, 2634768257689714779L);
        entityBuilder.property("fileData", 9).id(38, 5516572885296171664L);
        entityBuilder.property("type", 5).id(40, 5917208002936029069L).flags(10).indexId(349, 5820810350172548840L);
        entityBuilder.property("folder", 9).id(41, 6740721402322984548L).flags(2048).indexId(337, 1461037477834291413L);
        // ext is hash-indexed, so photos can be selected by exact ext value without a scan.
        entityBuilder.property("ext", 9).id(42, 8961994922284505802L).flags(2048).indexId(338, 3169681595200809743L);
        entityBuilder.property("fileManagerInfo", 9).id(44, 8677205605551318117L);
        entityBuilder.entityDone();
    }

    /**
     * Declares PlaceOB, entity id 3. latitude and longitude are Doubles with no flags, so they may
     * be null and no index supports filtering by position. type is an Int with no flags and source
     * a String, unlike the indexed type Ints in many other entities. Ids 15, 19 and 21 are
     * reserved under the mark of 29.
     */
    private static void buildEntityPlaceOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PlaceOB");
        entityBuilder.id(3, 6159087089901895888L).lastPropertyId(29, 1978753505961591355L);
        entityBuilder.property("longId", 6).id(1, 1285078259251325082L).flags(1);
        entityBuilder.property("id", 9).id(2, 7143273965748624724L).flags(2048).indexId(3, 6089496348120872368L);
        entityBuilder.property("dateCreated", 6).id(3, 6327998780582783371L);
        entityBuilder.property("dateCreatedNoTz", 6).id(17, 2670544101507643647L).flags(10).indexId(64, 280907151871951617L);
        entityBuilder.property("dateLastChanged", 6).id(4, 6125685044472054159L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(18, 8030322134347208766L).flags(10)
                .indexId(168, 7151297819487024033L);
        entityBuilder.property("needCheckSync", 1).id(5, 5768735235782860369L);
        entityBuilder.property("schema_", 5).id(20, 8375672405604236856L).flags(2);
        entityBuilder.property("encryption", 1).id(16, 2620275989024506777L);
        entityBuilder.property("containers", 9).id(7, 541034289774873272L);
        entityBuilder.property("title", 9).id(6, 4984406650136275458L);
        entityBuilder.property("favorite", 1).id(8, 6090682988208378736L);
        entityBuilder.property("autoAddExclusions", 9).id(28, 6387862306177086328L);
        entityBuilder.property("viewConfigs", 9).id(29, 1978753505961591355L);
        entityBuilder.property("swatches", 9).id(25, 4642351650182569864L);
        entityBuilder.property("archived", 1).id(26, 6303240528097381052L).flags(2);
        entityBuilder.property("latitude", 8).id(9, 4584231720981360469L);
        entityBuilder.property("longitude", 8).id(10, 339763784939048710L);
        entityBuilder.property("type", 5).id(11, 8903270691503040526L);
        entityBuilder.property("placeId", 9).id(12, 760736924640179519L);
        entityBuilder.property("address", 9).id(13, 9152583210461640177L);
        entityBuilder.property("acquainted", 1).id(14, 5603742442381737752L);
        entityBuilder.property("source", 9).id(22, 7155813730542439880L);
        entityBuilder.property("categories", 9).id(23, 4143174154866314139L);
        entityBuilder.property("tags", 9).id(24, 7521869234040863322L);
        entityBuilder.property("attachments", 9).id(27, 2377839747550133902L);
        entityBuilder.entityDone();
    }

    /**
     * Declares ProgressOB, entity id 10. Apart from the header nothing is indexed.
     * dateStartedNoTz, dateEnded and dateEndedNoTz are non-null Longs, while dateStarted has no
     * flags. ProgressOB also declares its own progresses String, as most other entities here do.
     * Ids 25 and 27 are reserved under the mark of 34.
     */
    private static void buildEntityProgressOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProgressOB");
        entityBuilder.id(10, 1890873512951105232L).lastPropertyId(34, 919164881937328935L);
        entityBuilder.property("longId", 6).id(1, 2008418849650779781L).flags(1);
        entityBuilder.property("id", 9).id(2, 4848297774398240243L).flags(2048).indexId(10, 2129847790733994409L);
        entityBuilder.property("dateCreated", 6).id(3, 2371689621839073081L);
        entityBuilder.property("dateCreatedNoTz", 6).id(21, 7437675897724687060L).flags(10).indexId(58, 1533225475994034650L);
        entityBuilder.property("dateLastChanged", 6).id(4, 5959709581310129988L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(22, 3460470557328248504L).flags(10)
                .indexId(180, 9019151739765331275L);
        entityBuilder.property("needCheckSync", 1).id(5, 6882299774526667974L);
        entityBuilder.property("schema_", 5).id(26, 3884634435481707815L).flags(2);
        entityBuilder.property("encryption", 1).id(20, 3475887678624111249L);
        entityBuilder.property("containers", 9).id(7, 4508174128260931398L);
        entityBuilder.property("title", 9).id(6, 2356936875670796509L);
        entityBuilder.property("favorite", 1).id(8, 2704344696125942750L);
        entityBuilder.property("autoAddExclusions", 9).id(33, 1181387099790500238L);
        entityBuilder.property("viewConfigs", 9).id(34, 919164881937328935L);
        entityBuilder.property("swatches", 9).id(9, 8807628473451597288L);
        entityBuilder.property("photos", 9).id(17, 1584495432560580326L);
        entityBuilder.property("description", 9).id(10, 5321417544318736080L);
        entityBuilder.property("order", 8).id(18, 9009933466806630426L);
        entityBuilder.property("archived", 1).id(19, 5076580921228140801L);
        entityBuilder.property("isEnd", 1).id(11, 875422648971670094L);
        entityBuilder.property("dateStarted", 6).id(12, 5262353071885712395L);
        entityBuilder.property("dateStartedNoTz", 6).id(23, 6516307316751984396L).flags(2);
        // dateEnded is non-null here, whereas dateStarted just above has no flags, so the two
        // dates differ in nullability.
        entityBuilder.property("dateEnded", 6).id(13, 7597843840690163008L).flags(2);
        entityBuilder.property("dateEndedNoTz", 6).id(24, 1504316441929754859L).flags(2);
        entityBuilder.property("tags", 9).id(14, 7160562964501036961L);
        entityBuilder.property("categories", 9).id(15, 1547045357837407546L);
        entityBuilder.property("people", 9).id(16, 6094873122402011055L);
        entityBuilder.property("progresses", 9).id(28, 2664210405076593724L);
        entityBuilder.property("activities", 9).id(29, 2973057357565138101L);
        entityBuilder.property("places", 9).id(30, 740468779966100087L);
        entityBuilder.property("kpiInfos", 9).id(31, 8664927169025043773L);
        entityBuilder.property("attachments", 9).id(32, 7241835025983812300L);
        entityBuilder.entityDone();
    }

    /**
     * Declares RelationshipOB, entity id 52, with all ids 1 through 16 used. first, second,
     * firstParent and secondParent are four hash-indexed Strings and type is a non-null indexed
     * Int, so a relationship can be found by exact value on either side, or by type, without a
     * scan. No ObjectBox relation is declared for it.
     */
    private static void buildEntityRelationshipOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RelationshipOB");
        entityBuilder.id(52, 5741196584917190740L).lastPropertyId(16, 621497524609945703L);
        entityBuilder.property("longId", 6).id(1, 7097733644358695832L).flags(1);
        entityBuilder.property("id", 9).id(2, 8965726401583802765L).flags(2048).indexId(323, 8895507512844634481L);
        entityBuilder.property("dateCreated", 6).id(3, 3226161412142971342L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 3316860574082235522L).flags(10).indexId(324, 6242930023931984717L);
        entityBuilder.property("dateLastChanged", 6).id(5, 6479338711118519916L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 743851581666020307L).flags(10)
                .indexId(325, 1432994457939416434L);
        entityBuilder.property("needCheckSync", 1).id(7, 1359096105346315014L);
        entityBuilder.property("schema_", 5).id(8, 4572172754419848181L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 2038137668930370251L);
        entityBuilder.property("containers", 9).id(10, 1886604494538292541L);
        entityBuilder.property("title", 9).id(11, 7483142151076323494L);
        entityBuilder.property("type", 5).id(12, 1104424069408966896L).flags(10).indexId(343, 4571628433238174389L);
        entityBuilder.property("first", 9).id(13, 36940059484077438L).flags(2048).indexId(326, 4163635458004226337L);
        entityBuilder.property("second", 9).id(14, 1974042351396038386L).flags(2048).indexId(327, 2718446569260478196L);
        entityBuilder.property("firstParent", 9).id(15, 5574254513685259053L).flags(2048).indexId(331, 2507740618909084925L);
        entityBuilder.property("secondParent", 9).id(16, 621497524609945703L).flags(2048).indexId(332, 2946434223279583292L);
        entityBuilder.entityDone();
    }

    /**
     * Declares ReminderOB, entity id 12. done and type are indexed but nullable (flag 8).
     * info_date and info_slotIndex are non-null and indexed, and info_entity is hash-indexed,
     * giving indexed access next to the unindexed info String. reminderTime has no flags, while
     * reminderTimeNoTz, targetTime and targetTimeNoTz are non-null; slotDate is a String.
     */
    private static void buildEntityReminderOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReminderOB");
        // The mark of 38 equals type, but 13 ids under it (8, 10, 12, 13, 15, 16, 18, 23, 24, 32,
        // 33, 35, 37) have no property, leaving 25 declared.
        entityBuilder.id(12, 8501636940288463586L).lastPropertyId(38, 1340377756119996411L);
        entityBuilder.property("longId", 6).id(1, 350668648444353871L).flags(1);
        entityBuilder.property("id", 9).id(2, 7776596225172938610L).flags(2048).indexId(12, 2812106025698787796L);
        entityBuilder.property("dateCreated", 6).id(3, 1840169381772495853L);
        entityBuilder.property("dateCreatedNoTz", 6).id(25, 3025595992130843292L).flags(10).indexId(74, 3484531709452483619L);
        entityBuilder.property("dateLastChanged", 6).id(4, 5224317770591500325L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(26, 1449806161416176475L).flags(10)
                .indexId(181, 1728432231586164195L);
        entityBuilder.property("needCheckSync", 1).id(5, 7428373205713459506L);
        entityBuilder.property("schema_", 5).id(36, 6539288787148049247L).flags(2);
        entityBuilder.property("encryption", 1).id(22, 8761182179036048426L);
        entityBuilder.property("containers", 9).id(7, 4665041683464754619L);
        entityBuilder.property("title", 9).id(6, 4508306999200603026L);
        // done is a Bool with flag 8, so it is indexed and may also be null. A query for reminders
        // that are not done has to consider both false and null, since an equality test on false
        // does not match null.
        entityBuilder.property("done", 1).id(17, 4940758814682927676L).flags(8).indexId(182, 8783596857021959385L);
        entityBuilder.property("info", 9).id(29, 6176610371407583819L);
        entityBuilder.property("type", 5).id(38, 1340377756119996411L).flags(8).indexId(241, 3185767899230017836L);
        // info_date is non-null and indexed, so reminders can be ranged by it through its index;
        // reminderTime and targetTime below have no index.
        entityBuilder.property("info_date", 6).id(30, 1539760046566312981L).flags(10).indexId(235, 559491217599690994L);
        entityBuilder.property("info_entity", 9).id(31, 5623567379765603342L).flags(2048).indexId(236, 722362558084124415L);
        entityBuilder.property("info_slotIndex", 5).id(34, 7259784413514844951L).flags(10).indexId(239, 6882269868896929598L);
        entityBuilder.property("reminderTime", 6).id(9, 2232712269882760589L);
        entityBuilder.property("reminderTimeNoTz", 6).id(27, 4228224125416282411L).flags(2);
        entityBuilder.property("targetTime", 6).id(21, 5351446068243403937L).flags(2);
        entityBuilder.property("targetTimeNoTz", 6).id(28, 6402046523013967582L).flags(2);
        entityBuilder.property("scheduledDevices", 9).id(11, 4875212520046006339L);
        entityBuilder.property("itemToOpen", 9).id(14, 1467107589248311154L);
        entityBuilder.property("slotIndex", 5).id(19, 7580070047328293566L).flags(2);
        entityBuilder.property("slotDate", 9).id(20, 6552460402182102594L);
        entityBuilder.entityDone();
    }

    /**
     * Declares RemoveAdsChallengeOB, entity id 29, a small entity without the shared header or any
     * index: longId, a Long dateLastChanged, dateStarted stored as a String rather than a Long,
     * the Int counters numberOfResets and progress, and two Bools. All seven ids are used.
     */
    private static void buildEntityRemoveAdsChallengeOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RemoveAdsChallengeOB");
        entityBuilder.id(29, 7836590405280579822L).lastPropertyId(7, 235141452880936061L);
        entityBuilder.property("longId", 6).id(1, 7328602378420673423L).flags(1);
        entityBuilder.property("dateLastChanged", 6).id(2, 8362032791786314628L);
        entityBuilder.property("dateStarted", 9).id(3, 8344743801632988572L);
        entityBuilder.property("numberOfResets", 5).id(4, 820408897360867105L);
        entityBuilder.property("progress", 5).id(5, 9162114364705846600L);
        entityBuilder.property("grabbedReward", 1).id(6, 671288969515405433L);
        entityBuilder.property("givenUp", 1).id(7, 235141452880936061L);
        entityBuilder.entityDone();
    }

    /**
     * Declares ScheduledDateItemOB, entity id 43, with the highest property mark here, 84. Several
     * values are split into a String plus companions named after it: sessionInfo with _intValue,
     * _scheduler, _date, _base and _itemType; timeOfDay with _fromDayStart and _block; and
     * schedulingDate with _intValue, _month and _week. Of these companions only
     * sessionInfo_intValue, _scheduler and _date are indexed.
     */
    private static void buildEntityScheduledDateItemOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScheduledDateItemOB");
        // The uid in this mark belongs to no property below. The highest declared id is 83
        // (slotsConfig), so 84 already counts as taken and a new property needs 85 or above.
        entityBuilder.id(43, 1330936612650368686L).lastPropertyId(84, 1080993710996605201L);
        entityBuilder.property("longId", 6).id(1, 6881250119521654167L).flags(1);
        entityBuilder.property("id", 9).id(2, 6691189454041041534L).flags(2048).indexId(148, 2066685873752950302L);
        entityBuilder.property("dateCreated", 6).id(3, 191731476695437080L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 5563233852610420491L).flags(10).indexId(149, 890176868968718849L);
        entityBuilder.property("dateLastChanged", 6).id(5, 910459729134550014L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 1863045875616357432L).flags(10)
                .indexId(185, 4691388818617798414L);
        entityBuilder.property("needCheckSync", 1).id(7, 983271143351961413L);
        entityBuilder.property("schema_", 5).id(8, 3808345106813137965L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 2409756658929254932L);
        entityBuilder.property("containers", 9).id(10, 695991026999123859L);
        entityBuilder.property("title", 9).id(11, 8722646378774419138L);
        entityBuilder.property("order", 8).id(30, 8798824766928165905L).flags(2);
        entityBuilder.property("swatches", 9).id(34, 7759842679238639576L);
        entityBuilder.property("progresses", 9).id(35, 6211561993480242295L);
        entityBuilder.property("activities", 9).id(36, 6747542904299530883L);
        entityBuilder.property("tags", 9).id(37, 8082300673912661969L);
        entityBuilder.property("categories", 9).id(38, 1828838507445018981L);
        entityBuilder.property("people", 9).id(39, 2150618328684517483L);
        entityBuilder.property("otherOrganizers", 9).id(77, 3609122003834127707L);
        entityBuilder.property("places", 9).id(40, 2898620019031075942L);
        entityBuilder.property("scheduleInfo", 9).id(12, 8864709973992397005L);
        entityBuilder.property("sessionInfo", 9).id(53, 8302524643058922516L);
        // sessionInfo_intValue, sessionInfo_scheduler and sessionInfo_date carry index ids 262 to
        // 264. Together they let items be selected by session kind, by exact scheduler value and
        // by date without reading sessionInfo.
        entityBuilder.property("sessionInfo_intValue", 5).id(54, 6499470450693655644L).flags(10)
                .indexId(262, 8168609459961398639L);
        entityBuilder.property("sessionInfo_scheduler", 9).id(55, 2459796860902699457L).flags(2048)
                .indexId(263, 2372555635950500761L);
        entityBuilder.property("sessionInfo_date", 6).id(56, 2483167434320413453L).flags(10)
                .indexId(264, 1832265986255665528L);
        entityBuilder.property("sessionInfo_base", 9).id(81, 1174128537230586645L);
        entityBuilder.property("sessionInfo_itemType", 5).id(82, 2215649507460509758L).flags(2);
        entityBuilder.property("item", 9).id(16, 2414891360637413982L).flags(2048).indexId(153, 5046921121371290292L);
        entityBuilder.property("timeOfDay", 9).id(17, 7361789281699547518L);
        entityBuilder.property("timeOfDay_fromDayStart", 6).id(24, 7968503837927769294L);
        entityBuilder.property("timeOfDay_block", 9).id(74, 3810036278263881418L);
        entityBuilder.property("reminderTimes", 9).id(18, 526557458144101228L);
        // state is indexed but nullable (flag 8), while completableState and sessionType below are
        // indexed and non-null. Filters on state do not match items whose state is null.
        entityBuilder.property("state", 5).id(19, 3801577706416118675L).flags(8).indexId(188, 7774506295170102659L);
        // date and dueDate are non-null indexed Longs, so items can be ranged by either through an
        // index.
        entityBuilder.property("date", 6).id(26, 3542971698566083373L).flags(10).indexId(353, 1270889601866004376L);
        entityBuilder.property("span", 9).id(27, 4787632731414000309L);
        entityBuilder.property("modifier", 9).id(28, 1861636031242843089L);
        entityBuilder.property("dayTheme", 9).id(32, 3284057022430763385L).flags(2048).indexId(243, 8825169191742570501L);
        entityBuilder.property("dueDate", 6).id(33, 7629176669870904929L).flags(10).indexId(354, 2321723358777375717L);
        entityBuilder.property("subTasks", 9).id(43, 6555454898452806131L);
        entityBuilder.property("textNote", 9).id(44, 4111163479302521962L);
        entityBuilder.property("comment", 9).id(64, 2877529938651803297L);
        entityBuilder.property("noteMedias", 9).id(45, 7312672917862810515L);
        entityBuilder.property("commentMedias", 9).id(70, 4495124719805412499L);
        entityBuilder.property("timeSpent", 9).id(46, 3165959878566416042L);
        entityBuilder.property("customTitle", 9).id(47, 3075781936708013425L);
        entityBuilder.property("sessionType", 5).id(48, 671370084733358772L).flags(10).indexId(258, 4068183776066751686L);
        entityBuilder.property("onGoogleCalendarData", 9).id(49, 1244312014142935519L);
        // googleCalendar and googleEvent are hash-indexed Strings, so an item can be found by
        // exact calendar or event value. onGoogleCalendarData and needUpdateGoogleCalendar are not
        // indexed.
        entityBuilder.property("googleCalendar", 9).id(51, 62086099817580316L).flags(2048).indexId(260, 382529832063142671L);
        entityBuilder.property("googleEvent", 9).id(52, 232820379079511466L).flags(2048).indexId(261, 7113497255653355106L);
        entityBuilder.property("planningItem", 9).id(65, 1799452065134252203L);
        entityBuilder.property("parent", 9).id(73, 8459262349893505484L).flags(2048).indexId(318, 1471497858241400552L);
        entityBuilder.property("participants", 9).id(50, 2994311620763373775L);
        entityBuilder.property("schedulingDate", 9).id(59, 3271683554056844744L);
        // schedulingDate_intValue, _month and _week are non-null without an index, so filtering on
        // them scans the box.
        entityBuilder.property("schedulingDate_intValue", 5).id(63, 5803925338660267862L).flags(2);
        entityBuilder.property("schedulingDate_month", 6).id(61, 340288662834665507L).flags(2);
        entityBuilder.property("schedulingDate_week", 6).id(62, 6786457174697727280L).flags(2);
        entityBuilder.property("completableState", 5).id(60, 5844219380695770399L).flags(10)
                .indexId(268, 7291139386782914253L);
        entityBuilder.property("type", 5).id(66, 484663291131506918L).flags(10).indexId(273, 4812896615922143135L);
        entityBuilder.property("needUpdateGoogleCalendar", 1).id(67, 894988309039070872L).flags(2);
        entityBuilder.property("priority", 5).id(68, 3640808985853180319L).flags(2);
        entityBuilder.property("addToTimeline", 1).id(69, 6313557501851688090L).flags(2);
        entityBuilder.property("note", 9).id(71, 7509977106855397615L);
        // comment2 and subtasks2 are separate properties from comment and subTasks, each with its
        // own id and uid; nothing in the model ties a pair together.
        entityBuilder.property("comment2", 9).id(72, 2631063936554913697L);
        entityBuilder.property("subtasks2", 9).id(75, 5366709050077341891L);
        entityBuilder.property("subtaskSnapshots", 9).id(76, 3643317746827328523L);
        entityBuilder.property("slots", 9).id(78, 9166500966457782789L);
        entityBuilder.property("actions", 9).id(79, 4131090025697327334L);
        // completions is a non-null Double, matching HabitRecordOB's completions in type and
        // flags.
        entityBuilder.property("completions", 8).id(80, 2921314832291145485L).flags(2);
        entityBuilder.property("slotsConfig", 9).id(83, 6326042170143042471L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SnapshotOB, entity id 51. Most of its content is unindexed Strings (goalState,
     * kpis, content, nodes, whiteboardElements, habitRecords and others). The indexed parts are
     * type, parent, snapshotRange_from, habit and previousSnapshotId. Snapshots can therefore be
     * found by exact parent or habit value, by type, by range start, or by following
     * previousSnapshotId with an equality query.
     */
    private static void buildEntitySnapshotOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SnapshotOB");
        // Ids 23 to 26 and 30 are reserved under the mark of 61.
        entityBuilder.id(51, 7657770894496524555L).lastPropertyId(61, 7186788332368991114L);
        entityBuilder.property("longId", 6).id(1, 5004193328983132164L).flags(1);
        entityBuilder.property("id", 9).id(2, 7598513796491772469L).flags(2048).indexId(319, 2681663847428990681L);
        entityBuilder.property("dateCreated", 6).id(3, 5241251797488663811L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 4397999845328109201L).flags(10).indexId(320, 1865572061847796984L);
        entityBuilder.property("dateLastChanged", 6).id(5, 7812354512149189301L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 1813500734701542854L).flags(10)
                .indexId(321, 7492710800778086396L);
        entityBuilder.property("needCheckSync", 1).id(7, 4831334393333429164L);
        entityBuilder.property("schema_", 5).id(8, 6445794560755641257L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 5215139265914536602L);
        entityBuilder.property("containers", 9).id(10, 4163715738202973076L);
        entityBuilder.property("title", 9).id(11, 971800589408783023L);
        entityBuilder.property("type", 5).id(12, 7259648618152372613L).flags(10).indexId(350, 6002491802445750262L);
        entityBuilder.property("parent", 9).id(13, 3372748388606731884L).flags(2048).indexId(322, 17164908341326978L);
        // goalState and previousGoalState are separate unindexed Strings, so comparing them
        // happens per object and not in a query index.
        entityBuilder.property("goalState", 9).id(14, 3101085863920919337L);
        entityBuilder.property("previousGoalState", 9).id(27, 5445994264540424566L);
        entityBuilder.property("primaryKPIs", 9).id(15, 5340423535093910664L);
        entityBuilder.property("otherKPIs", 9).id(16, 7134622834270385448L);
        entityBuilder.property("kpis", 9).id(29, 462638151096402307L);
        entityBuilder.property("comment", 9).id(17, 433758568939337830L);
        entityBuilder.property("representativeMedias", 9).id(18, 2954150424731768817L);
        entityBuilder.property("projects", 9).id(38, 663696976964461638L);
        entityBuilder.property("activities", 9).id(39, 6272706465755002551L);
        entityBuilder.property("tasks", 9).id(40, 4994165041096378690L);
        entityBuilder.property("goals", 9).id(43, 4377443345022547741L);
        entityBuilder.property("blocks", 9).id(41, 1653881178672142183L);
        entityBuilder.property("themes", 9).id(42, 7515169844480314863L);
        entityBuilder.property("content", 9).id(19, 5918645714852908143L);
        entityBuilder.property("range", 9).id(20, 5998928364523009167L);
        entityBuilder.property("mediaCount", 5).id(21, 7607543138168081861L).flags(2);
        entityBuilder.property("entryCount", 5).id(22, 5659567543775375833L).flags(2);
        entityBuilder.property("notes", 9).id(28, 2459644669717643984L);
        entityBuilder.property("calendarSessions", 9).id(31, 4872465795268968157L);
        entityBuilder.property("taskStage", 9).id(32, 2676382791609543095L);
        entityBuilder.property("isFinalized", 1).id(33, 2961999950708820949L).flags(2);
        entityBuilder.property("snapshotRange", 9).id(34, 8670890330605098889L);
        // snapshotRange_from is the only indexed part of snapshotRange: a non-null Long, so range
        // lookups can use an index on the start only.
        entityBuilder.property("snapshotRange_from", 6).id(48, 71207927508956021L).flags(10)
                .indexId(355, 1764870980969655692L);
        entityBuilder.property("onDueNoteItems", 9).id(35, 612734357236322572L);
        entityBuilder.property("finishedNoteItems", 9).id(36, 464127832104417757L);
        entityBuilder.property("withCheckboxes", 1).id(37, 6721511713691945725L).flags(2);
        entityBuilder.property("nodes", 9).id(44, 4071059213986383481L);
        entityBuilder.property("viewSettings", 9).id(45, 751394773514055693L);
        entityBuilder.property("completion", 9).id(46, 2116450705083292324L);
        entityBuilder.property("subtasks", 9).id(47, 784113220255923603L);
        entityBuilder.property("span", 9).id(49, 7610933150118468776L);
        entityBuilder.property("whiteboardElements", 9).id(50, 5324794181789904837L);
        entityBuilder.property("viewConfig", 9).id(51, 1708723476914627494L);
        entityBuilder.property("habit", 9).id(52, 2519682160361461429L).flags(2048).indexId(377, 1024117751671638808L);
        // previousSnapshotId's index, 378, is the highest index id and the pair getModel() records
        // in lastIndexId. A new index anywhere in the model needs 379 or above.
        entityBuilder.property("previousSnapshotId", 9).id(53, 8449665831416416853L).flags(2048)
                .indexId(378, 6725812647875244000L);
        entityBuilder.property("habitRecords", 9).id(54, 1255015634316129033L);
        entityBuilder.property("dayGoalsHistory", 9).id(55, 8963167171033121409L);
        entityBuilder.property("linkedCollectionItemsCompleted", 9).id(56, 8772803410243743822L);
        entityBuilder.property("habitState", 9).id(57, 839163966552055331L);
        // recordsTruncated, streakAtSnapshot and completionsCount are non-null with no index;
        // completionsCount is a Double, like completions in HabitRecordOB.
        entityBuilder.property("recordsTruncated", 1).id(58, 8330267363883099091L).flags(2);
        entityBuilder.property("streakAtSnapshot", 5).id(59, 7273767491910365538L).flags(2);
        entityBuilder.property("completionsCount", 8).id(60, 773697706120833004L).flags(2);
        entityBuilder.property("endConditionJson", 9).id(61, 7186788332368991114L);
        entityBuilder.entityDone();
    }

    /**
     * Declares StickerOB, entity id 47: the header plus description, resource and a hash-indexed
     * source, with ids 1 to 14 all used. source is a String here, while DateSchedulerOB declares
     * source as an Int.
     */
    private static void buildEntityStickerOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StickerOB");
        entityBuilder.id(47, 7433212324749265137L).lastPropertyId(14, 1039667434740856997L);
        entityBuilder.property("longId", 6).id(1, 1294967202660388588L).flags(1);
        entityBuilder.property("id", 9).id(2, 3539920610207386175L).flags(2048).indexId(276, 6624230765549937569L);
        entityBuilder.property("dateCreated", 6).id(3, 7803262722075054764L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 9201751439804295195L).flags(10).indexId(277, 9206232901265617695L);
        entityBuilder.property("dateLastChanged", 6).id(5, 428478035180442865L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 5539631314710759283L).flags(10)
                .indexId(278, 6589757622689432350L);
        entityBuilder.property("needCheckSync", 1).id(7, 3820965212124691075L);
        entityBuilder.property("schema_", 5).id(8, 7352614658027884383L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 2237826421479771380L);
        entityBuilder.property("containers", 9).id(10, 257159764120263441L);
        entityBuilder.property("title", 9).id(11, 3401968780291893337L);
        entityBuilder.property("description", 9).id(12, 3476529239960703137L);
        entityBuilder.property("resource", 9).id(13, 4285991332579027185L);
        entityBuilder.property("source", 9).id(14, 1039667434740856997L).flags(2048).indexId(279, 866597725601073009L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TagOB, entity id 8. parents is an unindexed String while parent is hash-indexed, so
     * exact lookups by parent value go through parent only. type is a non-null indexed Int. Ids 12
     * and 14 are reserved under the mark of 25.
     */
    private static void buildEntityTagOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TagOB");
        entityBuilder.id(8, 3446010366652232715L).lastPropertyId(25, 4970811143199780024L);
        entityBuilder.property("longId", 6).id(1, 8093232083652515649L).flags(1);
        entityBuilder.property("id", 9).id(2, 2963609752827714925L).flags(2048).indexId(8, 2814133738878841700L);
        entityBuilder.property("dateCreated", 6).id(3, 5604729181110018486L);
        entityBuilder.property("dateCreatedNoTz", 6).id(10, 253728464913649425L).flags(10).indexId(71, 4102820506185911807L);
        entityBuilder.property("dateLastChanged", 6).id(4, 493621123490583549L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(11, 3804837364457548711L).flags(10)
                .indexId(190, 7563987176351783429L);
        entityBuilder.property("needCheckSync", 1).id(5, 3203634206252269530L);
        entityBuilder.property("schema_", 5).id(13, 2237415865518983456L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 1200001970744779105L);
        entityBuilder.property("containers", 9).id(7, 770306920382101631L);
        entityBuilder.property("title", 9).id(6, 2643684489434520965L);
        entityBuilder.property("favorite", 1).id(8, 3305700320350079441L);
        entityBuilder.property("autoAddExclusions", 9).id(24, 1398270026001339021L);
        entityBuilder.property("viewConfigs", 9).id(25, 4970811143199780024L);
        entityBuilder.property("swatches", 9).id(17, 256772783270837992L);
        entityBuilder.property("archived", 1).id(18, 1583151027377995645L).flags(2);
        entityBuilder.property("order", 8).id(19, 7656205288867368663L).flags(2);
        entityBuilder.property("categories", 9).id(15, 5701320731516834575L);
        entityBuilder.property("parents", 9).id(16, 485422369077190886L);
        entityBuilder.property("type", 5).id(20, 368696411510372627L).flags(10).indexId(351, 6628702149044259464L);
        entityBuilder.property("parent", 9).id(21, 7045412137075093921L).flags(2048).indexId(344, 4497221640564669353L);
        // companions has no index, so finding tags that list a given companion scans the box.
        entityBuilder.property("companions", 9).id(22, 2943118290238043267L);
        entityBuilder.property("attachments", 9).id(23, 8350482307393820304L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TaskInfoOB, entity id 31. Beyond the header its indexed fields are state (a
     * nullable indexed Int) and baseInstanceStart (a nullable indexed Long). instanceSpan is a
     * String with a non-null, unindexed instanceSpan_intValue. repeat has id 48, the mark.
     */
    private static void buildEntityTaskInfoOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TaskInfoOB");
        // Seventeen ids under the mark of 48 are not declared, so 31 properties remain and new
        // ones need id 49 or above.
        entityBuilder.id(31, 5062728837564054957L).lastPropertyId(48, 629348971812252136L);
        entityBuilder.property("longId", 6).id(1, 143384100609482339L).flags(1);
        entityBuilder.property("id", 9).id(2, 8884591421765469928L).flags(2048).indexId(39, 2752968420520113211L);
        entityBuilder.property("dateCreated", 6).id(3, 8347511549629759381L);
        entityBuilder.property("dateCreatedNoTz", 6).id(18, 370392952961053235L).flags(10).indexId(40, 4212355781824217146L);
        entityBuilder.property("dateLastChanged", 6).id(4, 9093320183121233110L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(19, 3438884567091087416L).flags(10)
                .indexId(204, 104468852431726034L);
        entityBuilder.property("needCheckSync", 1).id(5, 2664227275657456074L);
        entityBuilder.property("schema_", 5).id(41, 6161807429151035250L).flags(2);
        entityBuilder.property("encryption", 1).id(7, 5300393518136443885L);
        entityBuilder.property("containers", 9).id(8, 5669004656270644173L);
        entityBuilder.property("title", 9).id(6, 6078355338313063983L);
        entityBuilder.property("progresses", 9).id(34, 5877892642397578282L);
        entityBuilder.property("activities", 9).id(35, 3506562765304651457L);
        entityBuilder.property("tags", 9).id(36, 30258743628098790L);
        entityBuilder.property("categories", 9).id(37, 7959537472937376984L);
        entityBuilder.property("people", 9).id(38, 2861728934016948535L);
        entityBuilder.property("otherOrganizers", 9).id(45, 8055524337678284757L);
        entityBuilder.property("places", 9).id(33, 5292087374244622650L);
        entityBuilder.property("photos", 9).id(39, 2015293085086848950L);
        entityBuilder.property("videos", 9).id(44, 4305816073901402083L);
        entityBuilder.property("state", 5).id(42, 2742880138408378495L).flags(8).indexId(114, 3594740984324074099L);
        entityBuilder.property("textNote", 9).id(17, 569734992843710929L);
        // baseInstanceStart uses flag 8 only, so it is indexed yet may be null; TaskInstanceOB's
        // startDate is declared the same way.
        entityBuilder.property("baseInstanceStart", 6).id(32, 2492558845151536860L).flags(8)
                .indexId(83, 5246693315604244945L);
        entityBuilder.property("instanceSpan", 9).id(46, 5009647573402050812L);
        entityBuilder.property("repeat", 9).id(48, 629348971812252136L);
        entityBuilder.property("instanceSpan_intValue", 5).id(47, 9115666342731743045L).flags(2);
        entityBuilder.property("subTasks", 9).id(14, 7972028084921150190L);
        entityBuilder.property("timeOfDay", 9).id(15, 1888251347835298282L);
        entityBuilder.property("timeOfDay_fromDayStart", 6).id(25, 2036856061115706982L);
        entityBuilder.property("reminderTimes", 9).id(16, 320660393577487630L);
        entityBuilder.property("color", 9).id(29, 363061278644818699L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TaskInstanceOB, entity id 32. taskInfo is hash-indexed, so instances are found by
     * exact taskInfo value. type, startDate and state_intValue are indexed but nullable, and
     * state_ended_date and calculatedDate are non-null indexed Longs. state itself is an unindexed
     * String beside its indexed Int form.
     */
    private static void buildEntityTaskInstanceOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TaskInstanceOB");
        // Ids 13, 15 to 18, 20, 24, 26 and 28 are reserved under the mark of 30.
        entityBuilder.id(32, 3737861866575734099L).lastPropertyId(30, 8086446748889347848L);
        entityBuilder.property("longId", 6).id(1, 5733257685257199990L).flags(1);
        entityBuilder.property("id", 9).id(2, 3898453210893833107L).flags(2048).indexId(48, 6793826576185783881L);
        entityBuilder.property("dateCreated", 6).id(3, 8799433476163487655L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 3624658467444753566L).flags(10).indexId(49, 874206523144286218L);
        entityBuilder.property("dateLastChanged", 6).id(5, 9193282778009639463L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 6788719079069450582L).flags(10)
                .indexId(215, 4695807030419890383L);
        entityBuilder.property("needCheckSync", 1).id(7, 2033745334815496627L);
        entityBuilder.property("schema_", 5).id(27, 8391648319552812237L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 2562646843192895363L);
        entityBuilder.property("containers", 9).id(10, 532741206886447233L);
        entityBuilder.property("title", 9).id(8, 6252401296534164870L);
        entityBuilder.property("type", 5).id(22, 2714998512930454080L).flags(8).indexId(216, 4326921541047786043L);
        entityBuilder.property("taskInfo", 9).id(11, 5939963551876947545L).flags(2048).indexId(50, 4315255038722239605L);
        entityBuilder.property("subTasks", 9).id(12, 7166376851342618689L);
        entityBuilder.property("startDate", 6).id(14, 1296423657735904676L).flags(8).indexId(52, 8304532787169666296L);
        entityBuilder.property("span", 9).id(29, 7974770662803975423L);
        // span_intValue is non-null but unindexed, the same as instanceSpan_intValue in
        // TaskInfoOB.
        entityBuilder.property("span_intValue", 5).id(30, 8086446748889347848L).flags(2);
        entityBuilder.property("state", 9).id(19, 194951090941024791L);
        entityBuilder.property("state_intValue", 5).id(25, 3052953596645924974L).flags(8).indexId(80, 9157903164574691260L);
        // state_ended_date has flags 10, so the model never lets it be null; an unset end cannot
        // be represented as null here.
        entityBuilder.property("state_ended_date", 6).id(21, 3792256975633219067L).flags(10)
                .indexId(57, 5410553622828545086L);
        entityBuilder.property("calculatedDate", 6).id(23, 4882336774198169121L).flags(10).indexId(75, 439682297134312546L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TaskOB, entity id 44. State is an unindexed String with three indexed non-null
     * companions: state_intValue, state_finalizedAt and state_startingDate. baseSession likewise
     * has a hash-indexed baseSession_id. scheduler is hash-indexed, and dueDate and type are
     * non-null and indexed. infoMedias, commentTopMedias, notes, attachments and
     * commentAttachments are unindexed Strings.
     */
    private static void buildEntityTaskOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TaskOB");
        // Ids 18, 19, 21 to 23, 25, 29, 32, 49 and 51 are reserved under the mark of 59.
        entityBuilder.id(44, 7127272737246492217L).lastPropertyId(59, 2030406164836018959L);
        entityBuilder.property("longId", 6).id(1, 1697743865765369658L).flags(1);
        entityBuilder.property("id", 9).id(2, 16530521442112949L).flags(2048).indexId(198, 7666560031820967408L);
        entityBuilder.property("dateCreated", 6).id(3, 706808084257687979L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 2354134168571973204L).flags(10).indexId(199, 5414930875656380663L);
        entityBuilder.property("dateLastChanged", 6).id(5, 1794043481029174593L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 5808640937998950049L).flags(10)
                .indexId(200, 3908847911190339286L);
        entityBuilder.property("needCheckSync", 1).id(7, 2577505662397503712L);
        entityBuilder.property("schema_", 5).id(8, 7187409924979417031L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 3036617364846462538L);
        entityBuilder.property("containers", 9).id(10, 3168714356722010615L);
        entityBuilder.property("title", 9).id(11, 3683050020891478829L);
        entityBuilder.property("progresses", 9).id(12, 7059618824361865194L);
        entityBuilder.property("activities", 9).id(13, 2069369598168895868L);
        entityBuilder.property("tags", 9).id(14, 4844012404214748962L);
        entityBuilder.property("categories", 9).id(15, 4981269771069970592L);
        entityBuilder.property("people", 9).id(16, 2471106174363637282L);
        entityBuilder.property("otherOrganizers", 9).id(54, 1160106392521771172L);
        entityBuilder.property("places", 9).id(17, 1146352254579371558L);
        entityBuilder.property("swatches", 9).id(20, 6038429338904424095L);
        entityBuilder.property("photos", 9).id(35, 1025253982072166201L);
        entityBuilder.property("videos", 9).id(36, 2501169030533068855L);
        entityBuilder.property("order", 8).id(37, 743536300237138914L).flags(2);
        entityBuilder.property("textNote", 9).id(24, 6667943226551957232L);
        entityBuilder.property("subTasks", 9).id(26, 6931930935411842518L);
        entityBuilder.property("timeOfDay", 9).id(27, 6022070508585087002L);
        // timeOfDay_fromDayStart is non-null here but has no flags in DateSchedulerOB,
        // ScheduledDateItemOB and TaskInfoOB.
        entityBuilder.property("timeOfDay_fromDayStart", 6).id(28, 121132538425870214L).flags(2);
        entityBuilder.property("isDone", 1).id(30, 8466953966938028393L);
        entityBuilder.property("infoMedias", 9).id(31, 5754293364945612012L);
        // scheduler is hash-indexed, so tasks can be found by exact scheduler value;
        // DateSchedulerOB in turn indexes its task property.
        entityBuilder.property("scheduler", 9).id(33, 3754544227633641213L).flags(2048).indexId(228, 1608861804936640392L);
        entityBuilder.property("reflection", 9).id(34, 8494362496412446840L);
        entityBuilder.property("baseSession", 9).id(38, 9049179850805155601L);
        // baseSession_id is the only indexed part of baseSession, so lookups by base session go
        // through this String's hash index.
        entityBuilder.property("baseSession_id", 9).id(43, 334538386277836420L).flags(2048)
                .indexId(267, 3749243803357424632L);
        entityBuilder.property("state", 9).id(39, 4432123140064510071L);
        entityBuilder.property("state_intValue", 5).id(40, 2586631833899110852L).flags(10).indexId(252, 6333808843163833595L);
        entityBuilder.property("state_finalizedAt", 6).id(46, 1680162334234581387L).flags(10)
                .indexId(274, 6010558477072124909L);
        entityBuilder.property("state_startingDate", 6).id(56, 2099663240949136891L).flags(10)
                .indexId(352, 3650754917629494106L);
        entityBuilder.property("dueDate", 6).id(41, 8248829709971015483L).flags(10).indexId(253, 4509515956973372208L);
        entityBuilder.property("type", 5).id(42, 8567332363084611561L).flags(10).indexId(259, 178297218859106079L);
        entityBuilder.property("commentTopMedias", 9).id(44, 349313219284109019L);
        entityBuilder.property("notes", 9).id(45, 7234923058601329467L);
        entityBuilder.property("draftSessions", 9).id(47, 8005788504265432741L);
        entityBuilder.property("goals", 9).id(48, 1590409222025628680L);
        entityBuilder.property("kpiInfos", 9).id(50, 124125297151418542L);
        entityBuilder.property("attachments", 9).id(52, 3464163770493403050L);
        entityBuilder.property("commentAttachments", 9).id(53, 4056035281987420484L);
        entityBuilder.property("autoAddExclusions", 9).id(55, 8614248436744075280L);
        entityBuilder.property("viewConfigs", 9).id(57, 8394142391900358550L);
        entityBuilder.property("repeat", 9).id(58, 5491704238019724241L);
        entityBuilder.property("schedulingSpan", 9).id(59, 2030406164836018959L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TemplateOB, entity id 5. type is a non-null indexed Int whose index, 373, is among
     * the highest index ids. entryTitle, entryBody, entryText and elementsJson are unindexed
     * Strings. Ids 19 and 21 are reserved under the mark of 26.
     */
    private static void buildEntityTemplateOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TemplateOB");
        entityBuilder.id(5, 988116356936136299L).lastPropertyId(26, 1148785109814616684L);
        entityBuilder.property("longId", 6).id(1, 5732962182396959304L).flags(1);
        entityBuilder.property("id", 9).id(2, 25381693641600642L).flags(2048).indexId(5, 1481751076567064408L);
        entityBuilder.property("dateCreated", 6).id(3, 3315821716031186970L);
        entityBuilder.property("dateCreatedNoTz", 6).id(17, 1045577206360300629L).flags(10).indexId(67, 837370010407891557L);
        entityBuilder.property("dateLastChanged", 6).id(4, 5087941009054988517L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(18, 7932041671576201417L).flags(10)
                .indexId(184, 8273780765080806705L);
        entityBuilder.property("needCheckSync", 1).id(5, 2695713615375109344L);
        entityBuilder.property("schema_", 5).id(20, 6083393939262730812L).flags(2);
        entityBuilder.property("encryption", 1).id(16, 4516499115451509212L);
        entityBuilder.property("containers", 9).id(7, 1013771008445010279L);
        entityBuilder.property("title", 9).id(6, 69454917345911978L);
        entityBuilder.property("progresses", 9).id(10, 9109674861053397382L);
        entityBuilder.property("activities", 9).id(15, 7232036932719667272L);
        entityBuilder.property("tags", 9).id(12, 2928314697414358230L);
        entityBuilder.property("categories", 9).id(13, 6259444396893809725L);
        entityBuilder.property("people", 9).id(14, 5515321769200141694L);
        entityBuilder.property("otherOrganizers", 9).id(24, 2546866912738273862L);
        entityBuilder.property("places", 9).id(11, 6847623301298290428L);
        entityBuilder.property("order", 8).id(23, 5424849607739778675L).flags(2);
        entityBuilder.property("type", 5).id(25, 1782761768066406516L).flags(10).indexId(373, 7841751480758432922L);
        entityBuilder.property("entryTitle", 9).id(8, 4809350424071017085L);
        entityBuilder.property("entryBody", 9).id(22, 1757054401134419111L);
        entityBuilder.property("entryText", 9).id(9, 7304427318204149447L);
        entityBuilder.property("elementsJson", 9).id(26, 1148785109814616684L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTodoOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TodoOB");
        // Ids 9, 16, 17, 27 through 40, 47, 58 and 60 are reserved under the mark of 62, leaving
        // 42 properties.
        entityBuilder.id(1, 1588266043734746211L).lastPropertyId(62, 5230645074563359201L);
        entityBuilder.property("longId", 6).id(1, 4510671332798419679L).flags(1);
        entityBuilder.property("id", 9).id(2, 5146378304582736111L).flags(2048).indexId(1, 8023274940191165509L);
        entityBuilder.property("dateCreated", 6).id(3, 674280118018456729L);
        entityBuilder.property("dateCreatedNoTz", 6).id(54, 6976202355501097534L).flags(10).indexId(62, 3927048041606660065L);
        entityBuilder.property("dateLastChanged", 6).id(4, 7610934291932308072L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(55, 5643498825910231159L).flags(10)
                .indexId(208, 6746032606748746881L);
        entityBuilder.property("needCheckSync", 1).id(5, 5321615987803865326L);
        entityBuilder.property("schema_", 5).id(59, 4110893290972059397L).flags(2);
        entityBuilder.property("encryption", 1).id(53, 5464078777864977960L);
        entityBuilder.property("containers", 9).id(7, 1199761357621804715L);
        entityBuilder.property("title", 9).id(6, 5610984288032689825L);
        entityBuilder.property("progresses", 9).id(24, 1178373296421810330L);
        entityBuilder.property("activities", 9).id(25, 602816693423438252L);
        entityBuilder.property("tags", 9).id(42, 7679864912303889499L);
        entityBuilder.property("categories", 9).id(43, 2184360773491463066L);
        entityBuilder.property("people", 9).id(44, 9014609626090779832L);
        entityBuilder.property("otherOrganizers", 9).id(62, 5230645074563359201L);
        entityBuilder.property("places", 9).id(41, 5609428903881942563L);
        entityBuilder.property("photos", 9).id(52, 1119383810561916930L);
        entityBuilder.property("videos", 9).id(61, 2054857119282836539L);
        entityBuilder.property("visibility", 5).id(23, 5443763699200800751L).flags(8).indexId(209, 1757960049328371506L);
        entityBuilder.property("isEnd", 1).id(10, 1348948643677520107L);
        entityBuilder.property("templates", 9).id(26, 8548492022521298226L).flags(2048).indexId(210, 6852593278258069646L);
        entityBuilder.property("noteItems", 9).id(45, 1882407532415705254L).flags(2048).indexId(211, 128981485371030808L);
        entityBuilder.property("notes", 9).id(46, 3620701874909991378L);
        entityBuilder.property("sectionType", 5).id(15, 4335900150482412597L);
        entityBuilder.property("type", 5).id(8, 1374900523132712201L);
        entityBuilder.property("dateStarted", 6).id(11, 564998577241714442L);
        entityBuilder.property("dateStartedNoTz", 6).id(56, 6427499343541852537L).flags(2);
        // dateStartedChar is a String, so ordering by it orders text rather than time; dateStarted
        // and dateStartedNoTz beside it are Longs.
        entityBuilder.property("dateStartedChar", 9).id(12, 6799880035955798392L);
        entityBuilder.property("dateEnded", 6).id(13, 3649453338306582641L);
        entityBuilder.property("dateEndedNoTz", 6).id(57, 756743975734596984L).flags(2);
        entityBuilder.property("dateEndedChar", 9).id(14, 1065988126707537153L);
        // lastCycleOrdinal is a non-null Int without an index.
        entityBuilder.property("lastCycleOrdinal", 5).id(18, 1851614539892145154L).flags(2);
        entityBuilder.property("sectionIntervalType", 5).id(19, 8482223816043698783L);
        entityBuilder.property("sectionIntervalLength", 5).id(20, 8768186229851680386L);
        entityBuilder.property("repeatIntervalType", 5).id(21, 931520332498784139L);
        entityBuilder.property("repeatIntervalLength", 5).id(22, 6229058586417332191L);
        entityBuilder.property("timeOfDayFrom", 9).id(48, 8000373377964031096L);
        entityBuilder.property("timeOfDayTo", 9).id(49, 3577142154593213283L);
        entityBuilder.property("textNote", 9).id(50, 1361052545141411972L);
        entityBuilder.property("todoReminders", 9).id(51, 5666709046639049180L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTodoSectionOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TodoSectionOB");
        // The mark of 29 has a uid that no property below uses. The highest declared id is 28
        // (schema_), and ids 11, 13, 19, 20 and 27 are also not declared, so a new property needs
        // 30 or above.
        entityBuilder.id(6, 3739607442818324219L).lastPropertyId(29, 7554103333603934201L);
        entityBuilder.property("longId", 6).id(1, 9169705820347569988L).flags(1);
        entityBuilder.property("id", 9).id(2, 7024593853082747093L).flags(2048).indexId(6, 4026361920724680993L);
        entityBuilder.property("dateCreated", 6).id(3, 985216929576772141L);
        entityBuilder.property("dateCreatedNoTz", 6).id(22, 2018476376591179172L).flags(10).indexId(68, 6941088361674788600L);
        entityBuilder.property("dateLastChanged", 6).id(4, 581723678636187630L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(23, 8398924118966671023L).flags(10)
                .indexId(218, 8296850719856648891L);
        entityBuilder.property("needCheckSync", 1).id(5, 6384724480935883378L);
        entityBuilder.property("schema_", 5).id(28, 5731038472564224279L).flags(2);
        entityBuilder.property("encryption", 1).id(21, 3926771102626477931L);
        entityBuilder.property("containers", 9).id(7, 4465511371077138522L);
        entityBuilder.property("title", 9).id(6, 3740062833916815709L);
        entityBuilder.property("entries", 9).id(18, 1740972171505541123L).flags(2048).indexId(219, 1436184617930372357L);
        entityBuilder.property("todos", 9).id(17, 4760390350034370474L).flags(2048).indexId(220, 5695011064879972807L);
        entityBuilder.property("type", 5).id(8, 2128126083036308399L).flags(8).indexId(221, 9211832662220908362L);
        entityBuilder.property("state", 5).id(9, 2668735980476428110L).flags(8).indexId(222, 8615797064289625665L);
        entityBuilder.property("intervalStartNoTz", 6).id(25, 7276068210019806684L).flags(10)
                .indexId(223, 1220826153010073961L);
        entityBuilder.property("intervalStart", 6).id(10, 4514620313226933824L);
        entityBuilder.property("intervalEndNoTz", 6).id(26, 8623154209765094671L).flags(10)
                .indexId(224, 3842862245889931115L);
        entityBuilder.property("intervalEnd", 6).id(12, 3062291605345881652L);
        entityBuilder.property("dateConsume", 6).id(14, 8449988097577182233L);
        entityBuilder.property("dateConsumeNoTz", 6).id(24, 3241232725667720473L).flags(2);
        entityBuilder.property("dateConsumeChar", 9).id(15, 4777946029726240654L);
        entityBuilder.property("dateCycleStartOrdinal", 5).id(16, 924778474585351824L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TrackerOB, entity id 36, with ids 1 to 30 and 20 and 24 reserved. Only header
     * properties are indexed. order is a Double and archived a Bool, both without flags, and
     * sections, summations and charts are unindexed Strings.
     */
    private static void buildEntityTrackerOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TrackerOB");
        entityBuilder.id(36, 160493526205557668L).lastPropertyId(30, 8344611372875955207L);
        entityBuilder.property("longId", 6).id(1, 6762555132777254444L).flags(1);
        entityBuilder.property("id", 9).id(2, 3709384129161302408L).flags(2048).indexId(125, 7104075893466574297L);
        entityBuilder.property("dateCreated", 6).id(3, 2570673788551338258L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 110870520896947174L).flags(10).indexId(126, 3480991161187029467L);
        entityBuilder.property("dateLastChanged", 6).id(5, 324223389026356356L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 8434294568528212133L).flags(10)
                .indexId(197, 327595404809510708L);
        entityBuilder.property("needCheckSync", 1).id(7, 7325949665845026568L);
        entityBuilder.property("schema_", 5).id(8, 6581435759126469950L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 694314690988382900L);
        entityBuilder.property("containers", 9).id(10, 4197980228570389312L);
        entityBuilder.property("title", 9).id(11, 4593350779475803692L);
        entityBuilder.property("description", 9).id(12, 8248888484144259744L);
        entityBuilder.property("swatches", 9).id(13, 4038159147232492574L);
        entityBuilder.property("progresses", 9).id(14, 5306835606434102745L);
        entityBuilder.property("activities", 9).id(15, 4610982916966636325L);
        entityBuilder.property("tags", 9).id(17, 6691711866666689490L);
        entityBuilder.property("categories", 9).id(18, 5867898565344942298L);
        entityBuilder.property("people", 9).id(19, 3443938154372009518L);
        entityBuilder.property("otherOrganizers", 9).id(27, 8716564710746808112L);
        entityBuilder.property("places", 9).id(16, 3860136158528105701L);
        entityBuilder.property("order", 8).id(22, 1164700452690573512L);
        entityBuilder.property("archived", 1).id(25, 861188115198301989L);
        entityBuilder.property("sections", 9).id(21, 1628976422853488833L);
        entityBuilder.property("summations", 9).id(23, 6082177865977736408L);
        entityBuilder.property("charts", 9).id(26, 8527375917259578180L);
        entityBuilder.property("attachments", 9).id(28, 571469356750514301L);
        entityBuilder.property("autoAddExclusions", 9).id(29, 4104811389100727403L);
        entityBuilder.property("viewConfigs", 9).id(30, 8344611372875955207L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TrackingRecordOB, entity id 37. date is an indexed but nullable Long and tracker is
     * hash-indexed, so records of one tracker can be found by exact tracker value and ranged by
     * date through indexes. Ids 1 to 19 are used except 13.
     */
    private static void buildEntityTrackingRecordOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TrackingRecordOB");
        entityBuilder.id(37, 4246601496795809256L).lastPropertyId(19, 5107362915258080277L);
        entityBuilder.property("longId", 6).id(1, 4081515301630137740L).flags(1);
        entityBuilder.property("id", 9).id(2, 2773952802629889905L).flags(2048).indexId(127, 9220472234466197924L);
        entityBuilder.property("dateCreated", 6).id(3, 765787149190493004L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 8650394655393799422L).flags(10).indexId(128, 5599132619373221615L);
        entityBuilder.property("dateLastChanged", 6).id(5, 7244554082626653237L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 5557703446177307277L).flags(10)
                .indexId(195, 2998077083089651123L);
        entityBuilder.property("needCheckSync", 1).id(7, 7190569579902304916L);
        entityBuilder.property("schema_", 5).id(8, 8043364693026393134L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 2618126761472251110L);
        entityBuilder.property("containers", 9).id(10, 2498549020032428805L);
        entityBuilder.property("date", 6).id(14, 9012953060156783294L).flags(8).indexId(129, 7399569493590165195L);
        entityBuilder.property("title", 9).id(11, 4852439326234468349L);
        entityBuilder.property("photos", 9).id(16, 9033898207853766764L);
        entityBuilder.property("videos", 9).id(17, 8599670567317823328L);
        entityBuilder.property("tracker", 9).id(12, 6592596338719694843L).flags(2048).indexId(196, 1038794810643329182L);
        entityBuilder.property("sections", 9).id(15, 7020702154892106782L);
        entityBuilder.property("textNote", 9).id(18, 3082513617746127285L);
        entityBuilder.property("attachments", 9).id(19, 5107362915258080277L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TrashItemOB, entity id 55, with ids 1 to 20 all used. entityId_ and entityModel are
     * hash-indexed like their namesakes in EntityIndexOB, and deletedOn is a non-null indexed
     * Long. Trash entries can therefore be found by exact entityId_ and entityModel values and
     * listed by deletion time through indexes. serializedEntity and serializedCascadeData are
     * unindexed Strings; schemaVersion is an Int and degraded a Bool, both without flags.
     */
    private static void buildEntityTrashItemOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TrashItemOB");
        entityBuilder.id(55, 5301244484722023534L).lastPropertyId(20, 521811173070045042L);
        entityBuilder.property("longId", 6).id(1, 4654776332878644917L).flags(1);
        entityBuilder.property("id", 9).id(2, 5616383108660007292L).flags(2048).indexId(363, 1596430248286578649L);
        entityBuilder.property("dateCreated", 6).id(3, 7549465983411750581L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 2921003014789203614L).flags(10).indexId(364, 6119456422624017718L);
        entityBuilder.property("dateLastChanged", 6).id(5, 5393236444653210943L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 6160102091259782155L).flags(10)
                .indexId(365, 5320304585061001285L);
        entityBuilder.property("needCheckSync", 1).id(7, 5187493990266693544L);
        entityBuilder.property("schema_", 5).id(8, 5181307753206678051L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 7667463266594844681L);
        entityBuilder.property("containers", 9).id(10, 169897551385028205L);
        entityBuilder.property("title", 9).id(11, 421547165554521363L);
        entityBuilder.property("entityId_", 9).id(12, 4990778721594373942L).flags(2048).indexId(366, 3860109309825296980L);
        entityBuilder.property("entityModel", 9).id(13, 6290530451803158544L).flags(2048).indexId(367, 6482333608544408804L);
        entityBuilder.property("displayTitle", 9).id(14, 967333603956285999L);
        entityBuilder.property("color", 9).id(15, 5427424135603428886L);
        entityBuilder.property("deletedOn", 6).id(16, 1862856791141357755L).flags(10).indexId(368, 335993312267696821L);
        entityBuilder.property("schemaVersion", 5).id(17, 1583539683303199560L);
        entityBuilder.property("serializedEntity", 9).id(18, 1603431878966264554L);
        entityBuilder.property("serializedCascadeData", 9).id(19, 63693159183454435L);
        entityBuilder.property("degraded", 1).id(20, 521811173070045042L);
        entityBuilder.entityDone();
    }

    /**
     * Declares UserInfoOB, entity id 13, the third entity without the shared header. Every
     * property besides longId is unindexed, and only provider is flagged non-null. uid, email,
     * appPassword and the passphrase and encryption values are String properties with no flags. Id
     * 12 is reserved under the mark of 18.
     */
    private static void buildEntityUserInfoOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserInfoOB");
        entityBuilder.id(13, 3336652789430829678L).lastPropertyId(18, 1216792156886436579L);
        entityBuilder.property("longId", 6).id(1, 7538744842019898240L).flags(1);
        entityBuilder.property("uid", 9).id(2, 4169474204584070111L);
        entityBuilder.property("displayName", 9).id(3, 3640796711204205700L);
        entityBuilder.property("email", 9).id(4, 4043453311249378544L);
        entityBuilder.property("dateJoined", 6).id(5, 4991356081311774928L);
        entityBuilder.property("photoUri", 9).id(6, 4583280602339791227L);
        entityBuilder.property("appPassword", 9).id(7, 1349705645931468354L);
        entityBuilder.property("removeAdsChallengeCompletedTime", 6).id(8, 6250579550539058390L);
        entityBuilder.property("favoriteColors", 9).id(9, 5873389500413370347L);
        entityBuilder.property("devices", 9).id(10, 487248646349909183L);
        entityBuilder.property("subscriptionExpiredDate", 6).id(11, 3943251345723757152L);
        entityBuilder.property("passphraseEncryptedKey", 9).id(14, 5254620498014098118L);
        entityBuilder.property("passphraseEncryptedUid", 9).id(15, 6473647179400873866L);
        entityBuilder.property("encryptedUid", 9).id(13, 1886916195054234328L);
        entityBuilder.property("encryptionEnabled", 1).id(16, 4138421854611611995L);
        entityBuilder.property("connectWithGoogleCalendar", 1).id(17, 2961552177407078797L);
        entityBuilder.property("provider", 5).id(18, 1216792156886436579L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares VideoOB, entity id 35, with ids 1 to 16 all used. asset, thumbnail and container
     * are hash-indexed Strings, the same three PhotoOB declares, while order is a Double with no
     * flags. It has none of the plural lists such as tags or people that PhotoOB carries.
     */
    private static void buildEntityVideoOB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VideoOB");
        entityBuilder.id(35, 8944294314285905200L).lastPropertyId(16, 7272904731493160510L);
        entityBuilder.property("longId", 6).id(1, 1565610973980930022L).flags(1);
        entityBuilder.property("id", 9).id(2, 8070856329742209576L).flags(2048).indexId(120, 4176793666907980508L);
        entityBuilder.property("dateCreated", 6).id(3, 6851699094985074622L);
        entityBuilder.property("dateCreatedNoTz", 6).id(4, 1225059577898697367L).flags(10).indexId(121, 7696074101593996233L);
        entityBuilder.property("dateLastChanged", 6).id(5, 1583379837675043365L);
        entityBuilder.property("dateLastChangedNoTz", 6).id(6, 8486688440652952728L).flags(10)
                .indexId(164, 975579805081807234L);
        entityBuilder.property("needCheckSync", 1).id(7, 2752329232816834136L);
        entityBuilder.property("schema_", 5).id(8, 7065257155642221513L).flags(2);
        entityBuilder.property("encryption", 1).id(9, 2860351256625261251L);
        entityBuilder.property("containers", 9).id(10, 3730768124433639073L);
        entityBuilder.property("title", 9).id(11, 6638932646100248304L);
        entityBuilder.property("swatches", 9).id(12, 7037292832420073566L);
        entityBuilder.property("order", 8).id(13, 9151745446135492000L);
        entityBuilder.property("asset", 9).id(15, 9070224108887218672L).flags(2048).indexId(123, 8814890084210657246L);
        entityBuilder.property("thumbnail", 9).id(16, 7272904731493160510L).flags(2048).indexId(124, 7255125055552380154L);
        entityBuilder.property("container", 9).id(14, 4475303244182267472L).flags(2048).indexId(122, 2024579583234966942L);
        entityBuilder.entityDone();
    }
}
