/*
 * Defines the serializable render-data form of panel configurations as a sealed class with one
 * data class per panel kind. Each kind carries the raw jsonData, an optional customTitle and an
 * optional swatch, plus its own display settings. UIPanelConfigs.toRD builds these from the UI
 * model, toCore rebuilds a core PanelConfigs from jsonData alone, and displayingTitle picks the
 * header text. Most subclasses use the serializer produced by @Serializable, while
 * UpcomingCalendarSessions supplies its own Serializer. That Serializer's element indices must
 * stay aligned across its descriptor, writeSelf, childSerializers and deserialize.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package presentation.communication.renderData

import kotlinx.serialization.Serializable
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import entity.support.embedding.PanelConfigs
import entity.support.ui.UIPanelConfigs
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.parse
import serializable.PanelConfigsSerializable
import serializable.intValue
import serializable.toSerializable

/**
 * Panel configuration.
 *
 * Swatch colors are stored in the model as RDSwatch.
 */
@Serializable
sealed class RDUIPanelConfigs {
    /**
     * Raw JSON kept next to the typed fields. toCore rebuilds the core PanelConfigs from this
     * string only, so none of a subclass's typed properties take part in that conversion.
     */
    abstract val jsonData: String
    /**
     * When non-null, displayingTitle returns this value as is and never consults the per-type
     * default.
     */
    abstract val customTitle: String?
    abstract val swatch: RDSwatch?

    @Serializable
    data class Activities(override val jsonData: String, override val customTitle: String?, override val swatch: RDSwatch?, val maxCount: Int, val initialVisibleCount: Int, val filter: RDUIOrganizerFilter?): RDUIPanelConfigs()


    // Panel config for areas: JSON data, optional custom title, optional swatch and maximum count.
    @Serializable
    data class Areas(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int
    ) : RDUIPanelConfigs()

    /**
     * groupType holds the integer that toRD takes from the UI model's groupType through intValue,
     * not the UI value itself.
     */
    @Serializable
    data class Backlog(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val groupType: Int,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?,
    ): RDUIPanelConfigs()

    /**
     * configs is text: toRD fills it with the UI calendar settings after
     * toSerializable().stringify(), so any reader gets a string to parse, not a typed object.
     */
    @Serializable
    data class Calendar(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val configs: String,
    ) : RDUIPanelConfigs()

    /**
     * chartConfigs is built the same way as Calendar.configs, by toSerializable().stringify() in
     * toRD, and the filter may be null.
     */
    @Serializable
    data class Chart(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val chartConfigs: String,
        val filter: RDUIOrganizerFilter?,
    ) : RDUIPanelConfigs()

    // Settings of a panel that lists child organizers.
    @Serializable
    data class ChildOrganizers(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,

        val filter: RDUIOrganizerFilter,

        val initialVisibleCount: Int,
        val includeArchived: Boolean,
        val deepHierarchy: Boolean
    ) : RDUIPanelConfigs()

    // Base of the panel configs; the Collection config lists notes of a collection.

    @Serializable
    data class Collection(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val collection: RDUINote.Collection?,
        val noteId: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val showArchived: Boolean,
    ) : RDUIPanelConfigs()

    /**
     * A data class representing the configuration for a panel that displays recent photos from the device.
     *
     * @property customTitle Optional custom title for the panel.
     * @property swatch Optional color swatch for the panel.
     * @property maxCount The maximum number of photos to display.
     */
    @Serializable
    data class DeviceRecentPhotos(
        override val jsonData : String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int
    ) : RDUIPanelConfigs()

    // Serializable panel configurations; Files holds the settings of a panel that lists files.

    @Serializable
    data class Files(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val sort: RDFileSort,
        val extensions: List<String>,
        val folder: RDUIFolderPath?,
        val range: RDDynamicRange.Past?,
        val showChildFolders: Boolean,
        val archiveFilter: RDArchiveFilter,
    ) : RDUIPanelConfigs()

    /**
     * range is limited to RDDynamicRange.Past. toRD casts the mapped UI range to that type, so a
     * range of another kind fails with ClassCastException during mapping, while null passes
     * through unchanged.
     */
    @Serializable
    data class Gallery(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val dateAscending: Boolean,
        val initialVisibleCount: Int,
        val range: RDDynamicRange.Past?,
    ): RDUIPanelConfigs()


