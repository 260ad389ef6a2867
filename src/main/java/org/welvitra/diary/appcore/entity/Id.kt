package org.welvitra.diary.appcore.entity

/**
 * An entity id as the UI sends it.
 */
typealias Id = String
