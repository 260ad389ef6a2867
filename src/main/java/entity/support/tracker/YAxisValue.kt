/*
 * Sealed set of value kinds a y-axis point can hold: an integer, a double, a stop index, a boolean
 * or a percentage. Each case calls freeze() in its init block, so every instance is frozen as soon
 * as it is built.
 */
package entity.support.tracker

import co.touchlab.stately.freeze
import data.Percentage

sealed class YAxisValue {
    data class Integer(val value: Int): YAxisValue() {
        init {
            freeze()
        }
    }

    data class DoubleValue(val value: Double): YAxisValue() {
        init {
            freeze()
        }
    }

    data class Stop(val index: Int): YAxisValue() {
        init {
            freeze()
        }
    }

    data class Bool(val value: Boolean): YAxisValue() {
        init {
            freeze()
        }
    }

    data class Percent(val value: Percentage): YAxisValue() {
        init {
            freeze()
        }
    }
}
