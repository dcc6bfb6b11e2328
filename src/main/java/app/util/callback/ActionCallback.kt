package app.util.callback

/**
 * An action run later, for example once an interstitial ad closes.
 */
interface ActionCallback {
    /**
     * The deferred work itself; it may also run at once, when no ad is shown.
     */
    fun onAction()
}
