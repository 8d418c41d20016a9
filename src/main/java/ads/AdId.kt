package ads

/**
 * Equality covers all three fields, so equal values with different priority differ.
 */
data class AdId(val format: Int, val value: String, val priority: Int)
