/*
 * Holds only a list of PromotionContent, with no status code or message; toString prints the list.
 */
package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;
import java.util.List;

public class PromotionContentResponse implements Serializable {

    private List<PromotionContent> promotions;

    public List<PromotionContent> getPromotions() {
        return promotions;
    }

    @Override
    public String toString() {
        return "PromotionContentResponse{" +
                "promotions=" + promotions +
                '}';
    }
}
