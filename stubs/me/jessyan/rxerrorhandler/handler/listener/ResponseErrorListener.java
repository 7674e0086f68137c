// Stand-in for RxErrorHandler (not served by Maven Central): only what this app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Told of every error that reaches an error-handling subscriber.
 */
public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
