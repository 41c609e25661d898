/*
 * Shows a review's submission time as a relative phrase such as "3 days ago" in the given
 * TextView, and hides the view when the review has no submission date. If the review has a
 * nickname, the text comes from a string resource filled with the phrase and the nickname, and
 * each literal occurrence of that nickname is then turned into a link.
 */
package com.torvolio.android.reviews.date;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.util.LinkifyCompat;

import com.bazaarvoice.bvandroidsdk.Review;
import com.torvolio.android.reviews.ReviewsResourceIds.ReviewsStrings;

import java.util.Date;
import java.util.regex.Pattern;

import org.ocpsoft.prettytime.PrettyTime;

public final class ReviewDateBinder {

  public static void setReviewDate(TextView textView, Review reviewData) {
    Date publishedOn = reviewData.getSubmissionDate();
    String matchesUser = reviewData.getUserNickname();
    boolean shouldShow = publishedOn != null;
    if (shouldShow) {
      PrettyTime formatter = new PrettyTime();
      String fromNow = formatter.format(publishedOn);
      boolean isHighlightUserName = !TextUtils.isEmpty(reviewData.getUserNickname());
      // The resource string is formatted even when the nickname is empty, but the ternary below
      // then shows only the relative phrase.
      String title = textView.getResources().getString(
          ReviewsStrings.reviewsTitle,
          fromNow,
          matchesUser);
      textView.setText(isHighlightUserName ? title : fromNow);
      textView.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(matchesUser)) {
        // Pattern.quote makes the nickname match literally, so a name like "a.b" does not also
        // match "axb".
        LinkifyCompat.addLinks(textView, Pattern.compile(Pattern.quote(matchesUser)), (String) null);
      }
    } else {
      textView.setVisibility(View.GONE);
    }
  }
}
