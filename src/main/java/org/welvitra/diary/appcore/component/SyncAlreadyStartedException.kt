/*
 * Extends Throwable directly with a fixed message, so a catch for Exception does not catch it.
 */
package org.welvitra.diary.appcore.component

class SyncAlreadyStartedException: Throwable("Sync is already started")
