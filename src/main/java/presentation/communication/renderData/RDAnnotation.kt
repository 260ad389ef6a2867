package presentation.communication.renderData

import kotlin.reflect.KClass

/**
 * Marks a render-data type that is sent to Flutter as a map (see ToMap).
 */
@Target(AnnotationTarget.CLASS)
annotation class RDAnnotation

/**
 * Names a type whose values the annotated render-data type is the stored snapshot of; one
 * annotation per such type.
 */
@Repeatable
@Target(AnnotationTarget.CLASS)
annotation class RDAnnotationSnapshot(val of: KClass<*>)
