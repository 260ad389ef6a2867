/*
 * Throwable with no message or cause, for a place to add that could not be found.
 */
package org.welvitra.diary.appcore.component

class PlaceToAddNotFoundException: Throwable()
