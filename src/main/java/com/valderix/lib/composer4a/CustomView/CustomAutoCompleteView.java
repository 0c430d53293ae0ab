/*
 * Token completion view that shows each chosen object as a chip inflated from auto_complete_item,
 * labelled with the object's toString(), and turns free-typed completion text into a plain String
 * token.
 */
package com.valderix.lib.composer4a.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.lib.composer4a.R;

/**
 * Sample token completion view for basic strings
 */
public class CustomAutoCompleteView extends TokenCompleteTextView 
{
    public CustomAutoCompleteView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(Object object) 
    {
        LayoutInflater l = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the parent only supplies layout parameters and the chip is
        // returned unattached.
        LinearLayout view = (LinearLayout)l.inflate(R.layout.auto_complete_item, (ViewGroup)getParent(), false);
        
        TextView tvTokenText=(TextView)view.findViewById(R.id.tv_token_object);
        tvTokenText.setText(object.toString());
       
        return view;
    }

    @Override
    protected Object defaultObject(String completionText) 
    {
        return completionText;
    }
}
