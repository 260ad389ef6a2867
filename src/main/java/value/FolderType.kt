/*
 * Two-member sealed folder kind, decoded from a nullable integer by matching it against
 * getIntValue of each member.
 */
package value

import serializable.getIntValue

sealed class FolderType {
    object File: FolderType()
    object Note: FolderType()
    companion object {
        fun fromIntValue(integer: Int?): FolderType {
            return when (integer) {
                // A missing value decodes to File; any integer matching neither member throws
                // IllegalArgumentException.
                null -> File
                getIntValue(File) -> File
                getIntValue(Note) -> Note
                else -> throw IllegalArgumentException("Unknown folder type value: $integer")
            }
        }
    }
}
