package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

/**
 * The Day One import source.
 */
typealias DayOne = DayOneImportSource
