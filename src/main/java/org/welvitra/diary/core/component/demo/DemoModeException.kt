package org.welvitra.diary.core.component.demo

import org.welvitra.diary.core.ThrowableWithName

/**
 * Signals an operation that is not available in demo mode.
 */
class DemoModeException : ThrowableWithName {
    /**
     * Fixed name and message, so every instance reads the same.
     */
    constructor() : super(
        "DemoModeException",
        "Operation not available in demo mode",
    )
}
