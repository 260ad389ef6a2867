@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package presentation.communication.renderData

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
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

@Serializable
sealed class RDUIPanelConfigs {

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
        companion object {
            @JvmStatic
            fun writeSelf(self: UpcomingCalendarSessions, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // The sealed parent's part is written before the eleven own elements, using the
                // same descriptor.
                RDUIPanelConfigs.writeSelf(self, output, serialDesc)
                val output1 = output
                // Element indices 0 to 10 must match the element order in Serializer.descriptor
                // and the index cases in deserialize.
                output1.encodeStringElement(serialDesc, 0, self.jsonData)
                output1.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.customTitle)
                output1.encodeNullableSerializableElement(serialDesc, 2, RDSwatch.serializer(), self.swatch)
                output1.encodeNullableSerializableElement(serialDesc, 3, childSerializers[3]!!.value, self.filter)
                output1.encodeBooleanElement(serialDesc, 4, self.includeBacklog)
                output1.encodeIntElement(serialDesc, 5, self.maxCount)
                output1.encodeIntElement(serialDesc, 6, self.initialVisibleCount)
                output1.encodeBooleanElement(serialDesc, 7, self.compact)
                output1.encodeNullableSerializableElement(serialDesc, 8, childSerializers[8]!!.value, self.range)
                output1.encodeNullableSerializableElement(serialDesc, 9, childSerializers[9]!!.value, self.priority)
                output1.encodeNullableSerializableElement(serialDesc, 10, childSerializers[10]!!.value, self.block)
            }

            fun serializer(): KSerializer<UpcomingCalendarSessions> = Serializer

