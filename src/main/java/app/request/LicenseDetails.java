package app.request;

/**
 * The reply of searchLicenseDetails: statusCode 200 with the licence in details, or 404.
 */
public class LicenseDetails {
    public int statusCode;
    public String statusMessage;
    public LicenseResult details;
}
