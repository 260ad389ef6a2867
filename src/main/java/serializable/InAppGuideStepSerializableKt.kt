/*
 * Gives each in-app guide step class a fixed integer code and builds the serializable wrapper from
 * a step. The KClass lookup is the only table of codes: the instance property and toSerializable
 * read it, and toInAppGuideStep reverses it.
 */
@file:JvmName("InAppGuideStepSerializableKt")

package serializable

import kotlin.reflect.KClass
import value.InAppGuideStep

/**
 * Uses the runtime class, so Entry.Menu gives 5.
 */
val InAppGuideStep.intValue: Int
    get() = this::class.intValue

/**
 * Renumbering a code makes any stringified values written earlier decode to a different step. A
 * class that is not listed throws IllegalArgumentException with no message.
 */
val <T : InAppGuideStep> KClass<T>.intValue: Int
    get() = when (this) {
        InAppGuideStep.Search.Filter::class -> 0
        InAppGuideStep.Search.Expand::class -> 1
        InAppGuideStep.Entry.Organize::class -> 2
        InAppGuideStep.Entry.TopPhotos::class -> 3
        InAppGuideStep.Entry.MiddlePhotos::class -> 4
        InAppGuideStep.Entry.Menu::class -> 5
        InAppGuideStep.Entry.MoodAndFeels::class -> 6
        InAppGuideStep.Entry.AddPlaces::class -> 7
        InAppGuideStep.Entry.ViewModeOrganize::class -> 8
        else -> throw IllegalArgumentException()
    }

/**
 * With no else branch, the compiler requires the branches to cover every InAppGuideStep subtype. A
 * new step therefore fails to compile here, while intValue and toInAppGuideStep would only fail at
 * run time.
 */
fun InAppGuideStep.toSerializable(): InAppGuideStepSerializable {
    return when (this) {
        is InAppGuideStep.Search.Filter -> InAppGuideStepSerializable(InAppGuideStep.Search.Filter::class.intValue)
        is InAppGuideStep.Search.Expand -> InAppGuideStepSerializable(InAppGuideStep.Search.Expand::class.intValue)
        is InAppGuideStep.Entry.Organize -> InAppGuideStepSerializable(InAppGuideStep.Entry.Organize::class.intValue)
        is InAppGuideStep.Entry.TopPhotos -> InAppGuideStepSerializable(InAppGuideStep.Entry.TopPhotos::class.intValue)
        is InAppGuideStep.Entry.MiddlePhotos -> InAppGuideStepSerializable(InAppGuideStep.Entry.MiddlePhotos::class.intValue)
        is InAppGuideStep.Entry.Menu -> InAppGuideStepSerializable(InAppGuideStep.Entry.Menu::class.intValue)
        is InAppGuideStep.Entry.MoodAndFeels -> InAppGuideStepSerializable(InAppGuideStep.Entry.MoodAndFeels::class.intValue)
        is InAppGuideStep.Entry.AddPlaces -> InAppGuideStepSerializable(InAppGuideStep.Entry.AddPlaces::class.intValue)
        is InAppGuideStep.Entry.ViewModeOrganize -> InAppGuideStepSerializable(InAppGuideStep.Entry.ViewModeOrganize::class.intValue)
    }
}
