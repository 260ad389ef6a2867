// Stand-in for Realm Java's io.realm.DynamicRealm: the Realm a RealmMigration is given, which
// edits the schema by class and field names.
package io.realm

class DynamicRealm internal constructor(val schema: RealmSchema)
