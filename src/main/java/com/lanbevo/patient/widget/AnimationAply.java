/*
 * Runs a two-stage card flip between two PhotoView images. The first view turns about its Y axis,
 * and only when that animation ends is it hidden and reset upright, while the second view starts
 * turned the opposite way and turns back to face the viewer.
 */
package com.lanbevo.patient.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 人体图翻转：from 绕 Y 轴转到 degrees 后隐藏，to 从 -degrees 转回 0 并显示。
 */
public class AnimationAply {

    private static final long DURATION = 200;

    public static void flip(PhotoViewAttacher from, PhotoViewAttacher to, final int degrees) {
        final ImageView fromView = from.getImageView();
        final ImageView toView = to.getImageView();
        fromView.animate().rotationY(degrees).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the listener stops this end callback from running again on later
                // animations of fromView, because the animator keeps its listener between
                // animations.
                fromView.animate().setListener(null);
                fromView.setVisibility(View.INVISIBLE);
                fromView.setRotationY(0);
                toView.setRotationY(-degrees);
                toView.setVisibility(View.VISIBLE);
                toView.animate().rotationY(0).setDuration(DURATION);
            }
        });
    }
}
