/*
 * Declares an empty class with no fields, constructors or methods beyond the default.
 */
package com.valderix.bo;

public class MedicineBase {

}
