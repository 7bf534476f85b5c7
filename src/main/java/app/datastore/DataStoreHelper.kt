package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import refs.ResultRef

private var store: DataStore<Preferences>? = null

/** The app's one shared-preferences DataStore, made on first use. */
fun Context.getDataStore(): DataStore<Preferences> = synchronized(DataStoreHelper::class.java) {
    store ?: PreferenceDataStoreFactory.create {
        File(applicationContext.filesDir, "datastore/FlutterSharedPreferences.preferences_pb")
    }.also { store = it }
}

/** Shared preferences on DataStore; the channel calls block until the store answers. */
class DataStoreHelper(val context: Context) {
    fun getBool(key: String): Boolean? = read { ReadBoolPrefCoroutine(key, this, it).run() } as Boolean?

    fun getString(key: String): String? = read { ReadStringPrefCoroutine(key, this, it).run() } as String?

    fun getStringList(key: String): String? = read { ReadListPrefCoroutine(key, this, it).run() } as String?

    fun getDouble(key: String): Double? = runBlocking { context.getDataStore().data.first()[doublePreferencesKey(key)] }

    fun getAll(): Map<String, Any?> = runBlocking {
        context.getDataStore().data.first().asMap().mapKeys { it.key.name }
    }

    fun set(key: String, value: Any?): Any? = runBlocking { ApplySettingsCoroutine(this@DataStoreHelper, listOf(key, value)).run() }

    private fun read(block: suspend (ResultRef) -> Unit): Any? {
        val ref = ResultRef()
        runBlocking { block(ref) }
        return ref.value
    }

    /** items holds key/value pairs; a null value removes the key. */
    suspend fun applySettings(items: List<Any?>): Any? {
        context.getDataStore().edit { prefs ->
            for (i in 0 until items.size - 1 step 2) {
                val name = items[i] as String
                when (val value = items[i + 1]) {
                    is Boolean -> prefs[booleanPreferencesKey(name)] = value
                    is String -> prefs[stringPreferencesKey(name)] = value
                    is Double -> prefs[doublePreferencesKey(name)] = value
                    is Number -> prefs[longPreferencesKey(name)] = value.toLong()
                    else -> for (key in prefs.asMap().keys.filter { it.name == name }) prefs.remove(key)
                }
            }
        }
        return null
    }
}
