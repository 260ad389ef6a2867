/*
 * A tracking field is either one named field or a list of field names.
 */
package entity.support.objective

interface TrackerTrackingField {
    interface SingleField: TrackerTrackingField {
        val field: String
    }
    interface QuantityFields: TrackerTrackingField {
        val fields: List<String>
    }
}
