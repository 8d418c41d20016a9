package ads

import com.google.gson.annotations.SerializedName

/**
 * One ad unit of a position: its format (the loader's type code), its unit id and its priority.
 * Equality covers all three fields, so equal values with different priority differ.
 */
data class AdConfig2(
    @SerializedName("type") val format: Int,
    @SerializedName("id") val value: String,
    @SerializedName("priority") val priority: Int
)
