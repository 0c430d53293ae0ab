/*
 * Shows a patient's medical documents as a grid of thumbnails and opens the full image in an
 * ImageDialog when a cell is tapped. The list arrives through fragment arguments in onCreate. The
 * inner ImageAdapter reads that same outer list by position, so a grid position is the list index
 * both for the thumbnail shown and for the document opened.
 */
package com.valderix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.valderix.bo.MedicalDocumentSROs;
import com.valderix.im4a.R;
import com.valderix.im4a.View.ImageDialog;
import com.valderix.im4a.utils.RavenUtils;

import java.util.ArrayList;

public class PatientDetailDocumentFragment extends Fragment{

    ArrayList<MedicalDocumentSROs> medicalDocumentSROs = new ArrayList<>();
    private Context mContext;
    private GridView gridview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        mContext = getActivity();

        // The arguments must hold a parcelable list under "medicalDocumentSRO"; the adapter sizes
        // the grid from it directly.
        medicalDocumentSROs = args.getParcelableArrayList("medicalDocumentSRO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_patient_detail_document, container, false);
        gridview = v.findViewById(R.id.gridviewDocuments);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDataIntoUi();
    }

    private void loadDataIntoUi() {
        gridview.setAdapter(new ImageAdapter(getActivity()));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                // itemPosition indexes the list directly, which holds because the adapter's count
                // is the list's size; the dialog gets the full content path while cells show the
                // thumbnail path.
                new ImageDialog(getActivity(), medicalDocumentSROs.get(itemPosition).getContentPath(), null, false, false,null).show();
            }
        });
    }

    /**
     * Inner class, so it reads the fragment's list and resources; getItem and getItemId return
     * placeholders because the click handler works by position alone.
     */
    private class ImageAdapter extends BaseAdapter {
        private Context mContext;

        // Gets the context so it can be used later
        ImageAdapter(Context c) {
            mContext = c;
        }

        public int getCount() {
            return medicalDocumentSROs.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;

            // scale in pix
            int scale = RavenUtils.dipToPix(getResources(), 85);

            // A recycled cell already has its layout params, so only a new ImageView gets them;
            // the scale type is set in both branches.
            if (convertView == null) {
                // if it's not recycled, initialize some attributes
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new AbsListView.LayoutParams(scale, scale));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            } else {
                imageView = (ImageView) convertView;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Runs on every bind, recycled cells included, so a reused cell is given its new
            // position's thumbnail, with profile_placeholder as the placeholder drawable.
            RavenUtils.loadImageThroughPicasso(mContext,medicalDocumentSROs.get(position).getThumbnailPath(),imageView,R.drawable.profile_placeholder);
            return imageView;
        }
    }
}
