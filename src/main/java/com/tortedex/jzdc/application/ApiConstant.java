/*
 * Holds the server base address and the relative endpoint paths the app calls, grouped by feature:
 * SMS and image codes, login and registration, home page data, search, cart and ordering,
 * addresses, buyer and seller orders, password and phone changes, company certification, profile
 * and image upload. Every constant is a compile-time String, so the class holds no state and needs
 * no instance.
 */
package com.tortedex.jzdc.application;

/**
 * Apart from BASE_URL and VERSION, each value starts with api/ and has no leading slash and no
 * query string, so it forms a full address only when joined with BASE_URL. Some names do not match
 * their path: ORDER_CANCEL points under api/buyer, USER_GETSUPPLIERORDERINFO under api/seller and
 * USER_CERTIFICATION under api/company_audit, so go by the value when tracing a request. Because
 * these are static final String literals, Java inlines them into the classes that use them, so
 * changing one means recompiling those callers, not just this class.
 */
public class ApiConstant {

    // 线上地址
    public static final String BASE_URL = "https://api.example/";

    // 当前版本号
    public static final String VERSION = "1.0.40";
    // 登录短信验证码
    public static final String CODE_LOGINSEND = "api/code/loginSend";
    // 注册发短信验证码
    public static final String REGISTERSEND = "api/code/registerSend";
    // 修改密码发送短信验证码
    public static final String CODE_PASSWORDSEND = "api/code/passwordSend";
    // 注册短信验证码校验
    public static final String REGISTERVALID = "api/code/registerValid";

    // 短信验证码登录
    public static final String LOGIN_PHONE = "api/login/phone";
    // 账号密码登录
    public static final String LOGIN_INDEX = "api/login/index";

    // banner图
    public static final String IMG_BANNER = "api/img/banner";

    // 获取收藏数量
    public static final String USER_GETFAVORITENUMBER = "api/user/getFavoriteNumber";
    // 获取消息数量
    public static final String USER_MESSAGENUMBER = "api/user/messageNumber";
    // 获取系统公告
    public static final String BUYER_GETLIST = "api/buyer/getList";
    // 主页推荐
    public static final String GOODS_GETRECOMMEND = "api/goods/getRecommend";

    // 地区
    public static final String INDEX_GETAREA = "api/index/getLevelArea";
    // 搜索记录
    public static final String RECORD_GETSEARCH = "api/record/getSearch";
    // 搜索商品
    public static final String GOODS_SEARCH = "api/goods/search";
    // 收藏商品
    public static final String GOODS_ADDFAVORITE = "api/goods/addFavorite";
    // 删除搜索记录
    public static final String RECORD_REMOVESEARCH = "api/record/removeSearch";
    // 版本检测
    public static final String INDEX_VERSIONUPDATE = "api/index/versionUpdate";

    // 加入购物车
    public static final String MALL_CART_ADD = "api/mall_cart/add";
    // 更新购物车
    public static final String MALL_CART_UPDATE = "api/mall_cart/update";
    // 获取购物车商品
    public static final String MALL_CART_INDEX = "api/mall_cart/index";
    // 删除购物车
    public static final String MALL_CART_DELETE = "api/mall_cart/delete";
    // 获取购物车数量
    public static final String MALL_CART_GETNUMBER = "api/mall_cart/getNumber";
    // 购物车 立即购买
    public static final String ORDER_MAKE = "api/order/make";
    // 地址列表
    public static final String USER_GETADDRESSLIST = "api/user/getAddressList";
    // 获取地址标签
    public static final String USER_GETADDRESSTAG = "api/user/getAddressTag";
    // 设置默认收货地址
    public static final String USER_SETDEFAULTADDRESS = "api/user/setDefaultAddress";

    // 删除地址
    public static final String USER_REMOVEADDRESS = "api/user/removeAddress";

    // 添加地址
    public static final String USER_ADDADDRESS = "api/user/addAddress";

    // 编辑地址
    public static final String USER_EDITADDRESS = "api/user/editAddress";

    // 添加标签
    public static final String USER_ADDADDRESSTAG = "api/user/addAddressTag";

    // 状态列表
    public static final String ORDER_SHOWSTATUSLIST = "api/order/showStatusList";

    /**
     * This path sits under api/goods next to GOODS_SEARCH and GOODS_GETCATEGORY. BASE_URL ends in
     * a slash and this path does not start with one, so plain concatenation gives exactly one
     * slash between them. A leading slash added here would give a double slash.
     */
    public static final String GOODS_GET = "api/goods/get";

    // 展示默认分类商品
    public static final String GOODS_GETCATEGORY = "api/goods/getCategory";
    // 展示分类商品
    public static final String GOODS_GETCATEGORYLIST = "api/goods/getCategoryList";
    // 删除收藏
    public static final String GOODS_REMOVEFAVORITE = "api/goods/removeFavorite";
    // 取消订单
    public static final String ORDER_CANCEL = "api/buyer/cancel";
    // 收货
    public static final String ORDER_SERVICE = "api/buyer/service";
    // 买家订单数量
    public static final String USER_GETBUYERORDERINFO = "api/user/getBuyerOrderInfo";
    // 卖家订单数量
    public static final String USER_GETSUPPLIERORDERINFO = "api/seller/getOrderInfo";

    // 修改密码检验
    public static final String PASSWORD_CHECKCODE = "api/password/checkCode";
    // 修改密码 修改手机号
    public static final String PASSWORD_UPDATE = "api/password/update";
    // 修改密码 检验手机号
    public static final String PASSWORD_CHECKPHONE = "api/password/checkPhone";
    // 发货
    public static final String ORDER_DELIVERY = "api/seller/delivery";
    // 用户认证
    public static final String USER_CERTIFICATION = "api/company_audit/submit";
    // 认证信息获取
    public static final String USER_GETCERTIFICATION = "api/company_audit/get";
    // 用户实体信息
    public static final String USER_GETPROFILE = "api/user/getProfile";
    // 用户收藏列表
    public static final String GOODS_GETFAVORITELIST = "api/goods/getFavoriteList";
    // 用户完善信息
    public static final String USER_PROFILE = "api/user/profile";
    // 完善信息 地区获取
    public static final String USER_GETGROUP = "api/user/getGroup";
    // 邮箱状态获取
    public static final String USER_GETEMAILSTATUS = "api/user/getEmailStatus";
    /**
     * This path shares the getList action with BUYER_GETLIST but sits under api/seller, like
     * USER_GETSUPPLIERORDERINFO and ORDER_DELIVERY. The two list paths differ only in that prefix,
     * so swapping them sends the request to the other role's endpoint.
     */
    public static final String SELLER_GETLIST = "api/seller/getList";
    // 图片上传
    public static final String IMAGE_UPLOAD_INDEX = "api/image_upload/index";
    // 图形验证码
    public static final String REGISTER_IMGCODE = "api/captcha/img";

    //注册
    public static final String REGISTER_PHONE = "api/register/phone";

}
