/*
 * Saves WeekArticleMainActivity's model field into a Bundle as a Parcelable under a prefixed key
 * and restores it when a Bundle is given.
 */
package com.lanbevo.patient.activity.article;

import android.os.Bundle;

import com.lanbevo.patient.activity.article.model.ListItemActicleModel;

public final class WeekArticleMainActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.article.WeekArticleMainActivity$$Icicle.";

  private WeekArticleMainActivity$$Icicle() {
  }

  public static void saveInstanceState(WeekArticleMainActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(WeekArticleMainActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // getParcelable returns null if the key was never saved.
    target.model = ((ListItemActicleModel) state.getParcelable(BASE_KEY + "model"));
  }
}
