// Stand-in for Realm Java's io.realm.RealmMigration: upgrades a stored schema from one version
// to the next.
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
