/*
 * Holds shared constants: a preference key, grouped integer codes in nested interfaces, and a
 * fixed list of company-type labels.
 */
package com.tortedex.jzdc.application;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：常量配制
 */

public class Constant {

    /****
     * 是不是第一次登陆
     */

    public static final String FIRST_LOGIN = "firstLogin";

    /**
     * Each call builds a new mutable list of the four labels in fixed order, so one caller's
     * changes never reach another.
     */
    public static List<String> getProperty() {
        List<String> list = new ArrayList<>();
        list.add("有限责任公司");
        list.add("股份有限公司");
        list.add("个体工商户");
        list.add("合伙企业");
        return list;
    }

    /**
     * 验证码类型
     */
    public interface InputCode {
        /**
         * 登陆码
         */
        int login = 0;
        /**
         * 注册码
         */
        int register = 1;

        /**
         * 忘记密码
         */
        int forgetPass = 2;
    }

    /**
     * 输入框类型
     */
    public interface InputText {
        /**
         * 用户名
         */
        int username = 0;

        /**
         * 手机
         */
        int tel = 1;
    }

    /**
     * 输入框请求码
     */
    public interface InputTextRequestCode {
        /**
         * 请求码
         */
        int request_username = 3000;

        /**
         * Kept distinct from request_username (3000) so a result handler can tell the two input
         * screens apart.
         */
        int request_tel = 4000;
    }

    /**
     * WebView与JS交互
     */
    public interface WebViewToJS {
        /**
         * 请求码
         */
        int requestCode = 100;

        /**
         * Paired with requestCode 100 for the same WebView exchange.
         */
        int resultCode = 101;
    }

    /**
     * 单据类型
     */
    public interface PageType {
        /**
         * 采购单
         */
        int BuyerType = 0;

        //供应商单
        int SellerType = 1;
    }
}
