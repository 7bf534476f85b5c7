/*
 * Robolectric tests of the SharedPreferencesAsyncApi readers against a DataStore seeded before any
 * call. answers prefixes each line with api, runs them all and keeps the text after the first ":
 * ", so "reply ...getBool: [true]" becomes "[true]".
 */
package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppSession

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val api = "call dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi."

    private fun session(): AppSession {
        val app = AppSession()
        // The app has no setter: values go into the store as an earlier run of the app left them.
        runBlocking {
            app.controller.get().getDataStore().edit {
                it[booleanPreferencesKey("flag")] = true
                it[stringPreferencesKey("name")] = "Ada"
                // rate is stored as text: getDouble parses it to 1.5, while getAll returns the
                // string "1.5".
                it[stringPreferencesKey("rate")] = "1.5"
            }
        }
        return app
    }

    private fun AppSession.answers(vararg lines: String) = run(*lines.map { api + it }.toTypedArray()).map { it.substringAfter(": ") }

    @Test
    fun readersAnswerStoredValuesAndNullForMissingKeys() {
        val app = session()
        assertEquals(listOf("[true]", "[\"Ada\"]", "[1.5]", "[null]", "[null]", "[null]"), app.answers(
            "getBool [\"flag\", @129[null, true]]", "getString [\"name\", null]", "getDouble [\"rate\", null]",
            "getBool [\"none\", null]", "getString [\"none\", null]", "getDouble [\"none\", null]"))
        // A text that is no number is no double.
        assertEquals(listOf("[null]"), app.answers("getDouble [\"name\", null]"))
    }

    @Test
    fun getAllAndGetKeysKeepToTheAllowList() {
        val app = session()
        // A null allow list returns every entry; the map's order isn't fixed, so each pair is
        // searched for.
        val all = app.answers("getAll [null, null]")[0]
        for (entry in listOf("\"flag\": true", "\"name\": \"Ada\"", "\"rate\": \"1.5\"")) assertTrue(all, all.contains(entry))
        // none isn't stored, so getKeys gives only flag, and an empty allow list yields an empty
        // map rather than every entry.
        assertEquals(listOf("[{\"rate\": \"1.5\"}]", "[[\"flag\"]]", "[{}]"), app.answers(
            "getAll [[\"rate\"], null]", "getKeys [[\"flag\", \"none\"], null]", "getAll [[], null]"))
    }
}
