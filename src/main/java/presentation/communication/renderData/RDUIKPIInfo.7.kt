package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Encoded through this base type, kotlinx.serialization adds a type discriminator naming the
 * concrete subclass.
 */
@Serializable
sealed class RDUIKPIInfo {
    abstract val id: String
    abstract val jsonString: String
    @Serializable
    sealed class Count:RDUIKPIInfo() {
        abstract val target:Int?
        @Serializable
        sealed class Habit:Count() {
            abstract val habit: RDUIItem

            @Serializable
            data class CompletionCount(override val id: String, override val target:Int?, override val habit: RDUIItem,override val jsonString:String): RDUIKPIInfo.Count.Habit()

        }
    }

}
