/*
 * Two singleton markers, Local and Remote, naming a database source.
 */
package data.repository

sealed class DatabaseSource {
    object Local: DatabaseSource()
    object Remote: DatabaseSource()
}
