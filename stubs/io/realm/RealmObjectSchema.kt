// Stand-in for Realm Java's io.realm.RealmObjectSchema: one model class of a RealmSchema, its
// fields, indexes and primary key, edited by name during a migration.
package io.realm

/**
 * Records a class's schema by name only: fields map to type-name strings, alongside an index set
 * and at most one primary key. Each edit checks that the field is new or already exists and
 * returns this for chaining.
 */
class RealmObjectSchema internal constructor(val className: String) {
    /** Field name to the type it holds: a Java class name, or "List<Class>" / "Class" for links. */
    private val fields = LinkedHashMap<String, String>()
    private val indexed = HashSet<String>()
    private var primaryKey: String? = null

    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        put(fieldName, fieldType.name)
        if (FieldAttribute.INDEXED in attributes) addIndex(fieldName)
        if (FieldAttribute.PRIMARY_KEY in attributes) addPrimaryKey(fieldName)
        return this
    }

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema {
        put(fieldName, "List<${objectSchema.className}>")
        return this
    }

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema {
        put(fieldName, objectSchema.className)
        return this
    }

    fun removeField(fieldName: String): RealmObjectSchema {
        checkExists(fieldName)
        fields.remove(fieldName)
        indexed.remove(fieldName)
        if (primaryKey == fieldName) primaryKey = null
        return this
    }

    fun addIndex(fieldName: String): RealmObjectSchema {
        checkExists(fieldName)
        check(indexed.add(fieldName)) { "Field is already indexed: $fieldName" }
        return this
    }

    fun addPrimaryKey(fieldName: String): RealmObjectSchema {
        checkExists(fieldName)
        check(primaryKey == null) { "A primary key is already defined in $className: $primaryKey" }
        primaryKey = fieldName
        indexed.add(fieldName)
        return this
    }

    private fun put(fieldName: String, type: String) {
        require(fieldName !in fields) { "Field already exists in '$className': $fieldName" }
        fields[fieldName] = type
    }

    private fun checkExists(fieldName: String) {
        require(fieldName in fields) { "Field name doesn't exist on object '$className': $fieldName" }
    }
}
