package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serialized polymorphically, so encoded data names each subclass by its fully qualified name;
 * renaming or moving a subclass breaks reading previously stored data.
 */
@Serializable
sealed class RDUIKPIInfo {

    @Serializable
    sealed class Count : RDUIKPIInfo() {
        @Serializable
        sealed class Habit : Count() {
            @Serializable
            data class Streak(
                override val id: String,
                override val target: Int?,
                override val habit: RDUIItem,
                override val jsonString: String
            ) : Habit()

            @Serializable
            data class SuccessRecord(
                override val id: String,
                override val target: Int?,
                override val habit: RDUIItem,
                override val jsonString: String
            ) : Habit()
        }
    }
}
