/*
 * Annotation kept at runtime, so reflection can detect marked elements.
 */
package org.welvitra.diary.core.component.architecture

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class Excluded
