// Stand-in for the PAM SDK's ConsentMessage (the SDK is not served): read from the consent data file.
package ai.pams.android.kotlin.consent.models

import ai.pams.android.kotlin.consent.ConsentPermissionName
import org.json.JSONObject

class ConsentMessage internal constructor(
    val id: String,
    val description: String,
    val permission: List<ConsentPermission>
) {
    fun setPermission(name: ConsentPermissionName, allow: Boolean) {
        permission.filter { it.name == name }.forEach { it.allow = allow }
    }

    fun allowAll() {
        permission.forEach { it.allow = true }
    }

    companion object {
        /**
         * json is one message of the data file: {"description": "...", "permissions": [...]}.
         */
        internal fun parse(id: String, json: JSONObject): ConsentMessage {
            val list = json.optJSONArray("permissions")
            val permissions = (0 until (list?.length() ?: 0)).mapNotNull { i ->
                list?.optJSONObject(i)?.let { ConsentPermission.parse(it) }
            }
            return ConsentMessage(id, json.optString("description", ""), permissions)
        }
    }
}
