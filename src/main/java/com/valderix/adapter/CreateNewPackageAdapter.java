/*
 * Lists picked images by file path, decoding each file into a downsampled, scaled bitmap for its
 * row and reporting delete taps by position to CreateNewPackageInterface. Items come from
 * ArrayAdapter's own add methods, since the constructor supplies no list. The adapter does not
 * remove anything itself.
 */
package com.valderix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.valderix.R;
import com.valderix.im4a.utils.ImageUtils;

public class CreateNewPackageAdapter extends ArrayAdapter<String> {

    private CreateNewPackageInterface mCreateNewPackageInterface;
    private LayoutInflater mLayoutInflater;

    public CreateNewPackageAdapter(CreateNewPackageInterface createNewPackageInterface, Context context) {
        // The built-in layout id is passed to ArrayAdapter, but getView inflates
        // item_create_package_image instead.
        super(context, android.R.layout.simple_list_item_1);
        mCreateNewPackageInterface = createNewPackageInterface;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A holder is made once per inflated view and kept in its tag, so recycled views skip the
        // id lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_create_package_image, parent,false);
            final CreateNewPackageHolder holder = new CreateNewPackageHolder(convertView);
            convertView.setTag(holder);
        }

        CreateNewPackageHolder holder = (CreateNewPackageHolder) convertView.getTag();

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Decodes at half width and half height, so a 4000x3000 photo becomes 2000x1500 before
        // scaling. This happens again on every getView call.
        bmOptions.inSampleSize = 2;

        Bitmap bitmap = BitmapFactory.decodeFile(getItem(position), bmOptions);

        bitmap = ImageUtils.createScaledBitmap(bitmap, 800, 600,
                ImageUtils.ScalingLogic.FIT);
        holder.mSelectedImage.setImageBitmap(bitmap);
        // The listener is replaced on every call, so a recycled row reports its current position
        // rather than the one it was inflated for.
        holder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCreateNewPackageInterface.onImageDeleteBtnClick(position);
            }
        });
        return convertView;
    }

    public interface CreateNewPackageInterface{
        void onImageDeleteBtnClick(int position);
    }

    private static class CreateNewPackageHolder{
        public ImageView mSelectedImage;
        public ImageView mDeleteImage;

        CreateNewPackageHolder(View parentView){
            mSelectedImage = (ImageView) parentView.findViewById(R.id.img_item);
            mDeleteImage = (ImageView) parentView.findViewById(R.id.img_item_delete);
        }
    }
}
