/*
 * Stores ArticleMultiListFragment's classId in a Bundle as an int under the prefixed key "id" and
 * reads it back; a null Bundle skips the restore.
 */
package com.lanbevo.patient.activity.article;

import android.os.Bundle;

public final class ArticleMultiListFragment$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.article.ArticleMultiListFragment$$Icicle.";

  private ArticleMultiListFragment$$Icicle() {
  }

  public static void saveInstanceState(ArticleMultiListFragment target, Bundle state) {
    state.putInt(BASE_KEY + "id", target.classId);
  }

  public static void restoreInstanceState(ArticleMultiListFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    // Bundle.getInt gives 0 when the key is absent.
    target.classId = state.getInt(BASE_KEY + "id");
  }
}
