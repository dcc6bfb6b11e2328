package app.core

/**
 * The album names, one tab each; the application fills them from the resources.
 */
object TabTitles {
    /**
     * Empty until filled, and a read before then gives no tabs.
     */
    var titles: List<String> = emptyList()
}