    /**
     * hasDueDate is the only property with a default (null), so the serializer treats it as
     * optional and fills null when it is absent. All other properties have no default and are
     * required on decode, even the nullable ones. dueDateRange is restricted to the Future kind.
     */
    @Serializable
    data class Goals(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val dueDateRange: RDDynamicRange.Future?,
        val state: List<RDGoalStateType>?,
        val hasDueDate: Boolean? = null
    ) : RDUIPanelConfigs()

    /**
     * Same maxCount, initialVisibleCount, filter order as Activities, Notes, People and Trackers.
     * toRD passes these arguments by position, so reordering properties here requires changing the
     * matching toRD branch in step.
     */
    @Serializable
    data class Habits(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs()

    /** Panel showing a list of dashboard KPIs over a past range. */
    @Serializable
    data class KPIs(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val kpis: List<RDUIDashboardKPI>,
        val range: RDDynamicRange.Past,
        val initialVisibleCount: Int
    ) : RDUIPanelConfigs()

    // Notes panel: its JSON data, an optional custom title, a swatch, two counts and an optional filter.
    @Serializable
    data class Notes(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs()

    /**
     * Panel config that also carries the [objective] it refers to.
     */
    @Serializable
    data class ObjectiveCalendar(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val objective: RDUIItem
    ) : RDUIPanelConfigs()


    /**
     * As with Habits, toRD fills maxCount, initialVisibleCount and filter positionally in exactly
     * this order.
     */
    @Serializable
    /**
     * Configuration for People panels.
     * @param customTitle Optional custom title for the panel
     * @param swatch Optional color scheme for the panel
     * @param maxCount Maximum number of people to display
     * @param initialVisibleCount Number of people to show initially
     * @param filter Optional organizer filter
     */
    data class People(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs()


    /**
     * Has initialVisibleCount but no maxCount. toRD builds items by mapping each UI mention
     * through toRD, which keeps the UI list order.
     */
    @Serializable
    data class PinnedItems(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val initialVisibleCount: Int,
        val items: List<RDUIMention>
    ) : RDUIPanelConfigs()

    /**
     * Property order here is maxCount, filter, initialVisibleCount, compact, which differs from
     * Habits-style panels. The Projects branch of toRD follows this order positionally.
     */
    @Serializable
    data class Projects(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val compact: Boolean
    ) : RDUIPanelConfigs()

    // Panel configuration holding JSON data, an optional title, an optional swatch and a shortcut list.
    @Serializable
    data class Shortcuts(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val shortcuts: List<RDUIShortcut>,
    ) : RDUIPanelConfigs()


    /**
     * stage and dueDateRange are nullable but still required on decode. Only hasDueDate has a
     * default of null and may be left out of the input. toRD maps each stage element separately.
     */
    @Serializable
    data class Tasks(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?,
        val stage: List<RDTaskStageType>?,
        val dueDateRange: RDDynamicRange.Future?,
        val hasDueDate: Boolean? = null
    ) : RDUIPanelConfigs()

    /**
     * Same order as Projects minus compact: maxCount, filter, initialVisibleCount.
     */
    @Serializable
    data class Templates(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int
    ) : RDUIPanelConfigs()


    /**
     * Like PinnedItems and KPIs, carries initialVisibleCount without a maxCount. The filter stays
     * null when the UI filter is null.
     */
    @Serializable
    data class TodayHabits(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs()

    /**
     * toRD fills filter through filter?.toRD(), so a null UI filter stays null here.
     */
    @Serializable
    data class Trackers(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,

        val maxCount: Int,
        val initialVisibleCount: Int,

        /**
         * **MAY** be `NULL`!
         */
        val filter: RDUIOrganizerFilter?,
    ) : RDUIPanelConfigs()

    /**
     * Uses the Serializer object below instead of the default one. It writes and reads the eleven
     * constructor properties as elements 0 to 10 in constructor order, and decode requires every
     * one of them to be present, nullable ones included.
     */
    @Serializable(with = UpcomingCalendarSessions.Serializer::class)
    data class UpcomingCalendarSessions(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val filter: RDUIOrganizerFilter?,
        val includeBacklog: Boolean,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val compact: Boolean,
        val range: RDDynamicRange.Future?,
        val priority: List<RDPriority>?,
        val block: List<RDUIBlockFilter>?
    ) : RDUIPanelConfigs() {
        // Holds the element writer and the per-index child serializers, both shared by Serializer.
        companion object {
            /**
             * Writes every element unconditionally, nulls included, so a decoder always meets all
             * eleven elements and the missing-field check can pass. Serializer.serialize calls
             * this between beginStructure and endStructure.
             */
            @JvmStatic
            fun writeSelf(self: UpcomingCalendarSessions, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // The sealed parent has no stored fields of its own, so only the eleven own
                // elements are written.
                // Element indices 0 to 10 must match the element order in Serializer.descriptor
                // and the index cases in deserialize.
                output.encodeStringElement(serialDesc, 0, self.jsonData)
                // Nullable elements go through encodeNullableSerializableElement with the non-null
                // serializer, and the encoder records a null marker when the value is null.
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.customTitle)
                output.encodeNullableSerializableElement(serialDesc, 2, RDSwatch.serializer(), self.swatch)
                // The !! holds because slots 3, 8, 9 and 10 are the only non-null entries of
                // childSerializers, and only those slots are read.
                output.encodeNullableSerializableElement(serialDesc, 3, childSerializers[3]!!.value, self.filter)
                // Boolean and Int elements are written with primitive element calls and need no
                // child serializer.
                output.encodeBooleanElement(serialDesc, 4, self.includeBacklog)
                output.encodeIntElement(serialDesc, 5, self.maxCount)
                output.encodeIntElement(serialDesc, 6, self.initialVisibleCount)
                output.encodeBooleanElement(serialDesc, 7, self.compact)
                // Slot 8 holds the RDDynamicRange.Future serializer, matching the narrowed type of
                // range.
                output.encodeNullableSerializableElement(serialDesc, 8, childSerializers[8]!!.value, self.range)
                // Slots 9 and 10 hold list serializers, so a present list is written element by
                // element and a null list as a single null.
                output.encodeNullableSerializableElement(serialDesc, 9, childSerializers[9]!!.value, self.priority)
                output.encodeNullableSerializableElement(serialDesc, 10, childSerializers[10]!!.value, self.block)
            }

            /**
             * Eleven slots indexed like the elements. Simple elements get null, and the four
             * composite ones get Lazy in PUBLICATION mode. Under that mode, concurrent first
             * access may run an initializer more than once, but all callers see one published
             * value. The unchecked cast to KSerializer<Any> lets every slot share one array type,
             * and decode sites cast back to the concrete strategy.
             */
            @JvmStatic private val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(null, null, null, lazy<KSerializer<Any>>(mode = LazyThreadSafetyMode.PUBLICATION) { RDUIOrganizerFilter.serializer() as KSerializer<Any> }, null, null, null, null, lazy<KSerializer<Any>>(mode = LazyThreadSafetyMode.PUBLICATION) { RDDynamicRange.Future.serializer() as KSerializer<Any> }, lazy<KSerializer<Any>>(mode = LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RDPriority.serializer()) as KSerializer<Any> }, lazy<KSerializer<Any>>(mode = LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RDUIBlockFilter.serializer()) as KSerializer<Any> })
        }

        // Implements GeneratedSerializer, so childSerializers() is offered alongside descriptor,
        // serialize and deserialize.
        object Serializer : GeneratedSerializer<UpcomingCalendarSessions> {

            /**
             * The serial name is the fully qualified class path. The element names and their order
             * below fix the field names in encoded output and the indices used by every other
             * member.
             */
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                "presentation.communication.renderData.RDUIPanelConfigs.UpcomingCalendarSessions"
            ) {
                // Element descriptors come from childSerializers(), so nullable elements get
                // nullable descriptors. The builder runs when descriptor is initialized, which
                // forces the four lazy serializers at that point.
                val children = childSerializers()
                element("jsonData", children[0].descriptor)
                element("customTitle", children[1].descriptor)
                element("swatch", children[2].descriptor)
                element("filter", children[3].descriptor)
                element("includeBacklog", children[4].descriptor)
                element("maxCount", children[5].descriptor)
                element("initialVisibleCount", children[6].descriptor)
                element("compact", children[7].descriptor)
                element("range", children[8].descriptor)
                element("priority", children[9].descriptor)
                element("block", children[10].descriptor)
            }

            /**
             * Returns a new array on every call. Each entry mirrors its constructor property's
             * type, with the String, RDSwatch and four composite serializers wrapped in .nullable.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                // Reads the companion's lazy slots. Each !! below relies on the same four non-null
                // indices.
                val lazys = childSerializers
                return arrayOf(
                    String.serializer(),
                    String.serializer().nullable,
                    RDSwatch.serializer().nullable,
                    lazys[3]!!.value.nullable,
                    Boolean.serializer(),
                    Int.serializer(),
                    Int.serializer(),
                    Boolean.serializer(),
                    lazys[8]!!.value.nullable,
                    lazys[9]!!.value.nullable,
                    lazys[10]!!.value.nullable
                )
            }

            /**
             * Fills one set of locals by either of two paths, a single in-order pass or an index
             * loop. Both then go through one missing-field check before the constructor is called.
             */
            override fun deserialize(decoder: Decoder): UpcomingCalendarSessions {
                // Declared without initial values. Each branch below assigns every local before
                // the shared check and return read them.
                var filter: RDUIOrganizerFilter?
                var block: List<RDUIBlockFilter>?
                var includeBacklog: Boolean
                var maxCount: Int
                var initialVisibleCount: Int
                var compact: Boolean
                var range: RDDynamicRange.Future?
                var priority: List<RDPriority>?
                var swatch: RDSwatch?
                var jsonData: String?
                var customTitle: String?
                var seen = 0
                val descriptor = descriptor
                // Opens the structure described by descriptor. Every exit that returns goes
                // through the matching endStructure below.
                val input = decoder.beginStructure(descriptor)
                val lazys = childSerializers
                // decodeSequentially true means the format promises all elements in index order,
                // so each is read exactly once and no index loop is needed.
                if (input.decodeSequentially()) {
                    jsonData = input.decodeStringElement(descriptor, 0)
                    // The null passed as the previous value means no earlier result exists to
                    // merge with on this path.
                    customTitle = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                    swatch = input.decodeNullableSerializableElement(descriptor, 2, RDSwatch.serializer(), null)
                    // The unchecked cast turns the slot's KSerializer<Any> back into the element's
                    // own decoding strategy.
                    filter = input.decodeNullableSerializableElement(descriptor, 3, lazys[3]!!.value as DeserializationStrategy<RDUIOrganizerFilter?>, null)
                    includeBacklog = input.decodeBooleanElement(descriptor, 4)
                    maxCount = input.decodeIntElement(descriptor, 5)
                    initialVisibleCount = input.decodeIntElement(descriptor, 6)
                    compact = input.decodeBooleanElement(descriptor, 7)
                    range = input.decodeNullableSerializableElement(descriptor, 8, lazys[8]!!.value as DeserializationStrategy<RDDynamicRange.Future?>, null)
                    priority = input.decodeNullableSerializableElement(descriptor, 9, lazys[9]!!.value as DeserializationStrategy<List<RDPriority>?>, null)
                    block = input.decodeNullableSerializableElement(descriptor, 10, lazys[10]!!.value as DeserializationStrategy<List<RDUIBlockFilter>?>, null)
                    // 2047 is 0x7ff, the eleven low bits set (2^11 − 1), marking every element as
                    // read because this path reads them all.
                    seen = 2047
                } else {
                    // Start values for elements that may not arrive. The later check requires all
                    // eleven bits, so a returned object never keeps one of these placeholders.
                    filter = null
                    block = null
                    includeBacklog = false
                    maxCount = 0
                    initialVisibleCount = 0
                    compact = false
                    range = null
                    priority = null
                    swatch = null
                    // Separate nullable holders for the two string elements. They are copied into
                    // jsonData and customTitle after the loop.
                    var customTitle2: String? = null
                    var jsonData2: String? = null
                    var done = false
                    // Each handled index n sets bit 1 shl n in seen. For example, index 5
                    // (maxCount) sets 0x20 = 32, and index 10 (block) sets 0x400 = 1024.
                    while (!done) {
                        // -1 marks the end of the structure. Any index outside 0 to 10 raises
                        // a SerializationException for an unknown field.
                        val index = input.decodeElementIndex(descriptor)
                        when (index) {
                            -1 -> { done = true }
                            0 -> {
                                // jsonData is read as a plain string element, so once bit 0x1 is
                                // set its value is non-null.
                                jsonData2 = input.decodeStringElement(descriptor, 0)
                                seen = seen or 0x1
                            }
                            1 -> {
                                // The value read so far is passed as the previous value. A
                                // repeated index decodes again, the new result replaces the old,
                                // and the bit simply stays set.
                                customTitle2 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), customTitle2)
                                seen = seen or 0x2
                            }
                            2 -> {
                                swatch = input.decodeNullableSerializableElement(descriptor, 2, RDSwatch.serializer(), swatch)
                                seen = seen or 0x4
                            }
                            3 -> {
                                // Uses the same cast-back strategy as the sequential path, so both
                                // paths decode filter identically.
                                filter = input.decodeNullableSerializableElement(descriptor, 3, lazys[3]!!.value as DeserializationStrategy<RDUIOrganizerFilter?>, filter)
                                seen = seen or 0x8
                            }
                            4 -> {
                                includeBacklog = input.decodeBooleanElement(descriptor, 4)
                                seen = seen or 0x10
                            }
                            5 -> {
                                maxCount = input.decodeIntElement(descriptor, 5)
                                seen = seen or 0x20
                            }
                            6 -> {
                                initialVisibleCount = input.decodeIntElement(descriptor, 6)
                                seen = seen or 0x40
                            }
                            7 -> {
                                compact = input.decodeBooleanElement(descriptor, 7)
                                seen = seen or 0x80
                            }
                            8 -> {
                                // The range element decodes only as the Future kind, matching the
                                // narrowed property type.
                                range = input.decodeNullableSerializableElement(descriptor, 8, lazys[8]!!.value as DeserializationStrategy<RDDynamicRange.Future?>, range)
                                seen = seen or 0x100
                            }
                            9 -> {
                                priority = input.decodeNullableSerializableElement(descriptor, 9, lazys[9]!!.value as DeserializationStrategy<List<RDPriority>?>, priority)
                                seen = seen or 0x200
                            }
                            10 -> {
                                block = input.decodeNullableSerializableElement(descriptor, 10, lazys[10]!!.value as DeserializationStrategy<List<RDUIBlockFilter>?>, block)
                                seen = seen or 0x400
                            }
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                    // Copies the loop results into the shared locals, so the return below reads
                    // the same names whichever path ran.
                    jsonData = jsonData2
                    customTitle = customTitle2
                }
                // Closes the structure after either path and before validation, so a missing
                // element is reported only after the whole input structure has been consumed.
                input.endStructure(descriptor)
                // All eleven elements are required.
                if (2047 != (seen and 0x7ff)) {
                    // Example: input lacking only block leaves seen at 0x3ff = 1023, which differs
                    // from 2047. throwMissingFieldException then uses descriptor to name the
                    // element whose bit 0x400 is absent.
                    throwMissingFieldException(seen, 2047, descriptor)
                }
                // jsonData!! cannot fail here: reaching this line requires bit 0x1, and
                // decodeStringElement never yields null.
                return UpcomingCalendarSessions(jsonData!!, customTitle, swatch, filter, includeBacklog, maxCount, initialVisibleCount, compact, range, priority, block)
            }

            /**
             * Delegates the element writes to writeSelf, so the index order of the encode side
             * lives in one place.
             */
            override fun serialize(encoder: Encoder, value: UpcomingCalendarSessions) {
                val descriptor = descriptor
                val output = encoder.beginStructure(descriptor)
                writeSelf(value, output, descriptor)
                output.endStructure(descriptor)
            }
        }
    }
}

