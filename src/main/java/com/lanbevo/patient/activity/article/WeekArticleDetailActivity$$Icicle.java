/*
 * Saves WeekArticleDetailActivity's model field into a Bundle as a Parcelable under a prefixed key
 * and reads it back.
 */
package com.lanbevo.patient.activity.article;

import android.os.Bundle;

import com.lanbevo.patient.activity.article.model.ListItemActicleModel;

public final class WeekArticleDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.article.WeekArticleDetailActivity$$Icicle.";

  private WeekArticleDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(WeekArticleDetailActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(WeekArticleDetailActivity target, Bundle state) {
    // A null Bundle returns early, so model is not overwritten.
    if (state == null) {
      return;
    }
    target.model = ((ListItemActicleModel) state.getParcelable(BASE_KEY + "model"));
  }
}
