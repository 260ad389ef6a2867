package org.welvitra.diary.appcore.entity

/**
 * The older entities of this package (Entry, Note, Todo, Activity, ...) implement
 * org.welvitra.diary.core.entity.Entity; this is the same interface (id, title, dates, encryption,
 * clone, the detail-item helpers and CONTENT_SEPARATOR), so code typed on either accepts them.
 */
typealias Entity = org.welvitra.diary.core.entity.Entity
