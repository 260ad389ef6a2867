/*
 * A Throwable with a fixed message; it takes no arguments and holds no state.
 */
package org.welvitra.diary.data

class SyncAlreadyStartedException: Throwable("Sync is already started")
