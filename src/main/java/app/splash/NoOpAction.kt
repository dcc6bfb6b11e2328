/*
 * Action callback that does nothing, for ad prompts with no follow-up step.
 */
package app.splash

import app.util.callback.ActionCallback

class NoOpAction : ActionCallback {
    override fun onAction() = Unit
}
