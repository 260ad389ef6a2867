/*
 * Describes a titled option that can be archived; error() returns a placeholder whose id is
 * "error".
 */
package entity.support.tracker

import entity.HasId

data class ChoiceOption(
    override val id: String,
    val archived: Boolean,
    val title: String
) : HasId {
    companion object {
        fun error(): ChoiceOption = ChoiceOption("error", false, "Error")
    }
}