            /**
             * Only indices 3, 8, 9 and 10 hold a lazy serializer; the others are null because
             * those elements use built-in or direct serializers. The `!!` reads elsewhere rely on
             * exactly these slots being non-null. PUBLICATION mode lets concurrent first reads
             * each build a serializer, and the first value stored is kept.
             */
            @JvmStatic private val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(null, null, null, lazy<KSerializer<Any>>(mode = LazyThreadSafetyMode.PUBLICATION) { RDUIOrganizerFilter.serializer() as KSerializer<Any> }, null, null, null, null, lazy<KSerializer<Any>>(mode = LazyThreadSafetyMode.PUBLICATION) { RDDynamicRange.Future.serializer() as KSerializer<Any> }, lazy<KSerializer<Any>>(mode = LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RDPriority.serializer()) as KSerializer<Any> }, lazy<KSerializer<Any>>(mode = LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RDUIBlockFilter.serializer()) as KSerializer<Any> })
        }

        object Serializer : GeneratedSerializer<UpcomingCalendarSessions> {

            /**
             * The order of element() calls fixes each element's index. Reordering them would break
             * writeSelf, deserialize and the `seen` bit positions.
             */
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                "presentation.communication.renderData.RDUIPanelConfigs.UpcomingCalendarSessions"
            ) {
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
             * Nullable elements wrap their serializer with `.nullable`. The non-null String,
             * Boolean and Int entries reject a null value for jsonData, includeBacklog, maxCount,
             * initialVisibleCount and compact.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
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

            override fun deserialize(decoder: Decoder): UpcomingCalendarSessions {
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
                val input = decoder.beginStructure(descriptor)
                val lazys = childSerializers
                // In sequential mode the decoder supplies every element in index order, so all
                // eleven bits are taken as set without tracking each one.
                if (input.decodeSequentially()) {
                    val json = input
                    jsonData = json.decodeStringElement(descriptor, 0)
                    customTitle = json.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null) as String?
                    swatch = json.decodeNullableSerializableElement(descriptor, 2, RDSwatch.serializer(), null) as RDSwatch?
                    filter = json.decodeNullableSerializableElement(descriptor, 3, lazys[3]!!.value as DeserializationStrategy<RDUIOrganizerFilter?>, null) as RDUIOrganizerFilter?
                    includeBacklog = json.decodeBooleanElement(descriptor, 4)
                    maxCount = json.decodeIntElement(descriptor, 5)
                    initialVisibleCount = json.decodeIntElement(descriptor, 6)
                    compact = json.decodeBooleanElement(descriptor, 7)
                    range = json.decodeNullableSerializableElement(descriptor, 8, lazys[8]!!.value as DeserializationStrategy<RDDynamicRange.Future?>, null) as RDDynamicRange.Future?
                    priority = json.decodeNullableSerializableElement(descriptor, 9, lazys[9]!!.value as DeserializationStrategy<List<RDPriority>?>, null) as List<RDPriority>?
                    block = json.decodeNullableSerializableElement(descriptor, 10, lazys[10]!!.value as DeserializationStrategy<List<RDUIBlockFilter>?>, null) as List<RDUIBlockFilter>?
                    seen = 2047
                } else {
                    // These defaults are placeholders only. Each field is either overwritten by a
                    // decoded element or rejected by the missing-field check.
                    filter = null
                    block = null
                    includeBacklog = false
                    maxCount = 0
                    initialVisibleCount = 0
                    compact = false
                    range = null
                    priority = null
                    swatch = null
                    var customTitle2: String? = null
                    var jsonData2: String? = null
                    var done = false
                    while (!done) {
                        // -1 marks the end of the structure. Any index outside 0 to 10 raises
                        // UnknownFieldException.
                        val index = input.decodeElementIndex(descriptor)
                        when (index) {
                            -1 -> { done = true }
                            0 -> {
                                jsonData2 = input.decodeStringElement(descriptor, 0)
                                seen = seen or 0x1
                            }
                            1 -> {
                                // The current value is passed as the previous value, so a repeated
                                // key is decoded against what was read before.
                                customTitle2 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), customTitle2) as String?
                                seen = seen or 0x2
                            }
                            2 -> {
                                swatch = input.decodeNullableSerializableElement(descriptor, 2, RDSwatch.serializer(), swatch) as RDSwatch?
                                seen = seen or 0x4
                            }
                            3 -> {
                                filter = input.decodeNullableSerializableElement(descriptor, 3, lazys[3]!!.value as DeserializationStrategy<RDUIOrganizerFilter?>, filter) as RDUIOrganizerFilter?
                                seen = seen or 0x8
                            }
                            4 -> {
                                includeBacklog = input.decodeBooleanElement(descriptor, 4)
                                seen = seen or 0x10
                            }
                            5 -> {
                                // Any Int is accepted. No range check is applied to maxCount or
                                // initialVisibleCount.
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
                                range = input.decodeNullableSerializableElement(descriptor, 8, lazys[8]!!.value as DeserializationStrategy<RDDynamicRange.Future?>, range) as RDDynamicRange.Future?
                                seen = seen or 0x100
                            }
                            9 -> {
                                priority = input.decodeNullableSerializableElement(descriptor, 9, lazys[9]!!.value as DeserializationStrategy<List<RDPriority>?>, priority) as List<RDPriority>?
                                seen = seen or 0x200
                            }
                            10 -> {
                                block = input.decodeNullableSerializableElement(descriptor, 10, lazys[10]!!.value as DeserializationStrategy<List<RDUIBlockFilter>?>, block) as List<RDUIBlockFilter>?
                                seen = seen or 0x400
                            }
                            else -> throw UnknownFieldException(index)
                        }
                    }
                    jsonData = jsonData2
                    customTitle = customTitle2
                }
                // The structure is closed before the mask is checked. A missing field is therefore
                // reported only after the whole input object has been read.
                input.endStructure(descriptor)
                // All eleven elements are required.
                if (2047 != (seen and 0x7ff)) {
                    // For example, input without maxCount leaves bit 0x20 clear, so seen is 2015
                    // (0x7df) and the exception names that element.
                    throwMissingFieldException(seen, 2047, descriptor)
                }
                // Bit 0 is set only after decodeStringElement assigned jsonData, so the `!!`
                // cannot fail once the mask check passes.
                return UpcomingCalendarSessions(jsonData!!, customTitle, swatch, filter, includeBacklog, maxCount, initialVisibleCount, compact, range, priority, block)
            }

            /**
             * Structure begin and end bracket writeSelf. Calling writeSelf alone would leave the
             * output unterminated.
             */
            override fun serialize(encoder: Encoder, value: UpcomingCalendarSessions) {
                val descriptor = descriptor
                val output = encoder.beginStructure(descriptor)
                writeSelf(value, output, descriptor)
                output.endStructure(descriptor)
            }
        }
    }

    companion object {
        private val cachedSerializer: KSerializer<*>
            get() = cachedSerializerDelegate.value

        /**
         * The cached serializer is returned under the sealed base type through an unchecked cast.
         */
        fun serializer(): KSerializer<RDUIPanelConfigs> = cachedSerializer as KSerializer<RDUIPanelConfigs>
    }

}
