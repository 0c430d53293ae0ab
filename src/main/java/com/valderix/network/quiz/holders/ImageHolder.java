/*
 * Row holder that shows one quiz image. The image box is sized to the full screen width at half
 * that height, and the picture is then loaded from the model's image path with a loading
 * placeholder.
 */
package com.valderix.network.quiz.holders;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;
import com.valderix.network.data.response.quiz.BaseQuizModel;
import com.valderix.network.data.response.quiz.QuizImageModel;

public class ImageHolder extends BaseQuizHolder {
    ImageView imageView;
    private Context context;

    public ImageHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public static int getMainLayout() {
        return R.layout.row_quiz_image;
    }

    public void loadDataIntoUi(BaseQuizModel baseQuizModel) {
        QuizImageModel quizImageModel = (QuizImageModel) baseQuizModel;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // Height is half the display width, which gives a 2:1 box; a screen 1080 pixels wide
        // yields a 1080 by 540 image area.
        int height = displayMetrics.widthPixels / 2;
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // The size is applied before this check, so a null model still leaves the row at its
        // computed size.
        if (quizImageModel != null) {
            RavenUtils.loadImageThroughPicasso(context, quizImageModel.imagePath, imageView, R.drawable.ic_loading_healthfeed);
        }
    }
}
