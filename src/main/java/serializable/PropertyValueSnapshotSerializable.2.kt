package serializable

import entity.support.snapshot.PropertyValueSnapshot
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import kotlin.reflect.KClass

/**
 * Builds the flat serializable form: the type code from getIntValue, the id and title, and the
 * value in the one field that fits its kind. Other value fields keep their defaults. Some kinds
 * share a field. For example, DateTime, CreatedAt and ArchivedAt all write dateTimeValue and
 * differ only by codes 9, 16 and 17.
 */
fun PropertyValueSnapshot<*>.toSerializable(): PropertyValueSnapshotSerializable {
    // There is no else branch, so a new subclass must get a branch here before this compiles. It
    // also needs a code in getIntValue, or that call throws IllegalArgumentException at runtime.
    return when (this) {
        is PropertyValueSnapshot.Text ->
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.Text::class.getIntValue(),
                    id = id,
                    title = title,
                    value = value
            )
        is PropertyValueSnapshot.RichText ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.RichText::class.getIntValue(),
                    id = id,
                    title = title,
                    richTextValue = value.toSerializable()
            )
        is PropertyValueSnapshot.Date ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Date::class.getIntValue(),
                id = id,
                title = title,
                dateValue = value.toSerializable()
            )
        is PropertyValueSnapshot.Quantity ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Quantity::class.getIntValue(),
                id = id,
                title = title,
                doubleValue = value,
                unitSerializable = unit.toSerializable()
            )
        is PropertyValueSnapshot.Selection ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Selection::class.getIntValue(),
                id = id,
                title = title,
                selectionValue = value.toSerializable()
            )
        is PropertyValueSnapshot.Checklist ->
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.Checklist::class.getIntValue(),
                    id = id,
                    title = title,
                    checklistValue = value.map { it.toSerializable() }
            )
        is PropertyValueSnapshot.Medias ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Medias::class.getIntValue(),
                    id = id,
                    title = title,
                    mediaValue = value.map { it.toItem(JIFileModel).toSerializable() }
            )
        is PropertyValueSnapshot.LocalTime ->
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.LocalTime::class.getIntValue(),
                    id = id,
                    title = title,
                    localTimeValue = value.toSerializable()
            )
        is PropertyValueSnapshot.Rating -> {
            // Rating is the only kind that also sets isHeart and colorSerializable. A null color
            // stays null rather than taking a default.
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.Rating::class.getIntValue(),
                    id = id,
                    title = title,
                    ratingValue = value.toSerializable(),
                    isHeart = useHeartShape,
                    colorSerializable = color?.toSerializable()
            )
        }
        is PropertyValueSnapshot.Duration -> {
            // Duration keeps only its converted value. No unit field is set, unlike Quantity.
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.Duration::class.getIntValue(),
                    id = id,
                    title = title,
                    durationValue = value.toSerializable()
            )
        }
        is PropertyValueSnapshot.CompletableState -> {
            // CompletableState is stored in projectsCompletableValue, not in a field named after
            // its own kind.
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.CompletableState::class.getIntValue(),
                    id = id,
                    title = title,
                    projectsCompletableValue = value.toSerializable()
            )
        }
        is PropertyValueSnapshot.Checkbox -> {
            // Checkbox stores its Boolean directly in isChecked, with no conversion.
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.Checkbox::class.getIntValue(),
                    id = id,
                    title = title,
                    isChecked = value
            )
        }
        is PropertyValueSnapshot.Organizers -> {
            // Organizers and the ten organizer-list kinds below it (Mentions through Tasks) all
            // fill organizerSerializables. Only their type codes, 13 to 15 and 19 to 26, keep them
            // apart.
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Organizers::class.getIntValue(),
                id = id,
                title = title,
                organizerSerializables = value.map { it.toSerializable() }
            )
        }
        is PropertyValueSnapshot.DateTime -> PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.DateTime::class.getIntValue(),
                id = id,
                title = title,
                dateTimeValue = value.toSerializable()
        )
        is PropertyValueSnapshot.Mentions -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Mentions::class.getIntValue(),
            id = id,
            title = title,
            organizerSerializables = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Relation -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Relation::class.getIntValue(),
            id = id,
            title = title,
            organizerSerializables = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Activities -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Activities::class.getIntValue(),
            id = id,
            title = title,
            organizerSerializables = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Areas -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Areas::class.getIntValue(),
            id = id,
            title = title,
            organizerSerializables = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Goals -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Goals::class.getIntValue(),
            id = id,
            title = title,
            organizerSerializables = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.People -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.People::class.getIntValue(),
            id = id,
            title = title,
            organizerSerializables = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Places -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Places::class.getIntValue(),
            id = id,
            title = title,
            organizerSerializables = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Projects -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Projects::class.getIntValue(),
            id = id,
            title = title,
            organizerSerializables = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Tags -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Tags::class.getIntValue(),
            id = id,
            title = title,
            organizerSerializables = value.map { it.toSerializable() }
        )

        is PropertyValueSnapshot.Tasks -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Tasks::class.getIntValue(),
            id = id,
            title = title,
            organizerSerializables = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Attachments ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Attachments::class.getIntValue(),
                id = id,
                title = title,
                attachments = value.map { it.toSerializable() }
            )
        is PropertyValueSnapshot.URLs ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.URLs::class.getIntValue(),
                id = id,
                title = title,
                urlStringValue = value
            )
        is PropertyValueSnapshot.CreatedAt -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.CreatedAt::class.getIntValue(),
            id = id,
            title = title,
            dateTimeValue = value.toSerializable()
        )
        is PropertyValueSnapshot.ArchivedAt -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.ArchivedAt::class.getIntValue(),
            id = id,
            title = title,
            dateTimeValue = value.toSerializable()
        )
        is PropertyValueSnapshot.Month -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Month::class.getIntValue(),
            id = id,
            title = title,
            monthValue = value.toSerializable()
        )
        is PropertyValueSnapshot.Year -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Year::class.getIntValue(),
            id = id,
            title = title,
            intValue = this.value
                                                                          )
    }
}

