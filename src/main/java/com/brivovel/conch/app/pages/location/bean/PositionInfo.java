/*
 * A serializable holder for an IP geolocation result, with text accessors for the coordinates and
 * an emptiness test that the location screen uses to decide whether to refresh.
 */
package com.brivovel.conch.app.pages.location.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 手机位置信息封装实体
 */
public class PositionInfo implements Serializable {
    public String status;//接口调用状态
    public String regionName; //地区/省份
    public String country; //国家
    public String city; //城市
    public String timezone; //时区
    public double lat; //纬度
    public double lon;   //经度
    public String query; //IP地址

    public String getLatitude() {
        // String concatenation of a double, so an unset latitude reads "0.0" rather than blank.
        return lat + "";
    }

    public String getLongitude() {
        return lon + "";
    }

    public boolean isEmpty() {
        // Counts as empty only when region, city and country are all null or empty. Status, query
        // and coordinates are ignored, so a result holding only an IP is still empty.
        return (TextUtils.isEmpty(this.regionName) && TextUtils.isEmpty(this.city) && TextUtils.isEmpty(this.country));
    }

    @Override
    public String toString() {
        return "PositionInfo{" +
                "status='" + status + '\'' +
                ", regionName='" + regionName + '\'' +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", timezone='" + timezone + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", query='" + query + '\'' +
                '}';
    }
}
