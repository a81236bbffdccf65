/*
 * Exposes a Capacitor plugin that reads the requested keys from the app's private NativeStorage
 * shared preferences and returns their string values to JavaScript. migrateToPreferences checks
 * for the keys array and a context, then keeps only keys present with string values, resolving
 * their names plus a key-to-value map. Preferences are only read, never changed. echo passes a
 * string through NativeStorageMigration and resolves it back.
 */
package com.zalvivex.capacitor.nativestoragemigration

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.getcapacitor.JSArray
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import org.json.JSONArray

@CapacitorPlugin(name = "NativeStorageMigration")
class NativeStorageMigrationPlugin : Plugin() {

    companion object {
        private const val TAG = "NativeStorageMigration"
        private const val NATIVE_STORAGE_PREFS = "NativeStorage"
    }

    private val implementation = NativeStorageMigration()

    @PluginMethod
    fun migrateToPreferences(call: PluginCall) {
        val keysArray: JSONArray? = call.getArray("keys")
        if (keysArray == null) {
            call.reject("Missing 'keys' array")
            return
        }

        val androidContext: Context? = context
        if (androidContext == null) {
            call.reject("No Android context available")
            return
        }

        val sharedPreferences: SharedPreferences =
            androidContext.getSharedPreferences(NATIVE_STORAGE_PREFS, Context.MODE_PRIVATE)

        val migratedKeys = mutableListOf<String>()
        val migratedData = JSObject()

        for (i in 0 until keysArray.length()) {
            // An index with no string falls back to null, which is skipped here along with keys
            // absent from the preferences.
            val key: String? = keysArray.optString(i, null)
            if (key == null || !sharedPreferences.contains(key)) continue

            // Stored ints, booleans or string sets fail the cast and are left out of both results.
            val value: String? = sharedPreferences.all[key] as? String
            if (value != null) {
                migratedKeys.add(key)
                migratedData.put(key, value)
            }
        }

        Log.i(TAG, "Migrated keys from NativeStorage: $migratedKeys")

        // Example: keys [a, b] where only a holds "x" resolves {migratedKeys: [a], data: {a:
        // "x"}}.
        val resultPayload = JSObject().apply {
            put("migratedKeys", JSArray(migratedKeys))
            put("data", migratedData)
        }
        call.resolve(resultPayload)
    }

    @PluginMethod
    fun echo(call: PluginCall) {
        call.resolve(JSObject().apply { put("value", implementation.echo(call.getString("value"))) })
    }
}
