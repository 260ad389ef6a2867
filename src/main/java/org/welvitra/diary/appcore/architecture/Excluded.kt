/*
 * Marker annotation retained at runtime so reflection can detect it.
 */
package org.welvitra.diary.appcore.architecture

@Retention(AnnotationRetention.RUNTIME)
annotation class Excluded
