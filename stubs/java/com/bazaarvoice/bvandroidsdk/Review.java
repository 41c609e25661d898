// Stand-in for the Bazaarvoice SDK's Review, which no registry here serves: one review as the
// reviews request returns it.
package com.bazaarvoice.bvandroidsdk;

import java.util.Date;

public class Review {
    private final String productId;
    private final String title;
    private final String reviewText;
    private final Integer rating;
    private final String userNickname;
    private final String userLocation;
    private final Date submissionDate;
    private final SyndicationSource syndicationSource;

    public Review(String productId, String title, String reviewText, Integer rating, String userNickname,
            String userLocation, Date submissionDate, SyndicationSource syndicationSource) {
        this.productId = productId;
        this.title = title;
        this.reviewText = reviewText;
        this.rating = rating;
        this.userNickname = userNickname;
        this.userLocation = userLocation;
        this.submissionDate = submissionDate;
        this.syndicationSource = syndicationSource;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getReviewText() {
        return reviewText;
    }

    public Integer getRating() {
        return rating;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    /**
     * Derived from whether a syndication source was given, where the SDK's Review reports the
     * IsSyndicated value read from the response.
     */
    public Boolean getIsSyndicated() {
        return syndicationSource != null;
    }

    public SyndicationSource getSyndicationSource() {
        return syndicationSource;
    }
}
