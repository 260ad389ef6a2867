package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each subclass is encoded under its own fully qualified serial name.
 */
@Serializable
sealed class RDUIKPIInfo{

    @Serializable
    sealed class Count : RDUIKPIInfo(){

        @Serializable
        sealed class Entry : Count() {
            /**
             * Entry.Count, not the outer RDUIKPIInfo.Count; qualify references so the wrong class
             * is not resolved.
             */
            @Serializable
            data class Count(
                override val id: String,
                override val target: Int?,
                override val organizer: RDUIItem?,
                override val jsonString: String,
            ) : Entry()

            @Serializable
            data class Streak(
                override val id: String,
                override val target: Int?,
                override val organizer: RDUIItem?,
                override val jsonString: String
            ) : Entry()
        }
    }

}
