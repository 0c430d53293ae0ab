/*
 * Declares a callback type with no methods, so implementing it adds no obligations.
 */
package com.valderix.im4a.customtabs;

public interface ServiceConnectionCallback {

}
