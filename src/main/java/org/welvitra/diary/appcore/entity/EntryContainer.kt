/*
 * Extends the HasEntry marker with a nullable, mutable entry string that implementers must
 * provide.
 */
package org.welvitra.diary.appcore.entity

interface EntryContainer: HasEntry {
    var entry: String?
}
