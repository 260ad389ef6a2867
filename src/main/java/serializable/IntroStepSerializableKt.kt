/*
 * Extension shorthand that delegates to IntroStepSerializable.fromIntroStep.
 */
package serializable

import entity.support.IntroStep

fun IntroStep.toSerializable() = IntroStepSerializable.fromIntroStep(this)
