/*
 * Holds a single optional note string, which is null when absent.
 */
package org.welvitra.diary.appcore.entity

interface NoteContainer: HasNote {
    var note: String?
}