/**
 * This uses the runtime class of the receiver, so the code matches what toSerializable writes for
 * the same snapshot.
 */
fun PropertyValueSnapshot<*>.getIntValue(): Int = this::class.getIntValue()

// Numeric type code of each snapshot class
fun <T : PropertyValueSnapshot<*>> KClass<T>.getIntValue(): Int =
    when (this) {
        // Each class needs a distinct number here. Kinds that share a value field are told apart
        // only by this code, so two classes with the same number could not be told apart. The
        // numbers do not follow the branch order in toSerializable, so read each code here, not by
        // position. A class missing from this list reaches the else branch and throws
        // IllegalArgumentException with no message.
        PropertyValueSnapshot.Text::class -> 0
        PropertyValueSnapshot.RichText::class -> 1
        PropertyValueSnapshot.Quantity::class -> 2
        PropertyValueSnapshot.Selection::class -> 3
        PropertyValueSnapshot.Checkbox::class -> 4
        PropertyValueSnapshot.Checklist::class -> 5
        PropertyValueSnapshot.Medias::class -> 6
        PropertyValueSnapshot.Date::class -> 7
        PropertyValueSnapshot.LocalTime::class -> 8
        PropertyValueSnapshot.DateTime::class -> 9
        PropertyValueSnapshot.Duration::class -> 10
        PropertyValueSnapshot.CompletableState::class -> 11
        PropertyValueSnapshot.Rating::class -> 12
        PropertyValueSnapshot.Organizers::class -> 13
        PropertyValueSnapshot.Mentions::class -> 14
        PropertyValueSnapshot.Relation::class -> 15
        PropertyValueSnapshot.CreatedAt::class -> 16
        PropertyValueSnapshot.ArchivedAt::class -> 17
        PropertyValueSnapshot.URLs::class -> 18
        PropertyValueSnapshot.Tasks::class -> 19
        PropertyValueSnapshot.Goals::class -> 20
        PropertyValueSnapshot.Projects::class -> 21
        PropertyValueSnapshot.Activities::class -> 22
        PropertyValueSnapshot.Areas::class -> 23
        PropertyValueSnapshot.People::class -> 24
        PropertyValueSnapshot.Tags::class -> 25
        PropertyValueSnapshot.Places::class -> 26
        PropertyValueSnapshot.Month::class -> 27
        PropertyValueSnapshot.Year::class -> 28
        // Codes run from 0 to 29 with no gaps. A new class needs a number not already in this
        // list.
        PropertyValueSnapshot.Attachments::class -> 29
        else -> throw IllegalArgumentException()
    }
