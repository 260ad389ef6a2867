/*
 * A closed set of value cases, each wrapping one nullable primitive; the nested names shadow the
 * built-ins, so field types use the kotlin prefix.
 */
package data

sealed class PrimitiveValue {
    data class String(val value: kotlin.String?): PrimitiveValue()
    data class Int(val value: kotlin.Int?): PrimitiveValue()
    data class Long(val value: kotlin.Long?): PrimitiveValue()
    data class Double(val value: kotlin.Double?): PrimitiveValue()
    data class Boolean(val value: kotlin.Boolean?): PrimitiveValue()
}
