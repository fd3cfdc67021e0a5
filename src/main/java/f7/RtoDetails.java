package f7;

import java.io.Serializable;

/**
 * One row of office.json: an RTO office, or a state header row when type is "State". Passed to
 * RTODetailActivity as the "RTO_DETAILS_OBJ" extra.
 */
public class RtoDetails implements Serializable {

    public String address;
    public String code;
    public String district;
    public String phone;
    public String state;
    public String website;
    public String type;

    public RtoDetails(String address, String code, String district, String phone, String state, String website, String type) {
        this.address = address;
        this.code = code;
        this.district = district;
        this.phone = phone;
        this.state = state;
        this.website = website;
        this.type = type;
    }
}
