/*
 * Shared default text, title, image address and link, held as mutable public static strings that
 * any code can reassign.
 */
package com.tortedex.jzdc.bean;

public class Defaultcontent {
    public static String text="示例商城~~~~";
    public static String imageurl="";
    public static String title="示例商城";
    public static String url="http://www.qq.com";
}
