package org.welvitra.diary.appcore.entity

/**
 * Marker only: declares nothing beyond what Entity already requires.
 */
interface HasActivity: Entity
