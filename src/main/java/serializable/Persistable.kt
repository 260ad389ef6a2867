/*
 * Marker annotation that is kept only in source and dropped at compile time.
 */
package serializable

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class Persistable
