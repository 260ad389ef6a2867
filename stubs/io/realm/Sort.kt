// Stand-in for Realm Java's io.realm.Sort: the order of a sorted query.
package io.realm

enum class Sort { ASCENDING, DESCENDING }
