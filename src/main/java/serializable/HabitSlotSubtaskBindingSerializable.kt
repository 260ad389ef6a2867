/*
 * Carries a habit slot's subtask binding in a flat JSON-friendly form, where an integer type code
 * picks the variant and only that variant's id field is filled. toHabitSlotSubtaskBinding turns
 * the code back into a variant using the KClass intValue table, and stringify encodes the whole
 * object with the shared JSON component.
 */
package serializable

import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.habit.HabitSlotSubtaskBinding.Linked
import entity.support.habit.HabitSlotSubtaskBinding.None
import entity.support.habit.HabitSlotSubtaskBinding.PickAtCompletion
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class HabitSlotSubtaskBindingSerializable(
        val type: Int = 0,
        val linkedSubtaskId: String? = null,
        val pickSubtaskSectionId: String? = null,
) {
    /**
     * Because type defaults to 0, a record without a type decodes as None, and an unknown code
     * throws IllegalArgumentException.
     */
    fun toHabitSlotSubtaskBinding(): HabitSlotSubtaskBinding {
        return when (type) {
            None::class.intValue -> None
            // If the code is Linked but linkedSubtaskId is null, this throws NullPointerException.
            Linked::class.intValue -> Linked(linkedSubtaskId!!)
            // The section id may stay null here.
            PickAtCompletion::class.intValue -> PickAtCompletion(pickSubtaskSectionId)
            else -> throw IllegalArgumentException("HabitSlotSubtaskBindingSerializable toHabitSlotSubtaskBinding with type $type")
        }
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}
