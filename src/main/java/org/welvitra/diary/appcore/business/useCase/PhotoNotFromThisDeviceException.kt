package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.core.ThrowableWithName

/**
 * A photo's file was asked for on a device that did not take it, so it has no local copy here.
 */
class PhotoNotFromThisDeviceException(message: String? = null) : ThrowableWithName("PhotoNotFromThisDeviceException", message)
