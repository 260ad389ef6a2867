/*
 * Prefix shared by day structure ids and the parsing that strips it.
 */
package component.factory

internal const val DAY_STRUCTURE_ID_PREFIX = "d_str_"
