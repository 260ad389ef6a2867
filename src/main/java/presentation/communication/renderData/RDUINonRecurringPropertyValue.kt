package presentation.communication.renderData

/**
 * A kind of property value that RDUIPropertyValueSnapshot names, in its RDAnnotationSnapshot, as
 * one of the kinds it is the snapshot of.
 */
interface RDUINonRecurringPropertyValue
