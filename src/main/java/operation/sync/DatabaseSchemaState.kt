/*
 * Classifies a database schema as locally empty, up to date, or outdated at a given schema number.
 */
package operation.sync

sealed class DatabaseSchemaState {
    object LocalEmpty : DatabaseSchemaState()
    object UpToDate : DatabaseSchemaState()
    data class Outdated(val currentSchema: Int) : DatabaseSchemaState()
}
