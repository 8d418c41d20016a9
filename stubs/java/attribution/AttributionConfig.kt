// Stand-in for the settings of the attribution wrapper.
package attribution

class AttributionConfig {
    var facebookAppId: String? = null

    override fun toString() = "AttributionConfig(facebookAppId=$facebookAppId)"
}
