package com.garraria.easytofind.Rtomodule.datamodels.bikes;

import java.io.Serializable;
import java.util.List;

/**
 * The bike_variant reply: status and the attribute groups of the variant's three tabs
 * (data is null when none were found).
 */
public class BikeVariantResponse implements Serializable {
    private int statusCode;
    private Details data;

    public int getStatusCode() {
        return statusCode;
    }

    public Details getData() {
        return data;
    }

    public static class Details implements Serializable {
        private List<BikeVariantAttributes> overview;
        private List<BikeVariantAttributes> specifications;
        private List<BikeVariantAttributes> features;

        public List<BikeVariantAttributes> getOverview() {
            return overview;
        }

        public List<BikeVariantAttributes> getSpecifications() {
            return specifications;
        }

        public List<BikeVariantAttributes> getFeatures() {
            return features;
        }
    }
}
