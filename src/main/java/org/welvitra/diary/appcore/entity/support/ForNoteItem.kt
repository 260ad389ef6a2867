package org.welvitra.diary.appcore.entity.support

/**
 * Singleton with no state. Every use refers to one instance.
 */
object ForNoteItem: TodoSectionType(3)
