/*
 * Named throwable with no message for when no place to add is found.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.ThrowableWithName

class PlaceToAddNotFoundException: ThrowableWithName("PlaceToAddNotFoundException")
