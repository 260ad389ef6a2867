package serializable

import kotlin.DeprecationLevel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Each stored field's encoded position is its declaration order, and that same order must hold in
 * the serializer list below. Inserting, removing or reordering a field shifts every later
 * position.
 */
@Serializable
class WhiteboardElementDataSerializable {

    /**
     * Supplies the serializer for each stored field, in declaration order. The entries
     * at 40, 41, 74 to 77 and 89 are taken from the lazily created serializers.
     */
    @OptIn(InternalSerializationApi::class)
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
    object `$serializer` : GeneratedSerializer<WhiteboardElementDataSerializable> {

        /**
         * Position i here serves field i, so the list holds 107 entries, 0 to 106, one per field.
         * Each lazy entry is read at its own position: `$childSerializers`[40] sits at position
         * 40, and likewise 41, 74 to 77 and 89. A field added before position 40 therefore moves
         * all seven lazy entries, and each of their indices must move with it, or a field gets
         * another field's serializer. Only positions 0, 7, 8 and 9 (Int, Double, Int, Boolean)
         * lack `.nullable`. A null at one of those fails to encode or decode, while every other
         * field accepts null. Each call builds a new array and reads `.value` on the lazy entries,
         * so their serializers are created on first use here. A later position must keep the same
         * kind as its field, since a mismatch only shows up when data is read or written.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            Int.serializer(), 
            Int.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Boolean.serializer().nullable, 
            Double.serializer(), 
            Int.serializer(), 
            Boolean.serializer(), 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            Int.serializer().nullable, 
            Int.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            Int.serializer().nullable, 
            Int.serializer().nullable, 
            ColorSerializable.serializer().nullable, 
            ColorSerializable.serializer().nullable, 
            Int.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            StrokeConfigSerializable.serializer().nullable, 
            String.serializer().nullable, 
            Double.serializer().nullable, 
            RichContentSerializable.serializer().nullable, 
            Int.serializer().nullable, 
            Double.serializer().nullable, 
            WhiteboardColorSerializable.serializer().nullable, 
            Int.serializer().nullable, 
            WhiteboardColorSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            `$childSerializers`[40].value.nullable, 
            `$childSerializers`[41].value.nullable, 
            Boolean.serializer().nullable, 
            Boolean.serializer().nullable, 
            StrokeConfigSerializable.serializer().nullable, 
            Int.serializer().nullable, 
            WhiteboardColorSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Boolean.serializer().nullable, 
            Int.serializer().nullable, 
            Boolean.serializer().nullable, 
            Boolean.serializer().nullable, 
            String.serializer().nullable, 
            StrokeConfigSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            ColorSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            ColorSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            Double.serializer().nullable, 
            Int.serializer().nullable, 
            WhiteboardColorSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            OrganizerFilterSerializable.serializer().nullable, 
            DateTimeDateSerializable.serializer().nullable, 
            `$childSerializers`[74].value.nullable, 
            `$childSerializers`[75].value.nullable, 
            `$childSerializers`[76].value.nullable, 
            `$childSerializers`[77].value.nullable, 
            Boolean.serializer().nullable, 
            TimerPreferencesSerializable.serializer().nullable, 
            EmbeddingParentSerializable.serializer().nullable, 
            String.serializer().nullable, 
            PanelConfigsSerializable.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            StatisticsRangeSerializable.serializer().nullable, 
            String.serializer().nullable, 
            RichContentSerializable.serializer().nullable, 
            String.serializer().nullable, 
            `$childSerializers`[89].value.nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            Int.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            ColorSerializable.serializer().nullable, 
            Int.serializer().nullable, 
            Int.serializer().nullable, 
            BacklogGroupTypeSerializable.serializer().nullable, 
            GoalStateFilterOptionSerializable.serializer().nullable, 
            FileManagerViewSerializable.serializer().nullable, 
            String.serializer().nullable
        )
        
    }
}
