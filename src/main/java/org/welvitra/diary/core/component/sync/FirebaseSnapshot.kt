/*
 * Describes a read-only view over a tree of data: child and children step down one snapshot at a
 * time, and hasChild and hasChildren test before reading. Each typed getter comes in a plain and a
 * nullable form that read a value by path, and getMap groups the children at a path by key.
 */
package org.welvitra.diary.core.component.sync

interface FirebaseSnapshot {
    fun child(path: String): FirebaseSnapshot
    fun hasChild(path: String): Boolean
    fun getBoolean(path: String): Boolean
    fun getBooleanNullable(path: String): Boolean?
    fun getString(path: String): String
    fun getStringNullable(path: String): String?
    fun getLong(path: String): Long
    fun getLongNullable(path: String): Long?
    fun getInt(path: String): Int
    fun getIntNullable(path: String): Int?
    fun getDouble(path: String): Double
    fun getDoubleNullable(path: String): Double?
    val key: String
    fun hasChildren(): Boolean
    fun children(): List<FirebaseSnapshot>
    val empty: Boolean
    val value: Any?
    /**
     * The children at path by key; empty when there is nothing at path.
     */
    fun getMap(path: String): Map<String, FirebaseSnapshot>
}
