package app.request;

/**
 * A driving licence as the lookup found it: the holder block (primaryInfo, the holder's name) and
 * the validity block (secondaryInfo, the valid-to date), and the holder's fields that
 * LicenceDetail shows. Field names are those of the server's licence record.
 */
public class LicenseResult {
    public String primaryInfo;
    public String secondaryInfo;

    public String name;
    public String licenseNo;
    public String dob;
    public String issueDate;
    public String lastTransaction;
    public String validFrom;
    public String validTo;
    public String vehicleClass;
    public String status;
}
