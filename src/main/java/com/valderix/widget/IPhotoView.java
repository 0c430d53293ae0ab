/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package com.valderix.widget;

public interface IPhotoView {

}