/**
 * A non-null customTitle always wins. Otherwise the when picks a DI.strings entry per subclass,
 * with Calendar and ObjectiveCalendar sharing DI.strings.calendar. Collection uses the attached
 * note's displayingTitle and falls back to feature_collection when collection is null. The when
 * has no else, so as an expression over this sealed class it must cover every subclass, and adding
 * a subclass stops compilation until a branch is added here.
 */
val RDUIPanelConfigs.displayingTitle: String get() =customTitle ?: when(this) {
    is RDUIPanelConfigs.Activities -> DI.strings.activities
    is RDUIPanelConfigs.Areas -> DI.strings.organizer_areas_of_life
    is RDUIPanelConfigs.Calendar -> DI.strings.calendar
    is RDUIPanelConfigs.DeviceRecentPhotos -> DI.strings.recent_photo
    is RDUIPanelConfigs.Goals -> DI.strings.goals
    is RDUIPanelConfigs.Habits -> DI.strings.habits
    is RDUIPanelConfigs.KPIs -> DI.strings.title_kpis
    is RDUIPanelConfigs.Notes -> DI.strings.notes
    is RDUIPanelConfigs.ObjectiveCalendar -> DI.strings.calendar
    is RDUIPanelConfigs.People -> DI.strings.people
    is RDUIPanelConfigs.PinnedItems -> DI.strings.panel_pinned_items
    is RDUIPanelConfigs.Projects -> DI.strings.organizer_projects
    is RDUIPanelConfigs.Shortcuts -> DI.strings.panel_shortcuts
    is RDUIPanelConfigs.Tasks -> DI.strings.tasks
    is RDUIPanelConfigs.Trackers -> DI.strings.trackers
    is RDUIPanelConfigs.UpcomingCalendarSessions -> DI.strings.title_upcoming_calendar_sessions
    is RDUIPanelConfigs.Gallery -> DI.strings.gallery
    is RDUIPanelConfigs.ChildOrganizers -> DI.strings.panel_child_organizers
    is RDUIPanelConfigs.TodayHabits -> DI.strings.title_today_habits
    is RDUIPanelConfigs.Templates -> DI.strings.templates
    is RDUIPanelConfigs.Files -> DI.strings.files
    is RDUIPanelConfigs.Chart -> DI.strings.statistics
    is RDUIPanelConfigs.Backlog -> DI.strings.backlog
    is RDUIPanelConfigs.Collection -> collection?.displayingTitle ?: DI.strings.feature_collection
}

