/*
 * Property delegates that read and write a single Bundle entry under a fixed key, with one nested
 * subclass per value type. The private constructor limits subclasses to these nested ones. The
 * nested names shadow the Kotlin types, so the real types are written fully qualified.
 */
package org.welvitra.diary.utils.extensionFunction

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BundleDelegate<T> private constructor(protected val key: kotlin.String) : ReadWriteProperty<Bundle, T> {


    class Boolean(key: kotlin.String) : BundleDelegate<kotlin.Boolean?>(key) {

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: kotlin.Boolean?) {
            // Passing null throws NullPointerException, because a primitive Bundle entry cannot
            // hold null; the Int and Long delegates behave the same.
            thisRef.putBoolean(key, value!!)
        }

        /**
         * Never returns null despite the nullable type: a missing key reads as false, and the Int
         * and Long delegates likewise read 0.
         */
        override fun getValue(thisRef: Bundle, property: KProperty<*>): kotlin.Boolean? {
            return thisRef.getBoolean(key)
        }

    }

    class String(key: kotlin.String) : BundleDelegate<kotlin.String?>(key) {

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: kotlin.String?) {
            // String and Parcelable accept null when written and return null when the key is
            // absent.
            thisRef.putString(key, value)
        }

        override fun getValue(thisRef: Bundle, property: KProperty<*>): kotlin.String? {
            return thisRef.getString(key)
        }

    }

    class Int(key: kotlin.String) : BundleDelegate<kotlin.Int?>(key) {

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: kotlin.Int?) {
            thisRef.putInt(key, value!!)
        }

        override fun getValue(thisRef: Bundle, property: KProperty<*>): kotlin.Int? {
            return thisRef.getInt(key)
        }

    }

    class Long(key: kotlin.String) : BundleDelegate<kotlin.Long?>(key) {

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: kotlin.Long?) {
            thisRef.putLong(key, value!!)
        }

        override fun getValue(thisRef: Bundle, property: KProperty<*>): kotlin.Long? {
            return thisRef.getLong(key)
        }

    }

    class Parcelable<T : android.os.Parcelable>(key: kotlin.String) : BundleDelegate<T?>(key) {

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
            thisRef.putParcelable(key, value)
        }

        override fun getValue(thisRef: Bundle, property: KProperty<*>): T? {
            return thisRef.getParcelable(key)
        }

    }
}
