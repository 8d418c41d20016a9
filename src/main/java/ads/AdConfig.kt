/*
 * Holds the ad position names and an integer share for each key.
 */
package ads

data class AdConfig(val adPositions: List<String>, val adShares: Map<String, Int>)
