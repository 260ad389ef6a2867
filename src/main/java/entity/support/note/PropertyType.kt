/*
 * Names each kind of note property as a singleton object under one sealed type. Two kinds also
 * carry the IntrinsicPropertyType marker, and isIntrinsic tests for that marker.
 */
package entity.support.note

/**
 * Being sealed, a when over PropertyType can be exhaustive with no else branch.
 */
sealed class PropertyType {

    /**
     * As a data object, toString yields just the name, here "Activities".
     */
    data object Activities : PropertyType()

    data object Areas : PropertyType()

    data object Attachments : PropertyType()

    data object Checkbox : PropertyType()

    data object Checklist : PropertyType()

    data object CompletableState : PropertyType()

    data object Date : PropertyType()

    data object DateTime : PropertyType()

    data object Duration : PropertyType()

    data object Goals : PropertyType()

    data object LocalTime : PropertyType()

    data object Medias : PropertyType()

    data object Mentions : PropertyType()

    data object Month : PropertyType()

    data object Organizers : PropertyType()

    data object People : PropertyType()

    data object Places : PropertyType()

    data object Projects : PropertyType()

    data object Quantity : PropertyType()

    data object Rating : PropertyType()

    data object Relation : PropertyType()

    data object RichText : PropertyType()

    data object Selection : PropertyType()

    data object Tags : PropertyType()

    data object Tasks : PropertyType()

    data object Text : PropertyType()

    data object URLs : PropertyType()

    data object Year : PropertyType()

    // region Intrinsic

    data object CreatedAt : PropertyType(), IntrinsicPropertyType

    /**
     * Intrinsic kinds implement the marker interface besides extending PropertyType.
     */
    data object ArchivedAt : PropertyType(), IntrinsicPropertyType

    // endregion Intrinsic

}

/**
 * True for any kind implementing IntrinsicPropertyType, in this file CreatedAt and ArchivedAt.
 * Marking a new object with the interface makes it intrinsic with no change here.
 */
val PropertyType.isIntrinsic: Boolean
    get() = this is IntrinsicPropertyType
