/*
 * Maps each Label variant to its LabelType; the when needs no else because Label is sealed.
 */
@file:JvmName("LabelKt")

package entity

import value.LabelType

val Label.type: LabelType get() {
    return when (this) {
        is Label.Global -> LabelType.Global
        is Label.Private -> LabelType.Private
    }
}
