// Stand-in for the Baidu location SDK's BDLocation: one position fix with its address.
package com.baidu.location;

public class BDLocation {
    /** Fix from satellite positioning. */
    public static final int TypeGpsLocation = 61;
    /** Fix from the device's offline positioning. */
    public static final int TypeOffLineLocation = 66;
    /** Fix from network positioning. */
    public static final int TypeNetWorkLocation = 161;

    double latitude;
    double longitude;
    int locType;
    String country;
    String province;
    String city;
    String cityCode;
    String district;
    String addrStr;

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public int getLocType() { return locType; }

    public String getCountry() { return country; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getCityCode() { return cityCode; }

    public String getDistrict() { return district; }

    public String getAddrStr() { return addrStr; }

    @Override
    public String toString() {
        return "BDLocation[" + locType + " " + latitude + "," + longitude + " " + addrStr + "]";
    }
}
