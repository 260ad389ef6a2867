/*
 * Reports whether the wrapped value is null; the when must gain a branch for each new
 * PrimitiveValue case.
 */
package data

val PrimitiveValue.isNull: Boolean get() = when (this) {
    is PrimitiveValue.String -> value == null
    is PrimitiveValue.Int -> value == null
    is PrimitiveValue.Long -> value ==null
    is PrimitiveValue.Double -> value == null
    is PrimitiveValue.Boolean -> value == null
}
