package org.welvitra.diary.core.component

import com.badoo.reaktive.observable.Observable

/**
 * Key-value preference store. Getters return defaultValue for a missing key; onChangeObservable
 * emits the key of each changed value.
 */
interface PreferenceEditor {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getString(key: String, defaultValue: String?): String?
    fun getStringNotNull(key: String, defaultValue: String): String
    fun onChangeObservable(): Observable<String>
    fun setBoolean(key: String, value: Boolean)
    fun setInt(key: String, value: Int)
    fun setLong(key: String, value: Long)
    fun setString(key: String, value: String?)
}
