// Stand-in for Realm Java's io.realm.Case: whether a string condition minds letter case.
package io.realm

enum class Case { SENSITIVE, INSENSITIVE }
