/*
 * Logs a string, or "null" when absent, then returns it unchanged.
 */
package com.zalvivex.capacitor.nativestoragemigration

import android.util.Log

class NativeStorageMigration {

    fun echo(value: String?): String? {
        Log.i("Echo", value ?: "null")
        return value
    }
}
