/*
 * Base spec naming a file; open so other specs can extend it.
 */
package org.welvitra.diary.data.repository.photo.storage

open class FileSpec(val fileName: String)
