/*
 * Saves MedicalArticleDetailActivity's model field into a Bundle as a Parcelable under a key
 * prefixed with this helper's class name, and reads it back.
 */
package com.lanbevo.patient.activity.article;

import android.os.Bundle;

import com.lanbevo.patient.activity.article.model.ListItemActicleModel;

public final class MedicalArticleDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.article.MedicalArticleDetailActivity$$Icicle.";

  private MedicalArticleDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(MedicalArticleDetailActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(MedicalArticleDetailActivity target, Bundle state) {
    // With a null Bundle nothing is restored, and model keeps its current value.
    if (state == null) {
      return;
    }
    target.model = ((ListItemActicleModel) state.getParcelable(BASE_KEY + "model"));
  }
}
