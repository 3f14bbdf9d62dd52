/*
 * Saves ArticleDetailActivity's model field into a Bundle as a Parcelable and reads it back. The
 * key is prefixed with this helper's full class name so it stays apart from other entries in the
 * same Bundle.
 */
package com.lanbevo.patient.activity.article;

import android.os.Bundle;

import com.lanbevo.patient.activity.article.model.ListItemActicleModel;

public final class ArticleDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.article.ArticleDetailActivity$$Icicle.";

  private ArticleDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(ArticleDetailActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(ArticleDetailActivity target, Bundle state) {
    // A null Bundle leaves model as it was.
    if (state == null) {
      return;
    }
    target.model = ((ListItemActicleModel) state.getParcelable(BASE_KEY + "model"));
  }
}