/**
 * Maps each UI subclass to the RD subclass of the same name. jsonData and customTitle pass through
 * unchanged, swatch and other nested values go through their own toRD, and every RD constructor
 * gets its arguments by position. Range fields are narrowed with as-casts to Future or Past: a
 * cast throws ClassCastException when the mapped range is of the other kind and passes null
 * through, except KPIs, whose range is non-null. Calendar and Chart settings become strings,
 * Backlog's groupType becomes its intValue, and Collection's note is narrowed to
 * RDUINote.Collection.
 */
fun UIPanelConfigs.toRD(): RDUIPanelConfigs = when(this) {
    is UIPanelConfigs.Goals -> RDUIPanelConfigs.Goals(jsonData, customTitle, swatch?.toRD(), maxCount, filter?.toRD(), initialVisibleCount, dueDateRange?.toRD() as RDDynamicRange.Future?, state?.map { it.toRD() }, hasDueDate)
    is UIPanelConfigs.Tasks -> RDUIPanelConfigs.Tasks(jsonData, customTitle, swatch?.toRD(), maxCount, initialVisibleCount, filter?.toRD(), stage?.map { it.toRD() }, dueDateRange?.toRD() as RDDynamicRange.Future?, hasDueDate)
    is UIPanelConfigs.KPIs -> RDUIPanelConfigs.KPIs(jsonData, customTitle, swatch?.toRD(), kpis.map { it.toRD() }, range.toRD() as RDDynamicRange.Past, initialVisibleCount)
    is UIPanelConfigs.PinnedItems -> RDUIPanelConfigs.PinnedItems(jsonData, customTitle, swatch?.toRD(), initialVisibleCount, items.map { it.toRD() })
    is UIPanelConfigs.Shortcuts -> RDUIPanelConfigs.Shortcuts(jsonData, customTitle, swatch?.toRD(), shortcuts.map { it.toRD() })
    is UIPanelConfigs.DeviceRecentPhotos -> RDUIPanelConfigs.DeviceRecentPhotos(jsonData, customTitle, swatch?.toRD(), maxCount)
    is UIPanelConfigs.Habits -> RDUIPanelConfigs.Habits(jsonData, customTitle, swatch?.toRD(), maxCount,initialVisibleCount,filter?.toRD())
    is UIPanelConfigs.Trackers -> RDUIPanelConfigs.Trackers(jsonData, customTitle, swatch?.toRD(), maxCount,initialVisibleCount,filter?.toRD())
    is UIPanelConfigs.Notes -> RDUIPanelConfigs.Notes(jsonData, customTitle, swatch?.toRD(), maxCount,initialVisibleCount,filter?.toRD())
    is UIPanelConfigs.People -> RDUIPanelConfigs.People(jsonData, customTitle, swatch?.toRD(), maxCount,initialVisibleCount,filter?.toRD())
    is UIPanelConfigs.Areas -> RDUIPanelConfigs.Areas(jsonData, customTitle, swatch?.toRD(), maxCount)
    is UIPanelConfigs.Projects -> RDUIPanelConfigs.Projects(jsonData, customTitle, swatch?.toRD(), maxCount, filter?.toRD(),initialVisibleCount,compact)
    is UIPanelConfigs.Activities -> RDUIPanelConfigs.Activities(jsonData, customTitle, swatch?.toRD(), maxCount,initialVisibleCount,filter?.toRD())
    is UIPanelConfigs.Calendar -> RDUIPanelConfigs.Calendar(jsonData, customTitle, swatch?.toRD(), configs.toSerializable().stringify())
    is UIPanelConfigs.ObjectiveCalendar -> RDUIPanelConfigs.ObjectiveCalendar(jsonData, customTitle, swatch?.toRD(), objective.toRD())
    is UIPanelConfigs.UpcomingCalendarSessions -> RDUIPanelConfigs.UpcomingCalendarSessions(jsonData, customTitle, swatch?.toRD(), filter?.toRD(), includeBacklog, maxCount,initialVisibleCount,compact, range?.toRD() as RDDynamicRange.Future?, priority?.map { it.toRD() }, block?.map { it.toRD() })
    is UIPanelConfigs.Gallery -> RDUIPanelConfigs.Gallery(jsonData, customTitle, swatch?.toRD(), maxCount,filter?.toRD(),dateAscending, initialVisibleCount, range?.toRD() as RDDynamicRange.Past?)
    is UIPanelConfigs.ChildOrganizers -> RDUIPanelConfigs.ChildOrganizers(jsonData, customTitle, swatch?.toRD(), maxCount, filter.toRD(), initialVisibleCount, includeArchived, deepHierarchy)
    is UIPanelConfigs.TodayHabits -> RDUIPanelConfigs.TodayHabits(jsonData, customTitle, swatch?.toRD(), initialVisibleCount, filter?.toRD())
    is UIPanelConfigs.Templates -> RDUIPanelConfigs.Templates(jsonData, customTitle, swatch?.toRD(), maxCount, filter?.toRD(), initialVisibleCount)
    is UIPanelConfigs.Files -> RDUIPanelConfigs.Files(jsonData, customTitle, swatch?.toRD(), maxCount, filter?.toRD(), initialVisibleCount, sort.toRD(), extensions, folder?.toRD(), range?.toRD() as RDDynamicRange.Past?, showChildFolders, archiveFilter.toRD())
    is UIPanelConfigs.Chart -> RDUIPanelConfigs.Chart(jsonData, customTitle, swatch?.toRD(), chartConfigs.toSerializable().stringify(), filter?.toRD())
    is UIPanelConfigs.Backlog -> RDUIPanelConfigs.Backlog(jsonData, customTitle, swatch?.toRD(), groupType.intValue, maxCount, initialVisibleCount, filter?.toRD())
    is UIPanelConfigs.Collection -> RDUIPanelConfigs.Collection(jsonData, customTitle, swatch?.toRD(), collection?.toRDUINote() as RDUINote.Collection?, noteId, maxCount, initialVisibleCount, showArchived)
}

/**
 * Uses none of the typed properties. It decodes jsonData alone with PanelConfigsSerializable's
 * serializer through parse and converts that result with toPanelConfigs. A change to a typed field
 * therefore does not alter the output unless jsonData changes with it.
 */
fun RDUIPanelConfigs.toCore(): PanelConfigs = PanelConfigsSerializable.serializer().parse(jsonData).toPanelConfigs()
