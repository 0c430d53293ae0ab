/*
 * Empty interface in the callbacks package; it declares no methods.
 */
package com.valderix.lib.composer4a.callbacks;

public interface GetApplicationData 
{
}
