package com.tortedex.jzdc.application;

import com.tortedex.jzdc.bean.Advertising;
import com.tortedex.jzdc.bean.AllMetterBean;
import com.tortedex.jzdc.bean.AnnouncementMain;
import com.tortedex.jzdc.bean.AttestDetail;
import com.tortedex.jzdc.bean.Authenticate;
import com.tortedex.jzdc.bean.BuyerCount;
import com.tortedex.jzdc.bean.CompanyInfo;
import com.tortedex.jzdc.bean.DateType;
import com.tortedex.jzdc.bean.Department;
import com.tortedex.jzdc.bean.HomeList;
import com.tortedex.jzdc.bean.ImgCode;
import com.tortedex.jzdc.bean.Invite;
import com.tortedex.jzdc.bean.MemberTel;
import com.tortedex.jzdc.bean.Memeber;
import com.tortedex.jzdc.bean.Merchant;
import com.tortedex.jzdc.bean.Message;
import com.tortedex.jzdc.bean.OrderDetail;
import com.tortedex.jzdc.bean.OrderListBean;
import com.tortedex.jzdc.bean.OtherSet;
import com.tortedex.jzdc.bean.SellerCount;
import com.tortedex.jzdc.bean.SellerShop;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.bean.UploadBean;
import com.tortedex.jzdc.rxUtils.RetrofitEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * 描述：默认接口配制，可以定义多个接口
 */

public interface ApiService {


    /**
     * 通用请求
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<okhttp3.ResponseBody> request(@Path(value = "url", encoded = true) String url, @FieldMap(encoded = true) Map<String, String> params);

    /***
     * 设置密码
     */

    @FormUrlEncoded
    @POST("api/user/initPassword")
    Observable<RetrofitEntity> initPassword(@Field("password") String password, @Field("confirmPassword") String confirmPassword);

    /**
     * 验证邮箱
     */

    @FormUrlEncoded
    @POST("api/email/valid")
    Observable<RetrofitEntity> valid(@Field("code") String code);

    /**
     * 发送邮件
     */

    @POST("api/email/send")
    Observable<RetrofitEntity> send();

    /**
     * 更新邮箱
     */

    @FormUrlEncoded
    @POST("api/user/updateEmail")
    Observable<RetrofitEntity> updateEmail(@Field("email") String email, @Field("code") String code, @Field("newCode") String newCode);

    /**
     * 邮箱绑定
     */

    @FormUrlEncoded
    @POST("api/user/initEmail")
    Observable<RetrofitEntity> initEmail(@Field("email") String email, @Field("code") String code);

    /**
     * 校验旧手机验证码
     */

    @FormUrlEncoded
    @POST("api/code/oldPhoneValid")
    Observable<RetrofitEntity> oldPhoneValid(@Field("code") String code);

    /**
     * 向旧手机发送验证码
     */

    @GET("api/code/oldPhoneSend")
    Observable<RetrofitEntity> oldPhoneSend();

    /**
     * 向新手机发送验证码
     */

    @FormUrlEncoded
    @POST("api/code/newPhoneSend")
    Observable<RetrofitEntity> newPhoneSend(@Field("phone") String phone);

    /**
     * 上传图片
     */
    @Multipart
    @POST("api/image_upload/index")
    Observable<RetrofitEntity<UploadBean>> uploadFile(@Part("type") RequestBody type, @Part MultipartBody.Part file);

    /**
     * 上传图片
     *
     * @param file
     * @return
     */

    @Multipart
    @POST("{url}")
    Observable<RetrofitEntity<UploadBean>> uploadFileWithRequestBody(@Path(value = "url", encoded = true) String url, @Part("type") String type, @Part("image\";filename=\"image.png") RequestBody file);

    /**
     * 获取消息列表，
     *
     * @param pageSize   每页数量
     * @param pageNumber 当前页
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/getMessageList")
    Observable<RetrofitEntity<Message>> getMessageList(@Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    /**
     * 获取公告列表
     *
     * @param pageSize
     * @param pageNumber
     * @return
     */

