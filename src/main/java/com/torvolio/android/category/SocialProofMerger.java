/*
 * Copies the social proof message and trending type from a list of items onto the matching
 * products, changing those product objects in place and returning the same list.
 */
package com.torvolio.android.category;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.sitevibes.SocialProofItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SocialProofMerger {
    /**
     * Single instance with a private constructor; attachSocialProof is static, so callers do not
     * need it.
     */
    public static final SocialProofMerger INSTANCE = new SocialProofMerger();

    private SocialProofMerger() {
    }

    /**
     * Copies each social proof message and trending type onto the first product, from
     * startPosition on, whose id matches the social proof's product id.
     */
    public static final List<TorvolioShortProduct> attachSocialProof(
            List<TorvolioShortProduct> torvolioProductSearch,
            List<SocialProofItem> socialProof,
            int startPosition
    ) {
        // An empty social-proof list returns the products untouched.
        if(!socialProof.isEmpty()) {
            int index = 0;
            int lastSocialProofIndex = socialProof.size() - 1;
            // Always true once the list is non-empty, since the last index is then at least 0.
            if (0 <= lastSocialProofIndex) {
                do {
                    int socialProofStartPosition = index++;
                    // Product count is read again for each social-proof item.
                    int indexingStartPosition = torvolioProductSearch.size();
                    int nextProductIndex;
                    // If startPosition is at or past the end, this item is skipped; for example,
                    // 30 products with startPosition 24 scan indices 24 to 29 only.
                    if(startPosition < indexingStartPosition) {
                        nextProductIndex = startPosition;

                        do {
                            int productIndex = nextProductIndex++;
                            // Intrinsics.areEqual treats two nulls as equal, so a null product id
                            // matches an item with a null product id.
                            if(Intrinsics.areEqual(torvolioProductSearch.get(productIndex).getId(), socialProof.get(socialProofStartPosition).getProduct_id())) {
                                torvolioProductSearch.get(productIndex).setSocialProof(socialProof.get(socialProofStartPosition).getSocial_proof_message());
                                torvolioProductSearch.get(productIndex).setSocialProofTrendingType(socialProof.get(socialProofStartPosition).getTrending_type());
                                // Stops at the first match, so a later product with the same id
                                // gets nothing; several items with the same id overwrite one
                                // product, and the last item wins.
                                break;
                            }
                        } while(nextProductIndex < indexingStartPosition);
                    }

                    // Exits after the item at the last index has been handled.
                    if(index > lastSocialProofIndex) {
                        break;
                    }
                } while(true);

            }
        }
        return torvolioProductSearch;
    }
}
