/*
 * One challan from the challan reply, filled by Gson from matching JSON field names and read only
 * through getters.
 */
package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;

public class ChallanDetails implements Serializable {
    private String challanNo;
    private String challanStatus;
    /**
     * An amount absent from the JSON stays 0.
     */
    private int amount;
    private String challanDate;
    private String paymentDate;

    public String getChallanNo() {
        return challanNo;
    }

    public String getChallanStatus() {
        return challanStatus;
    }

    public int getAmount() {
        return amount;
    }

    public String getChallanDate() {
        return challanDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }
}
