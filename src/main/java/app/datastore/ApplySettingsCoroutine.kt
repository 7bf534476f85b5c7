package app.datastore

class ApplySettingsCoroutine(
    private val owner: DataStoreHelper,
    private val items: List<Any?>
) {
    suspend fun run(): Any? {
        // Whatever owner.applySettings yields for items is returned unchanged.
        return owner.applySettings(items)
    }
}