    @FormUrlEncoded
    @POST("api/user/getNoticeList")
    Observable<RetrofitEntity<AnnouncementMain>> getAnnouncement(@Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    /**
     * 设置个人信息
     *
     * @param field
     * @param value
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/profile")
    Observable<RetrofitEntity> profile(@Field("field") String field, @Field("value") String value);

    /**
     * 获取密码设置状态
     *
     * @return
     */
    @GET("api/user/getPasswordStatus")
    Observable<RetrofitEntity> getPasswordStatus();

    /**
     * 获取会员身份
     *
     * @return
     */
    @GET("api/user/getRole")
    Observable<RetrofitEntity> getRole();


    /**
     * 获取邮箱状态
     *
     * @return
     */
    @GET("api/user/getEmailStatus")
    Observable<RetrofitEntity> getEmailStatus();

    /**
     * 删除消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/removeMessage")
    Observable<RetrofitEntity> removeMessage(@Field("id") int id);

    /**
     * 删除地址标签
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/removeAddressTag")
    Observable<RetrofitEntity> removeAddressTag(@Field("id") int id);

    /**
     * 获取推送类型及商品
     *
     * @return
     */
    @GET("api/index/getPushTypeAndGoods")
    Observable<RetrofitEntity<DateType>> getPushTypeAndGoods();

    /**
     * 获取图片验证码
     *
     * @return
     */
    @GET("api/captcha/img")
    Observable<RetrofitEntity<ImgCode>> getImgCode();

    /**
     * 获取个人资料
     *
     * @return
     */
    @GET("api/user/getProfile")
    Observable<RetrofitEntity<OtherSet>> getProfile();

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<RetrofitEntity<OrderListBean>> getOrderList(@Path(value = "url", encoded = true) String url, @Field("status") String status, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    /**
     * 获取采购单状态
     */
    @GET("api/user/getBuyerOrderInfo")
    Observable<RetrofitEntity<BuyerCount>> getBuyerCount();

    /**
     * 采购明细
     */


    @GET("api/buyer/getOrderInfo")

    Observable<RetrofitEntity<BuyerCount>> getOrderInfo();

    /**
     * 供应商企业信息
     */
    @GET("api/seller/getCompanyInfo")
    Observable<RetrofitEntity<CompanyInfo>> getCompanyInfo();

    /**
     * 供应商订单信息
     */
    @GET("api/seller/getOrderInfo")
    Observable<RetrofitEntity<SellerCount>> getSupplierOrderInfo();

    /**
     * 批量加入购物车
     */
    @FormUrlEncoded
    @POST("api/mall_cart/addMore")
    Observable<RetrofitEntity> addMore(@Field("content") String content);

    /**
     * 获取广告
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Index/loadingAdvertising")
    Observable<RetrofitEntity<Advertising>> getAdvertising(@Field("type") String type);

    /**
     * 采购单详情
     *
     * @param id 订单号
     * @return
     */
    @FormUrlEncoded
    @POST("api/buyer/detail")
    Observable<RetrofitEntity<OrderDetail>> getBuyerOrderDetail(@Field("no") String id);

    /**
     * 供应商单详情
     *
     * @param id 订单号
     * @return
     */
    @FormUrlEncoded
    @POST("api/seller/detail")
    Observable<RetrofitEntity<OrderDetail>> getSellerOrderDetail(@Field("no") String id);

    /**
     * 获取供应商物品列表
     *
     * @param keyword
     * @param pageSize
     * @param pageNumber
     * @return
     */
    @FormUrlEncoded
    @POST("api/seller/getProductList")
    Observable<RetrofitEntity<SellerShop>> getProductList(@Field("keyword") String keyword, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    /**
     * 确认收货
     *
     * @param no 订单号
     * @return
     */
    @FormUrlEncoded
    @POST("api/buyer/receipt")
    Observable<RetrofitEntity> receipt(@Field("no") String no);

    /**
     * 取消订单
     *
     * @param no
     * @return
     */
    @FormUrlEncoded
    @POST("api/buyer/cancel")
    Observable<RetrofitEntity> cancelOrder(@Field("no") String no);

    /**
     * 确认发货
     *
     * @param no
     * @param express
     * @param expressCode
     * @param send_date
     * @param pre_deliver_date
     * @return
     */
    @FormUrlEncoded
    @POST("api/seller/delivery")
    Observable<RetrofitEntity> sendShop(@Field("no") String no, @Field("express") String express, @Field("expressCode") String expressCode, @Field("sendDate") String send_date, @Field("estimatedDate") String pre_deliver_date);

    /**
     * 获取订单状态列表
     *
     * @return
     */
    @GET("api/order/showStatusList")
    Observable<RetrofitEntity> getOrderState();

    /**
     * 获取公司资质状态
     *
     * @return
     */
    @GET("api/company/getState")
    Observable<RetrofitEntity> getState();

    /**
     * 买家-售后
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/buyer/service")
    Observable<RetrofitEntity> afterSele(@Field("no") String no, @Field("type") int type, @Field("goodsId") int goodsId);

    /**
     * 搜索商品
     *
     * @param type
     * @param keywords
     * @param sort
     * @param pageSize
     * @param pageNumber
     * @param companyId
     * @return
     */
    @FormUrlEncoded
    @POST("api/goods/search")
    Observable<RetrofitEntity<SerachBean>> goodsSerach(@Field("type") int type, @Field("keywords") String keywords, @Field("sort") String sort, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber, @Field("companyId") int companyId);

    /**
     * 购物车数量
     *
     * @return
     */
    @GET("api/mall_cart/getNumber")
    Observable<RetrofitEntity> getShoppingCarCount();

    /***
     * 提交意见反馈
     *
     * @param contact
     * @param contactNum
     * @param content
     * @return
     */

    @FormUrlEncoded
    @POST("api/suggestion/add")
    Observable<RetrofitEntity> addSuggestion(@Field("contact") String contact, @Field("contactNum") String contactNum, @Field("content") String content);

    /**
     * 新增部门
     *
     * @param organizationName
     * @return
     */
    @FormUrlEncoded
    @POST("api/Company/organizationAdd")
    Observable<RetrofitEntity> organizationAdd(@Field("organizationName") String organizationName);

    /**
     * 编辑部门
     *
     * @param organizationName
     * @return
     */
    @FormUrlEncoded
    @POST("api/Company/organizationEdit")
    Observable<RetrofitEntity> organizationEdit(@Field("organizationId") String organizationId, @Field("organizationName") String organizationName);

    /**
     * 查看组织架构
     *
     * @return
     */
    @GET("api/Company/getOrganization")
    Observable<RetrofitEntity<List<Department>>> getOrganization();

    /**
     * 获取部门员工
     *
     * @param organizationId
     * @return
     */
    @FormUrlEncoded
    @POST("api/Company/getOrganizationStaff")
    Observable<RetrofitEntity<Memeber>> getOrganizationStaff(@Field("organizationId") String organizationId);

    /**
     * 新增员工
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/Company/userAdd")
    Observable<RetrofitEntity> userAdd(@FieldMap Map<String, String> params);

    /**
     * 编辑员工
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/Company/staffEdit")
    Observable<RetrofitEntity> staffEdit(@FieldMap Map<String, String> params);

    /**
     * 删除员工
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/Company/staffDelete")
    Observable<RetrofitEntity> staffDelete(@Field("staffId") String id);

    /**
     * 新增员工
     *
     * @param departmentId
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("api/Company/staffAdd")
    Observable<RetrofitEntity<MemberTel>> staffAdd(@Field("organizationId") String departmentId, @Field("phone") String phone);

    /**
     * 获取员工详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/Company/getStaffDetail")
    Observable<RetrofitEntity<Memeber.StaffList>> getStaffDetail(@Field("staffId") String id);

    /**
     * 获取企业全部信息
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/Company/getCompanyAll")
    Observable<RetrofitEntity<Merchant>> getCompanyAll(@Field("companyId") String id);

    /**
     * 获取联系人列表
     *
     * @param likeParam
     * @return
     */
    @FormUrlEncoded
    @POST("api/Company/getContactList")
    Observable<RetrofitEntity<List<Memeber.StaffList>>> getContactList(@Field("likeParam") String likeParam);

    /**
     * 获取公司资质
     *
     * @return
     */
    @GET("api/company_audit/get")
    Observable<RetrofitEntity<AttestDetail>> getCertification();

    /**
     * 资质审核取消
     *
     * @param auditId 审核id
     * @return
     */
    @FormUrlEncoded
    @POST("api/company_audit/cancel")
    Observable<RetrofitEntity> cancelApprove(@Field("auditId") String auditId);

    /***
     * 资质认证
     */
    @POST("api/company_audit/submit")

    Observable<RetrofitEntity> certification(@Body Authenticate body);

    /***
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("api/user/bind")

    Observable<RetrofitEntity> bind(@Field("phone") String phone, @Field("code") String code, @Field("oldCode") String oldCode, @Field("newCode") String newCode, @Field("id") String id);

    /***
     * 校验邀请码
     */
    @FormUrlEncoded
    @POST("api/company_audit/invitationVerify")
    Observable<RetrofitEntity<Invite>> invitationVerify(@Field("code") String code);

    /***
     * 确认邀请
     */
    @FormUrlEncoded
    @POST("api/company_audit/invitationConfirm")
    Observable<RetrofitEntity> invitationConfirm(@Field("code") String code);

    /***
     * 邮箱重发
     */
    @FormUrlEncoded
    @POST("api/email/sendNew")
    Observable<RetrofitEntity> sendNew(@Field("email") String email, @Field("channel") int channel);

    /***
     * 物料清单
     */
    @FormUrlEncoded
    @POST("api/material/getList")
    Observable<RetrofitEntity<AllMetterBean>> getList(@Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber, @Field("keyword") String keyword);

    /**
     * 物料编辑
     */
    @FormUrlEncoded
    @POST("api/material/edit")
    Observable<RetrofitEntity> editMatter(@Field("materialId") String materialId, @Field("materialCode") String materialCode, @Field("materialSpec") String materialSpec);

    /**
     * 物料删除
     */
    @FormUrlEncoded
    @POST("api/material/delete")
    Observable<RetrofitEntity> deleteMaterial(@Field("materialId") String materialId);

    /**
     * 物料数量
     */
    @GET("api/Material/getNumber")
    Observable<RetrofitEntity> getMatterCount();

    /**
     * 推荐商品
     */
    @FormUrlEncoded
    @POST("api/goods/getRecommend")
    Observable<RetrofitEntity<HomeList>> getRecommend(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);
}
