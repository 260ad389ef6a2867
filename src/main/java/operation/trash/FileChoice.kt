package operation.trash

import kotlinx.serialization.Serializable

/**
 * Represents the choice for handling a file.
 *
 * Each option maps to a fixed ordinal used for storage.
 */
@Serializable
sealed class FileChoice {
    @Serializable
    data object Download : FileChoice()
    
    @Serializable
    data object Skip : FileChoice()
    
    @Serializable
    data object PermanentDelete : FileChoice()
    
    @Serializable
    data object NotApplicable : FileChoice()
    
    /**
     * Converts this FileChoice to its ordinal representation for storage.
     */
    fun toOrdinal(): Int = when (this) {
        /**
         * These numbers are stored, so they must stay fixed and match fromOrdinal, e.g. Skip is 1
         * both ways.
         */
        Download -> 0
        Skip -> 1
        PermanentDelete -> 2
        NotApplicable -> 3
    }
    
    companion object {
        /**
         * Converts an ordinal value to the corresponding FileChoice.
         * @throws IllegalArgumentException if the ordinal is invalid
         */
        fun fromOrdinal(ordinal: Int): FileChoice = when (ordinal) {
            // Mirrors toOrdinal. Any other value, such as 4 or -1, throws instead of falling back
            // to a default.
            0 -> Download
            1 -> Skip
            2 -> PermanentDelete
            3 -> NotApplicable
            else -> throw IllegalArgumentException("Unknown FileChoice ordinal: $ordinal")
        }
    }
}
