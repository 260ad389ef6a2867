/*
 * Five resolution outcomes as enum constants, with no fields or methods.
 */
package org.welvitra.diary.data

enum class SyncResolution{
    REALM, FIREBASE, NONE, CORRUPTED, DELETE
}
