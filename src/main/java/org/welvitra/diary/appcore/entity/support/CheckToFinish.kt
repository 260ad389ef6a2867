package org.welvitra.diary.appcore.entity.support

/**
 * Singleton section type built with the argument 1.
 */
object CheckToFinish: TodoSectionType(1) {
}
