/*
 * Reads and writes the app's settings in one private SharedPreferences file: on/off flags, the
 * proxy string, the node list as a JSON array string, and the selected node's name. Flags default
 * to false. Most writes use apply, which returns at once, while setNodes uses commit so that a
 * failed write can be reported.
 */
package org.privetix.wallet.util

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import org.privetix.wallet.data.Node

object PreferenceUtils {
    private fun prefs(context: Context) =
        context.getSharedPreferences("wallet_preferences", Context.MODE_PRIVATE)

    private fun flag(context: Context, key: String) = prefs(context).getBoolean(key, false)

    private fun setFlag(context: Context, key: String, value: Boolean) =
        prefs(context).edit().putBoolean(key, value).apply()

    fun isMultiWalletMode(context: Context) = flag(context, "multi_wallet_mode")
    fun setMultiWalletMode(context: Context, value: Boolean) = setFlag(context, "multi_wallet_mode", value)
    fun isMultiAccountMode(context: Context) = flag(context, "multi_account_mode")
    fun setMultiAccountMode(context: Context, value: Boolean) = setFlag(context, "multi_account_mode", value)
    fun isStreetMode(context: Context) = flag(context, "street_mode")
    fun setStreetMode(context: Context, value: Boolean) = setFlag(context, "street_mode", value)
    fun isAllowFeeOverride(context: Context) = flag(context, "allow_fee_override")
    fun setAllowFeeOverride(context: Context, value: Boolean) = setFlag(context, "allow_fee_override", value)
    fun isProxyEnabled(context: Context) = flag(context, "proxy_enabled")
    fun setProxyEnabled(context: Context, value: Boolean) = setFlag(context, "proxy_enabled", value)

    /**
     * An unset proxy reads as the empty string, so the non-null assertion holds.
     */
    fun getProxy(context: Context): String = prefs(context).getString("proxy", "")!!
    fun setProxy(context: Context, value: String) = prefs(context).edit().putString("proxy", value).apply()

    fun getNodes(context: Context): List<Node> {
        // With no stored list, the default "[]" gives an empty list. A stored entry lacking name,
        // address or trusted makes getString or getBoolean throw JSONException.
        val array = JSONArray(prefs(context).getString("nodes", "[]"))
        return (0 until array.length()).map { i ->
            val json = array.getJSONObject(i)
            // A node without a login object gets a null login.
            val login = json.optJSONObject("login")?.let {
                Node.Login(it.getString("username"), it.getString("password"))
            }
            Node(json.getString("name"), json.getString("address"), login, json.getBoolean("trusted"))
        }
    }

    /**
     * Replaces the whole node list; fails when the preferences could not be written.
     */
    fun setNodes(context: Context, nodes: List<Node>): Result<Unit> = runCatching {
        val array = JSONArray()
        nodes.forEach { node ->
            array.put(JSONObject().apply {
                put("name", node.name)
                put("address", node.address)
                put("trusted", node.trusted)
                // The login object is written only when the node has one, matching the optional
                // read in getNodes.
                node.login?.let { put("login", JSONObject().put("username", it.username).put("password", it.password)) }
            })
        }
        // commit returns false when the write fails; check then throws, and runCatching turns that
        // into a failed Result.
        check(prefs(context).edit().putString("nodes", array.toString()).commit()) { "Preferences not written" }
    }

    /**
     * The selection is kept by name, so a deleted or renamed node is no longer selected.
     */
    fun getSelectedNode(context: Context): Node? =
        prefs(context).getString("selected_node", null)?.let { name -> getNodes(context).firstOrNull { it.name == name } }

    /**
     * A null node stores null, which SharedPreferences treats as removing the key, so
     * getSelectedNode then returns null.
     */
    fun setSelectedNode(context: Context, node: Node?) =
        prefs(context).edit().putString("selected_node", node?.name).apply()
}
