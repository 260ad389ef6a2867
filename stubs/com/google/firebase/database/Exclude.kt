// Stand-in for Firebase Realtime Database's com.google.firebase.database.Exclude (firebase-database is not served).
package com.google.firebase.database

/**
 * Keeps a field or getter/setter out of the mapping between stored maps and model classes.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class Exclude
