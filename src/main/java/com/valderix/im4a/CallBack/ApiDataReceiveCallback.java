/*
 * Receives API replies as a raw string tagged with the request id, or an error string.
 */
package com.valderix.im4a.CallBack;

public interface ApiDataReceiveCallback {
    void onDataReceived(String data, int requestID);
    void onError(String data);
}
