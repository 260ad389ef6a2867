/*
 * Converts a nullable integer code into one of two singleton file types by matching it against
 * each class's getIntValue extension result.
 */
package value

import serializable.getIntValue

sealed class JIFileType {

    companion object {

        fun fromIntValue(
            integer: Int?
        ): JIFileType =
            when(integer) {
                NotInFileManager::class.getIntValue() -> NotInFileManager
                InFileManager::class.getIntValue() -> InFileManager
                // A null code defaults to NotInFileManager, and any other unmatched code throws
                // IllegalArgumentException.
                null -> NotInFileManager
                else -> throw IllegalArgumentException("JIFileType fromIntValue with value $integer")
            }
    }

    data object NotInFileManager :
        JIFileType()

    data object InFileManager :
        JIFileType()
}
