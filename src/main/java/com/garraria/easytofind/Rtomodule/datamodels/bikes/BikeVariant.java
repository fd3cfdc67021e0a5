/*
 * Read-only holder of one bike variant: a numeric id plus name, price, power, kerb weight and
 * engine displacement, the last five kept as text.
 */
package com.garraria.easytofind.Rtomodule.datamodels.bikes;

import java.io.Serializable;

public class BikeVariant implements Serializable {
    private int id;
    private String variantName;
    /**
     * Price and the measurements are strings, so units or formatting stay as given and no
     * arithmetic is done on them here.
     */
    private String variantPrice;
    private String maxPower;
    private String kerbWeight;
    private String engineDisplacement;

    public int getId() {
        return id;
    }

    public String getVariantName() {
        return variantName;
    }

    public String getVariantPrice() {
        return variantPrice;
    }

    public String getMaxPower() {
        return maxPower;
    }

    public String getKerbWeight() {
        return kerbWeight;
    }

    public String getEngineDisplacement() {
        return engineDisplacement;
    }
}
