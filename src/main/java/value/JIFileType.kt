package value

import serializable.intValue

sealed class JIFileType {

    companion object {

        fun fromIntValue(
            integer: Int?
        ): JIFileType =
            when(integer) {
                NotInFileManager::class.intValue -> NotInFileManager
                InFileManager::class.intValue -> InFileManager
                // A missing value reads as NotInFileManager, and any other unmatched integer
                // throws IllegalArgumentException.
                null -> NotInFileManager
                else -> throw IllegalArgumentException("JIFileType fromIntValue with value $integer")
            }
    }

    data object NotInFileManager :
        JIFileType()

    data object InFileManager :
        JIFileType()
}
