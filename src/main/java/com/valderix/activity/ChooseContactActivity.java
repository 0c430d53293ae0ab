package com.valderix.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.valderix.im4a.widget.CustomFontTextView;

/**
 * Abstract screen whose view fields are package-private so the generated binding can fill them,
 * with onClick as the select-all hook.
 */
public abstract class ChooseContactActivity extends BaseActivity {

    CustomFontTextView txtVwSelectedCount;
    CustomFontTextView txtVwSelectAll;
    CheckBox checkboxSelectAll;
    RecyclerView recyclerVwContacts;
    LinearLayout activityChooseContact;

    public abstract void onClick();

}
