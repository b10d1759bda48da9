// Stand-in for the PAM SDK's ConsentPermission (the SDK is not served).
package ai.pams.android.kotlin.consent.models

import ai.pams.android.kotlin.consent.ConsentPermissionName
import org.json.JSONObject

/**
 * One permission of a consent message. allow is what the user chose, or the file's default.
 */
class ConsentPermission internal constructor(
    val name: ConsentPermissionName,
    val require: Boolean?,
    var allow: Boolean,
    val fullDescriptionEnabled: Boolean,
    internal val fullDescription: Text?
) {
    companion object {
        /**
         * Returns null for a name ConsentPermissionName does not know. allow defaults to require.
         */
        internal fun parse(json: JSONObject): ConsentPermission? {
            val name = ConsentPermissionName.fromKey(json.optString("name")) ?: return null
            val require = json.optBoolean("require", false)
            val full = json.optJSONObject("full_description")
            return ConsentPermission(
                name = name,
                require = require,
                allow = json.optBoolean("allow", require),
                fullDescriptionEnabled = full != null,
                fullDescription = full?.let { Text(en = it.optString("en", null), th = it.optString("th", null)) }
            )
        }
    }
}
