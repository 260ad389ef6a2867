package org.welvitra.diary.data.repository.helper

import org.welvitra.diary.screen.base.HasType

/**
 * A reusable function that sets a fixed type value on any HasType.
 */
internal class SetTypeAction(private val type: Int) : (HasType)-> Unit {
    override fun invoke(p1: HasType) {
        p1.type = type
    }
}
