/*
 * Serves the shared_preferences async Pigeon API from one Preferences DataStore.
 * onAttachedToEngine registers one channel per method. Each message is decoded into an argument
 * list, the matching lambda runs its read synchronously, and the reply is either a one-element
 * list holding the value or whatever PigeonUtils.wrapError makes of a thrown error. Single-key
 * getters run a Get*Coroutine and collect its value from a ResultRef, while getAll and getKeys go
 * through readAll. transformPref turns stored text into a Double, for example "1.5" to 1.5 and
 * "abc" to null, and throws on a value that is not a String.
 */
package app.datastore

import io.flutter.embedding.engine.plugins.FlutterPlugin
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import io.flutter.plugin.common.Reply
import io.flutter.plugin.common.MessageHandler
import io.flutter.plugin.common.StandardMessageCodec
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import m5.u_2
import pigeon.PigeonUtils
import refs.ResultRef

/**
 * Open stores keyed by file, guarded by synchronizing on the map itself. DataStore allows only one
 * active instance per file, so every access must go through getDataStore to share the cached one.
 */
private val stores = HashMap<File, DataStore<Preferences>>()

/** The app's one shared-preferences DataStore on this context's preferences file, made on first use. */
fun Context.getDataStore(): DataStore<Preferences> = synchronized(stores) {
    // The path depends only on applicationContext.filesDir, so every Context of the app maps to
    // the same key and the same store.
    val file = File(applicationContext.filesDir, "datastore/FlutterSharedPreferences.preferences_pb")
    stores.getOrPut(file) { PreferenceDataStoreFactory.create { file } }
}

/** The shared-preferences plugin on DataStore; the channel calls block until the store answers. */
class SharedPreferencesPlugin : FlutterPlugin {
    lateinit var context: Context
    private val channels = ArrayList<u_2>()

    /** Pigeon data objects (the call options) are read as their field lists. */
    private object Codec : StandardMessageCodec() {
        // Masking with 0xff turns the signed type byte into 0..255, so byte -128 counts as 128.
        // Any type of 128 or above is treated as a Pigeon data class, whose content is read as the
        // next value, a plain field list.
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
            if (type.toInt() and 0xff >= 128) readValue(buffer) else super.readValueOfType(type, buffer)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        // Arguments are read by position: index 0 is the key, or for getAll and getKeys the allow
        // list, which may be null to mean every key. A wrong argument type throws inside the
        // lambda and becomes an error reply.
        listen(binding, "getBool") { getBool(it[0] as String) }
        listen(binding, "getString") { getString(it[0] as String) }
        listen(binding, "getDouble") { getDouble(it[0] as String) }
        @Suppress("UNCHECKED_CAST")
        listen(binding, "getAll") { getAll(it[0] as List<String>?) }
        @Suppress("UNCHECKED_CAST")
        listen(binding, "getKeys") { getKeys(it[0] as List<String>?) }
    }

    private fun listen(binding: FlutterPlugin.FlutterPluginBinding, method: String, call: (List<Any?>) -> Any?) {
        // Each channel name is the API prefix plus the method, so getBool listens on
        // ...SharedPreferencesAsyncApi.getBool, and all channels decode with Codec.
        val channel = u_2(binding.binaryMessenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi.$method", Codec, null, 0)
        channel.setMessageHandler(object : MessageHandler<Any?> {
            override fun onMessage(message: Any?, reply: Reply<Any?>) {
                // Even a null result is wrapped in a one-element list, so Dart still sees a
                // success.
                reply.reply(try {
                    listOf(call(message as List<Any?>))
                } catch (e: Throwable) {
                    // Any Throwable, including a ClassCastException from a bad argument or stored
                    // type, is handed to PigeonUtils.wrapError and its return value is sent as the
                    // reply instead of propagating.
                    PigeonUtils.wrapError(e)
                })
            }
        })
        // Kept so onDetachedFromEngine can reach every channel this instance registered.
        channels.add(channel)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Handlers are cleared before the list is emptied; a later attach registers fresh channels
        // into the emptied list.
        for (channel in channels) channel.setMessageHandler(null)
        channels.clear()
    }

    /**
     * read runs the coroutine to completion on the calling thread and returns what it stored. If
     * the key holds a different type, the cast to Boolean? throws and the caller turns that into
     * an error reply.
     */
    fun getBool(key: String): Boolean? = read { GetBoolCoroutine(key, this, it).run() } as Boolean?

    fun getString(key: String): String? = read { GetStringCoroutine(key, this, it).run() } as String?

    fun getDouble(key: String): Double? = read { GetDoubleCoroutine(key, this, it).run() } as Double?

    @Suppress("UNCHECKED_CAST")
    fun getAll(allowList: List<String>?): Map<String, Any?> =
        runBlocking { GetAllCoroutine(this@SharedPreferencesPlugin, listOf(allowList)).run() } as Map<String, Any?>

    /**
     * Keys come from getAll's map, so a name is listed only if it passes the same allow list.
     */
    fun getKeys(allowList: List<String>?): List<String> = getAll(allowList).keys.toList()

    /**
     * runBlocking blocks the thread that received the channel message until the block finishes.
     * The block reports through ref because its own return type is Unit.
     */
    private fun read(block: suspend (ResultRef) -> Unit): Any? {
        val ref = ResultRef()
        runBlocking { block(ref) }
        return ref.value
    }

    /** A double is stored as its text under a string key; anything else reads as missing. */
    fun transformPref(value: Any?): Any? = (value as String?)?.toDoubleOrNull()

    /** items holds the allow list (null: every key); answers the stored values by key name. */
    suspend fun readAll(items: List<Any?>): Any? {
        // GetAllCoroutine passes listOf(allowList), so items always has exactly one element. Keys
        // are turned into their names before filtering, so the allow list holds plain names: ["a"]
        // on {a=1, b=true} gives {a=1}. data.first() reads one snapshot.
        val allowList = items[0] as List<*>?
        return context.getDataStore().data.first().asMap()
            .mapKeys { it.key.name }
            .filterKeys { allowList == null || it in allowList }
    }
}
