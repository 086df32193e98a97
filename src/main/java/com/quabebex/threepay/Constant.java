/*
 * Shared string constants: status codes, the name of the assets properties file, carrier and
 * third-party names, and the key names of entries read from that file.
 */
package com.quabebex.threepay;

public class Constant {
     public static final String CHARSET_UTF8 = "UTF-8";
     /**
      * SUCCESS, FAILED and CANCEL are the distinct string codes "1", "2" and "3". They are
      * compared as strings, not as numbers.
      */
     public static final String SUCCESS = "1";
     public static final String FAILED = "2";
     public static final String CANCEL = "3";
     /**
      * Asset file name that CxtcPropertiesUtil.init opens and loads.
      */
     public static final String PROPERFILE = "cxtcpay.properties";
     /**
      * These constants hold key names such as "cxtc_server_url", not the URLs or IDs themselves.
      */
     public static final  String CXTC_SERVER_URL="cxtc_server_url";
     public  static  final  String CXTC_SERVER_INITURI="cxtc_server_inituri";
     public  static  final  String CXTC_SERVER_ORDERURI="cxtc_server_orderuri";
     public static final String NOW_PAYCODE = "now_paycode";
     //运营商
     public static final  String CHINAMOBILE="ChinaMobile";
     public static  final String CHINATELECOM="ChinaTelecom";
     public static final String CHINAUNICOM="ChinaUnicom";
     //三方
     public static  final String ALIPAY="alipay";
    // 移动
     public static final String CHINAMOBILE_APPID = "chinamobile_appid";
    public static final String CHINAMOBILE_APPKEY = "chinamobile_appkey";
    // 电信
    public static final String CHINATELECOM_APPID = "chinatelecom_appid";
    // 联通
    public static  final String  CHINAUNICOM_APPID= "chinaunicom_appid";
    // CXTCI应用ID
    public static  final String  CXTCI_APPID ="cxtci_appid";
}
