/*
 * Reverses toKeyPlannerItemManagerView: each non-null field goes through its own toSerializable,
 * null fields stay null, and the mapped lists fill the List fields.
 */
package serializable

import ui.KeyPlannerItemManagerView

fun KeyPlannerItemManagerView.toSerializable() : KeyPlannerItemManagerViewSerializable {
    return KeyPlannerItemManagerViewSerializable(
        organizer = organizer?.toSerializable(),
        state = state?.map { it.toSerializable() },
        range = range?.toSerializable(),
        priority = priority?.map { it.toSerializable() },
        block = block?.map { it.toSerializable() }
    )
}
