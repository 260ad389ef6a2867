package entity.support.note

/**
 * The when has no else branch, so it compiles only while it covers every PropertyInfo subclass; a
 * new subclass needs a branch here.
 */
inline val PropertyInfo<*>.type: PropertyType
    get() = when (this) {
        is PropertyInfo.Text -> PropertyType.Text
        is PropertyInfo.RichText -> PropertyType.RichText
        is PropertyInfo.Quantity -> PropertyType.Quantity
        is PropertyInfo.Selection -> PropertyType.Selection
        is PropertyInfo.Checkbox -> PropertyType.Checkbox
        is PropertyInfo.Checklist -> PropertyType.Checklist
        is PropertyInfo.Medias -> PropertyType.Medias
        is PropertyInfo.Attachments -> PropertyType.Attachments
        is PropertyInfo.Date -> PropertyType.Date
        is PropertyInfo.LocalTime -> PropertyType.LocalTime
        is PropertyInfo.DateTime -> PropertyType.DateTime
        is PropertyInfo.Duration -> PropertyType.Duration
        is PropertyInfo.CompletableState -> PropertyType.CompletableState
        is PropertyInfo.Rating -> PropertyType.Rating
        is PropertyInfo.Organizers -> PropertyType.Organizers
        is PropertyInfo.Mentions -> PropertyType.Mentions
        is PropertyInfo.Relation -> PropertyType.Relation
        is PropertyInfo.CreatedAt -> PropertyType.CreatedAt
        is PropertyInfo.ArchivedAt -> PropertyType.ArchivedAt
        is PropertyInfo.Activities -> PropertyType.Activities
        is PropertyInfo.Areas -> PropertyType.Areas
        is PropertyInfo.Goals -> PropertyType.Goals
        is PropertyInfo.People -> PropertyType.People
        is PropertyInfo.Places -> PropertyType.Places
        is PropertyInfo.Projects -> PropertyType.Projects
        is PropertyInfo.Tags -> PropertyType.Tags
        is PropertyInfo.Tasks -> PropertyType.Tasks
        is PropertyInfo.URLs -> PropertyType.URLs
        is PropertyInfo.Month -> PropertyType.Month
        is PropertyInfo.Year -> PropertyType.Year
    }

/**
 * Depends only on the mapped PropertyType, so two infos of the same type always agree.
 */
val PropertyInfo<*>.isIntrinsic: Boolean get() = this.type.isIntrinsic
