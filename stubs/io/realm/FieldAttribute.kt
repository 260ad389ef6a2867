// Stand-in for Realm Java's io.realm.FieldAttribute: what a field added through the schema is.
package io.realm

enum class FieldAttribute { INDEXED, PRIMARY_KEY }
