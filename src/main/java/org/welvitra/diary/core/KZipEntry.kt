/*
 * A platform-neutral view of a zip archive entry that exposes only its name.
 */
package org.welvitra.diary.core

interface KZipEntry {
    val name: String
}
