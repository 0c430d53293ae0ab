/*
 * Marker view type that adds nothing beyond BaseView.
 */
package com.valderix.presenter;

public interface ExpenseListView extends BaseView{


}
