// Stand-in for Realm Java's io.realm.RealmSchema: the model classes of a Realm by name, as a
// RealmMigration sees and edits them.
package io.realm

class RealmSchema internal constructor() {
    private val classes = LinkedHashMap<String, RealmObjectSchema>()

    /** The class of that name, or null when the schema has none. */
    fun get(className: String): RealmObjectSchema? = classes[className]

    fun create(className: String): RealmObjectSchema {
        require(className !in classes) { "Class already exists: $className" }
        return RealmObjectSchema(className).also { classes[className] = it }
    }
}
