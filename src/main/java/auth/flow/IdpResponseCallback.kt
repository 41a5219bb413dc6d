/*
 * Routes the success or failure of an identity-provider or credential-save task back to one of
 * three activities, chosen by `kind`. The untyped fields `first` and `second` hold different
 * objects for each kind and are cast back in onSuccess and onFailure. Each constructor must
 * therefore store them in the layout those methods expect. Kind 0 keeps the CredentialSaveActivity
 * in `first` and an optional h_2 in `second`; other kinds keep the activity in `second` and the
 * extra argument in `first`.
 */
package auth.flow

import android.content.Intent
import app.auth.AuthException
import app.auth.AuthProviders
import app.base.CredentialActivity
import app.base.CredentialResultHandler
import app.callback.ResultCallback
import app.handler.ProviderResponseHandler
import com.firebase.ui.auth.ui.credentials.CredentialSaveActivity
import com.firebase.ui.auth.ui.idp.SingleSignInActivity
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt
import t3.h_2

/**
 * Receives callbacks from successful and failed IDP calls and propagates the data back to
 * the originating activity.
 */
class IdpResponseCallback : ResultCallback {
    // 0: credential save, 1: single sign-in, otherwise: welcome-back prompt
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(activity: CredentialActivity, host: CredentialActivity, argument: Any?, kind: Int) : super(host) {
        // Stores the activity in `second` and the argument in `first`, the reverse of the
        // credential-save constructor. With kind 1 the argument must be a provider id String; with
        // any other kind except 0 it must be a ProviderResponseHandler.
        this.kind = kind
        second = activity
        first = argument
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                val activity: CredentialResultHandler = first as CredentialSaveActivity
                // The response may be null for kind 0, so failure still finishes the activity,
                // with null data in that case.
                val response = second as h_2?
                if (response != null) {
                    activity.finish(-1, response.g())
                } else {
                    activity.finish(-1, null)
                }
                return
            }
            1 -> {
                // An AuthException finishes the sign-in activity with the wrapped error under
                // extra_idp_response. Any other exception goes to activity.V instead, and the
                // activity is not finished here.
                val isAuthError = e is AuthException
                val activity = second as SingleSignInActivity
                if (isAuthError) {
                    activity.finish(0, Intent().putExtra("extra_idp_response", h_2.a(e)))
                } else {
                    activity.V.handleResponse(h_2.a(e))
                }
                return
            }
            else -> {
                (first as ProviderResponseHandler).onResponse(h_2.a(e))
                return
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val response = result as h_2
                val intent = response.g()
                (first as CredentialSaveActivity).finish(-1, intent)
                return
            }
            1 -> {
                val response = result as h_2
                // A social provider only calls onResponseReceived and then falls through to
                // V.handleResponse. A non-social response for which response.f() is true finishes
                // the activity and returns without reaching V.
                val isSocial = AuthProviders.socialProviders.contains(first as String)
                val activity = second as SingleSignInActivity
                if (isSocial) {
                    activity.onResponseReceived()
                } else if (response.f()) {
                    activity.finish(if (response.f()) -1 else 0, response.g())
                    return
                }
                activity.V.handleResponse(response)
                return
            }
            else -> {
                val response = result as h_2
                val activity: CredentialActivity = second as WelcomeBackIdpPrompt
                activity.onResponseReceived()
                val isSocial = AuthProviders.socialProviders.contains(response.e())
                val handler = first as ProviderResponseHandler
                // The prompt finishes itself only when all three conditions hold: the provider is
                // not social, response.b is null and handler.pending is null. If any one fails,
                // the handler gets the response instead.
                if (!isSocial && response.b == null && handler.pending == null) {
                    activity.finish(-1, response.g())
                } else {
                    handler.onResponse(response)
                }
                return
            }
        }
    }

    /**
     * Credential-save form: kind is fixed at 0, and the response may be null.
     */
    constructor(activity: CredentialSaveActivity, response: h_2?) : super(activity) {
        kind = 0
        first = activity
        second = response
    }
}
