/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit generates the implementation: each
 * method sends one request to the path in its annotation, resolved against the client's base URL,
 * and parses the reply into the declared result type. Every method returns an RxJava Observable,
 * so a request is only sent once the caller subscribes. Most calls carry cid and os, and calls for
 * a signed-in user add appuserid. The key sent to the server is always the annotation string,
 * never the Java parameter name. Several methods share one endpoint and differ only in extra keys
 * and the result type they parse.
 */
package com.dalsalor.guardian.mvp.model.api.service;

import com.dalsalor.guardian.mvp.model.AmountListResult;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeSearchGmaeResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.model.entity.FriendSearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.dalsalor.guardian.mvp.model.entity.GetPayAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.GradeTaskEntity;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.PayAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.dalsalor.guardian.mvp.model.entity.RebatePlatformResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * No path starts with a slash, so Retrofit appends each one to the base URL's path. Segments such
 * as Index and index are sent with exactly the case written, so editing the case changes the
 * request URL.
 */
public interface CommonService {
    /**
     * The login credentials go in the form-encoded body, not the URL. Retrofit leaves out any
     * field whose argument is null, so a null cid or os simply drops that key from the body.
     */
    @FormUrlEncoded
    @POST("index/user/userLogin")
    Observable<LoginResult> userLogin(@Field("account") String account,
                                         @Field("password") String password,
                                         @Field("cid") String cid,
                                         @Field("os") String os);

    /**
     * The third argument is sent as versionCode, the fourth as subcid and the fifth as appuserid,
     * whatever the parameters are called. Callers must pass values by position, and a null
     * argument leaves that key out of the query string.
     */
    @GET("index/index/init")
    Observable<VersionResult> getVersionInfo(@Query("cid") String cid,
                                         @Query("os") String os,
                                         @Query("versionCode") String amount,
                                         @Query("subcid") String pfgameid,
                                         @Query("appuserid") String wechatid);

    /**
     * All four values go in the URL query. The phone key takes the parameter named account, and
     * the reply is parsed only as the generic BaseResult.
     */
    @GET("index/user/getMessage")
    Observable<BaseResult> getVerifyCode(@Query("phone") String account,
                                           @Query("type") String type,
                                           @Query("cid") String cid,
                                           @Query("os") String os);

    /**
     * Six body fields, with cid second in the signature after phone. The reply is parsed into
     * LoginResult, the same type userLogin uses.
     */
    @FormUrlEncoded
    @POST("index/user/appUserRegister")
    Observable<LoginResult> register(@Field("phone") String phone,
                                         @Field("cid") String cid,
                                         @Field("password") String password,
                                         @Field("code") String code,
                                         @Field("subcid") String subcid,
                                         @Field("os") String os);

    /**
     * Here cid comes first and phone second, the reverse of register, so reusing register's
     * argument order would send the phone number as cid.
     */
    @FormUrlEncoded
    @POST("index/user/resetUserPassword")
    Observable<BaseResult> resetPassword(@Field("cid") String cid,
                                         @Field("phone") String phone,
                                         @Field("password") String pass,
                                         @Field("code") String code,
                                         @Field("os") String os);

    @FormUrlEncoded
    @POST("index/user/userPasswordEdit")
    Observable<BaseResult> userPasswordEdit(@Field("appuserid") String appuserid,
                                         @Field("oldPassword") String oldPassword,
                                         @Field("newPassword") String newPassword,
                                         @Query("cid") String cid,
                                         @Query("os") String os);

    /**
     * All four values, including the new payment password, are sent as form fields in the body.
     */
    @FormUrlEncoded
    @POST("index/user/setUserPaypwd")
    Observable<BaseResult> setUserPaypwd(@Field("appuserid") String appuserid,
                                             @Field("paypwd") String paypwd,
                                         @Field("cid") String cid,
                                         @Field("os") String os);

    /**
     * The code field takes its value from the parameter yzm. The phone number and code are sent
     * with the new payment password, and no field carries the old one.
     */
    @FormUrlEncoded
    @POST("index/user/userPaypwdEdit")
    Observable<BaseResult> userPaypwdEdit(@Field("appuserid") String appuserid,
                                           @Field("newpaypwd") String newpaypwd,
                                           @Field("phone") String phone,
                                           @Field("code") String yzm,
                                           @Field("cid") String cid,
                                           @Field("os") String os);

    /**
     * Lists gifts for one gameid. appuserid is sent with the list request, and Retrofit drops that
     * key when the argument is null.
     */
    @GET("index/index/gameGiftList")
    Observable<GiftResult> gameGiftList(@Query("cid") String cid,
                                           @Query("gameid") String gameid,
                                           @Query("appuserid") String appuserid,
                                           @Query("os") String os);

    /**
     * Claims one gift identified by giftid. The reply is parsed as BaseMesgResult, whereas most
     * single-action calls in this interface parse BaseResult.
     */
    @GET("index/user/getGameGift")
    Observable<BaseMesgResult> getGameGift(@Query("appuserid") String appuserid,
                                           @Query("giftid") String giftid,
                                           @Query("cid") String cid,
                                           @Query("os") String os);

    /**
     * Pages through the user's claimed gifts; page is passed as a String and sent as written.
     */
    @GET("index/user/myGameGift")
    Observable<MyGiftResult> myGameGift(@Query("appuserid") String appuserid,
                                               @Query("page") String page,
                                               @Query("cid") String cid,
                                               @Query("os") String os);

    /**
     * Sends only gameid, cid and os, with no user id.
     */
    @GET("index/index/openServerList")
    Observable<OpenServerResult> getOpenServerList(@Query("gameid") String gameid,
                                               @Query("cid") String cid,
                                               @Query("os") String os);

    /**
     * The path begins with Index, capitalised. The reply is parsed as RecommentResult, and both
     * page and type are plain strings in the query.
     */
    @GET("Index/index/gethomegame")
    Observable<RecommentResult> getHomeData(@Query("cid") String cid,
                                               @Query("page") String page,
                                               @Query("os") String os,
                                               @Query("type") String type);

    /**
     * The platform key here is platformid, filled from the parameter pid; appuserid is sent last.
     */
    @GET("index/index/getgameinfo")
    Observable<GameDetailResult> getGameDetail(@Query("cid") String cid,
                                           @Query("gameid") String gameid,
                                           @Query("platformid") String pid,
                                           @Query("os") String os,
                                           @Query("appuserid") String appuserid);

    /**
     * This endpoint names the platform key pid, not platformid as getGameDetail does. Its reply
     * type PlatformGameResult is also used by getAllGameTow.
     */
    @GET("index/index/getallgame")
    Observable<PlatformGameResult> getPlatformGame(@Query("pid") String pid,
                                          @Query("page") String page,
                                          @Query("cid") String cid,
                                          @Query("os") String os);

    /**
     * Same result type as getPlatformGame. The list is filtered by type and categoryid instead of
     * a platform id, and page comes fourth.
     */
    @GET("index/index/getallgametow")
    Observable<PlatformGameResult> getAllGameTow(@Query("cid") String cid,
                                        @Query("type") String type,
                                        @Query("categoryid") String categoryid,
                                        @Query("page") String page,
                                        @Query("os") String os);

    /**
     * Uses gameid and pid, the same platform key as getPlatformGame.
     */
    @GET("index/index/checkgamediscount")
    Observable<DiscountResult> getDiscountInfo(@Query("gameid") String gameid,
                                                @Query("pid") String pid,
                                                @Query("cid") String cid,
                                                @Query("os") String os);

    /**
     * Has the same keys as getGameDetail without appuserid, with pid again sent under the name
     * platformid.
     */
    @GET("index/index/getgamedownloadinfo")
    Observable<DownloadInfoResult> getDownloadInfo(@Query("cid") String cid,
                                                              @Query("gameid") String gameid,
                                                              @Query("platformid") String pid,
                                                              @Query("os") String os);

    /**
     * status is a primitive int, so it is always in the query, while a null String argument is
     * dropped. Retrofit writes the int as decimal text, so 2 becomes status=2.
     */
    @GET("index/user/chargeList")
    Observable<OrderHistoryResult> getChargeList(@Query("appuserid") String appuserid,
                                               @Query("status") int type,
                                               @Query("page") String page,
                                               @Query("cid") String cid,
                                               @Query("os") String os);

    /**
     * Arguments come in the order cid, os, appuserid, page, not appuserid first as in
     * getChargeList; positional calls must follow this signature.
     */
    @GET("index/user/gameActivityApplyList")
    Observable<RebateListResult> getRebateList(@Query("cid") String cid,
                                               @Query("os") String os,
                                               @Query("appuserid") String appuserid,
                                               @Query("page") String page);

    @FormUrlEncoded
    @POST("index/recharge/wechat")
    Observable<BaseResult> getWechatWap(@Query("cid") String cid,
                                          @Query("pid") String pid,
                                          @Query("os") String os,
                                          @Query("appuserid") String appuserid,
                                          @Query("account") String account,
                                          @Query("amount") String amount,
                                          @Query("pfgameid") String pfgameid,
                                          @Query("channel") String channel,
                                          @Query("channelName") String channelName,
                                          @Query("pfgamename") String pfgamename,
                                          @Field("password") String password,
                                          @Query("server") String server,
                                          @Query("rolename") String rolename,
                                          @Query("userremark") String userremark,
                                          @Query("inputaccount") String inputaccount,
                                          @Query("qq") String qq,
                                          @Query("wap") String wap);

    /**
     * Takes only cid and os and returns the generic BaseResult.
     */
    @GET("index/index/getMinimumLading")
    Observable<BaseResult> getMinimumLading(
            @Query("cid") String cid,
            @Query("os") String os
    );

    /**
     * Posts to the same path as getWechatWap with the same sixteen leading arguments, minus wap,
     * and parses the reply as WechatResult. As there, password is the only body field.
     */
    @FormUrlEncoded
    @POST("index/recharge/wechat")
    Observable<WechatResult> getWechatOrder(@Query("cid") String cid,
                                          @Query("pid") String pid,
                                          @Query("os") String os,
                                          @Query("appuserid") String appuserid,
                                          @Query("account") String account,
                                          @Query("amount") String amount,
                                          @Query("pfgameid") String pfgameid,
                                          @Query("channel") String channel,
                                          @Query("channelName") String channelName,
                                          @Query("pfgamename") String pfgamename,
                                          @Field("password") String password,
                                          @Query("server") String server,
                                          @Query("rolename") String rolename,
                                          @Query("userremark") String userremark,
                                          @Query("inputaccount") String inputaccount,
                                          @Query("qq") String qq);

    /**
     * Posts to the same wechat path as getWechatOrder with goodsnumber and goodsid appended as the
     * last two query keys, eighteen arguments in all.
     */
    @FormUrlEncoded
    @POST("index/recharge/wechat")
    Observable<WechatResult> getGoodsWechatOrder(@Query("cid") String cid,
                                          @Query("pid") String pid,
                                          @Query("os") String os,
                                          @Query("appuserid") String appuserid,
                                          @Query("account") String account,
                                          @Query("amount") String amount,
                                          @Query("pfgameid") String pfgameid,
                                          @Query("channel") String channel,
                                          @Query("channelName") String channelName,
                                          @Query("pfgamename") String pfgamename,
                                          @Field("password") String password,
                                          @Query("server") String server,
                                          @Query("rolename") String rolename,
                                          @Query("userremark") String userremark,
                                          @Query("inputaccount") String inputaccount,
                                          @Query("qq") String qq,
                                          @Query("goodsnumber") String goodsnumber,
                                          @Query("goodsid") String goodsid);

    /**
     * Combines the goods keys of getGoodsWechatOrder with the trailing wap key, nineteen
     * arguments. Like the other wap variant, it parses the reply as BaseResult.
     */
    @FormUrlEncoded
    @POST("index/recharge/wechat")
    Observable<BaseResult> getGoodsWechatOrderWap(@Query("cid") String cid,
                                          @Query("pid") String pid,
                                          @Query("os") String os,
                                          @Query("appuserid") String appuserid,
                                          @Query("account") String account,
                                          @Query("amount") String amount,
                                          @Query("pfgameid") String pfgameid,
                                          @Query("channel") String channel,
                                          @Query("channelName") String channelName,
                                          @Query("pfgamename") String pfgamename,
                                          @Field("password") String password,
                                          @Query("server") String server,
                                          @Query("rolename") String rolename,
                                          @Query("userremark") String userremark,
                                          @Query("inputaccount") String inputaccount,
                                          @Query("qq") String qq,
                                         @Query("goodsnumber") String goodsnumber,
                                         @Query("goodsid") String goodsid,
                                         @Query("wap") String wap);

    /**
     * The parameters pid, paytype and money are sent as appuserid, cid and os. Callers must pass
     * the user id, the cid value and the os value in that order.
     */
    @GET("index/user/getAppBalance")
    Observable<BaseResult> getAppBalance(@Query("appuserid") String pid,
                                          @Query("cid") String paytype,
                                          @Query("os") String money);

    /**
     * Cancels the charge identified by oid for the given user.
     */
    @GET("index/user/chargeCancel")
    Observable<BaseResult> chargeCancel(@Query("appuserid") String appuserid,
                                             @Query("oid") String oid,
                                             @Query("cid") String cid,
                                             @Query("os") String os);

    /**
     * Retrofit URL-encodes the name argument under the key gamename, so spaces and non-ASCII
     * characters are escaped before sending.
     */
    @GET("index/index/checkgamename")
    Observable<SearchGameResult> getGameInfoByName(@Query("cid") String cid,
                                          @Query("gamename") String name,
                                          @Query("os") String os);

    /**
     * Calls checkgamenametwo with the same keys as getGameInfoByName, plus appuserid taken from
     * the parameter id.
     */
    @GET("index/index/checkgamenametwo")
    Observable<SearchGameResult> getGameInfoByNameTwo(@Query("cid") String cid,
                                          @Query("gamename") String name,
                                          @Query("os") String os,
                                             @Query("appuserid") String id);

    /**
     * The account key is sent as playAccount, in camel case, unlike the lowercase playaccount used
     * by getDiscount.
     */
    @GET("index/recharge/checkUser")
    Observable<ChargeAccountResult> getUserAccount(@Query("cid") String cid,
                                          @Query("os") String os,
                                          @Query("playAccount") String playAccount,
                                          @Query("pid") String pid,
                                          @Query("gameid") String gameid);

    /**
     * Posts to rechargeali. The channel key is filled from paytype, and the layout matches
     * getWechatOrder argument for argument, so the same call order works for both. Only password
     * goes in the body.
     */
    @FormUrlEncoded
    @POST("index/recharge/rechargeali")
    Observable<BaseResult> getZfbOrder(@Query("cid") String cid,
                              @Query("pid") String pid,
                              @Query("os") String os,
                              @Query("appuserid") String appuserid,
                              @Query("account") String account,
                              @Query("amount") String amount,
                              @Query("pfgameid") String pfgameid,
                              @Query("channel") String paytype,
                              @Query("channelName") String channelName,
                              @Query("pfgamename") String pfgamename,
                              @Field("password") String password,
                              @Query("server") String server,
                              @Query("rolename") String rolename,
                              @Query("userremark") String userremark,
                              @Query("inputaccount") String inputaccount,
                              @Query("qq") String qq);

    /**
     * Same as getZfbOrder with goodsnumber and goodsid appended to the query.
     */
    @FormUrlEncoded
    @POST("index/recharge/rechargeali")
    Observable<BaseResult> getGoodsZfbOrder(@Query("cid") String cid,
                              @Query("pid") String pid,
                              @Query("os") String os,
                              @Query("appuserid") String appuserid,
                              @Query("account") String account,
                              @Query("amount") String amount,
                              @Query("pfgameid") String pfgameid,
                              @Query("channel") String paytype,
                              @Query("channelName") String channelName,
                              @Query("pfgamename") String pfgamename,
                              @Field("password") String password,
                              @Query("server") String server,
                              @Query("rolename") String rolename,
                              @Query("userremark") String userremark,
                              @Query("inputaccount") String inputaccount,
                              @Query("qq") String qq,
                               @Query("goodsnumber") String goodsnumber,
                               @Query("goodsid") String goodsid);

    /**
     * Posts to rechargeshouyou with two body fields, password and paypassword. Because paypassword
     * comes right after password, server and the later arguments sit one place further right than
     * in getZfbOrder, seventeen arguments in all.
     */
    @FormUrlEncoded
    @POST("index/recharge/rechargeshouyou")
    Observable<BaseResult> getPtbOrder(@Query("cid") String cid,
                              @Query("pid") String pid,
                              @Query("os") String os,
                              @Query("appuserid") String appuserid,
                              @Query("account") String account,
                              @Query("amount") String amount,
                              @Query("pfgameid") String pfgameid,
                              @Query("channel") String paytype,
                              @Query("channelName") String channelName,
                              @Query("pfgamename") String pfgamename,
                              @Field("password") String password,
                              @Field("paypassword") String paypassword,
                              @Query("server") String server,
                              @Query("rolename") String rolename,
                              @Query("userremark") String userremark,
                              @Query("inputaccount") String inputaccount,
                              @Query("qq") String qq);

    /**
     * Same as getPtbOrder plus goodsnumber and goodsid at the end, nineteen arguments.
     */
    @FormUrlEncoded
    @POST("index/recharge/rechargeshouyou")
    Observable<BaseResult> getGoodsPtbOrder(@Query("cid") String cid,
                              @Query("pid") String pid,
                              @Query("os") String os,
                              @Query("appuserid") String appuserid,
                              @Query("account") String account,
                              @Query("amount") String amount,
                              @Query("pfgameid") String pfgameid,
                              @Query("channel") String paytype,
                              @Query("channelName") String channelName,
                              @Query("pfgamename") String pfgamename,
                              @Field("password") String password,
                              @Field("paypassword") String paypassword,
                              @Query("server") String server,
                              @Query("rolename") String rolename,
                              @Query("userremark") String userremark,
                              @Query("inputaccount") String inputaccount,
                              @Query("qq") String qq,
                              @Query("goodsnumber") String goodsnumber,
                              @Query("goodsid") String goodsid);


    /**
     * The first parameter, named pid, is sent as cid, and the last, named platformid, is sent as
     * pid.
     */
    @GET("index/index/checkGamePayType")
    Observable<BaseResult> checkGamePayType(@Query("cid") String pid,
                                   @Query("os") String os,
                                   @Query("gameid") String gameid,
                                   @Query("pid") String platformid);

    /**
     * Sends only cid, os and appuserid and parses the reply into UserAwardResult.
     */
    @GET("index/user/showRedPacket")
    Observable<UserAwardResult> showRedPacket(@Query("cid") String cid,
                                     @Query("os") String os,
                                     @Query("appuserid") String appuserid);

    /**
     * Pages through the user's entries from myGetAccount, with page passed as a String.
     */
    @GET("index/user/myGetAccount")
    Observable<MyAccountResult> getMyAccount(@Query("appuserid") String appuserid,
                                         @Query("page") String page,
                                         @Query("cid") String cid,
                                         @Query("os") String os);

    /**
     * Needs no user id; only cid and os are sent, and the reply is read into NewNotice.
     */
    @GET("index/user/getNewestNotice")
    Observable<NewNotice> getNewestNotice(@Query("cid") String cid,
                                                @Query("os") String os);
    /**
     * A GET to recharge carrying the amount in the query, with no password field.
     */
    @GET("index/recharge/recharge")
    Observable<BaseResult> recharge(@Query("pid") String pid,
                                    @Query("cid") String cid,
                                    @Query("os") String os,
                                    @Query("appuserid") String appuserid,
                                    @Query("amount") String amount);

    /**
     * Same five keys as recharge but on rechargeWechat, with the reply parsed as WechatResult.
     */
    @GET("index/recharge/rechargeWechat")
    Observable<WechatResult> rechargeWechat(@Query("pid") String pid,
                                            @Query("cid") String cid,
                                            @Query("os") String os,
                                            @Query("appuserid") String appuserid,
                                            @Query("amount") String amount);

    /**
     * Same path and keys as rechargeWechat plus wap, parsed as BaseResult. This mirrors the
     * pairing of getWechatOrder and getWechatWap.
     */
    @GET("index/recharge/rechargeWechat")
    Observable<BaseResult> rechargeWechatWap(@Query("pid") String pid,
                                         @Query("cid") String cid,
                                         @Query("os") String os,
                                         @Query("appuserid") String appuserid,
                                         @Query("amount") String amount,
                                         @Query("wap") String wap);

    /**
     * Looks up games by partial name on gamenameDropListtwo, one page at a time.
     */
    @GET("index/index/gamenameDropListtwo")
    Observable<ChargeSearchGmaeResult> getGameNameDropList(@Query("cid") String cid,
                                             @Query("gamename") String gamename,
                                             @Query("os") String os,
                                             @Query("page") String page);

    /**
     * Paged message list; page comes last, after appuserid.
     */
    @GET("index/user/userMessage")
    Observable<MessageCenterResult> getMessageList(@Query("cid") String cid,
                                                @Query("os") String os,
                                                @Query("appuserid") String appuserid,
                                                @Query("page") String page);

    /**
     * Carries no message id; the request names only the user, cid and os.
     */
    @GET("index/user/changeMessageStatus")
    Observable<BaseResult> changeMessageStatus(@Query("cid") String cid,
                                                @Query("os") String os,
                                                @Query("appuserid") String appuserid);

    /**
     * Uses the same three keys as changeMessageStatus on the matching getMessageStatus path.
     */
    @GET("index/user/getMessageStatus")
    Observable<BaseResult> getMessageStatus(@Query("cid") String cid,
                                                     @Query("os") String os,
                                                     @Query("appuserid") String appuserid);

    /**
     * Sends both appuserid and userid but no cid.
     */
    @GET("index/user/commentAuditingList")
    Observable<MessageResult> getCommentMessage(@Query("appuserid") String appuserid,
                                                      @Query("userid") String userid,
                                                      @Query("page") String page,
                                                      @Query("os") String os);

    /**
     * Reply parsed as GetVipResult; appVipInfo below takes the same three keys but returns
     * MyGradeResult.
     */
    @GET("index/user/getAppVip")
    Observable<GetVipResult> getAppVip(@Query("cid") String cid,
                              @Query("os") String os,
                              @Query("appuserid") String appuserid);

    /**
     * Same keys as getAppVip, on a different path and result type.
     */
    @GET("index/user/appVipInfo")
    Observable<MyGradeResult> getAppVipInfo(@Query("cid") String cid,
                                   @Query("os") String os,
                                   @Query("appuserid") String appuserid);

    /**
     * Gets comment data for one gameid and user, with cid and os sent after them.
     */
    @GET("index/user/getGameComment")
    Observable<GameCommentResult> getCommentInfo(@Query("gameid") String gameid,
                                                       @Query("appuserid") String appuserid,
                                                       @Query("cid") String cid,
                                                       @Query("os") String os);

    /**
     * Has seven keys, with forumid last. Passing null for forumid or type leaves that key out of
     * the URL.
     */
    @GET("index/user/getAllGameComment")
    Observable<AllGameCommentResult> getAllGameComment(@Query("gameid") String gameid,
                                                           @Query("appuserid") String appuserid,
                                                           @Query("page") String page,
                                                           @Query("type") String type,
                                                           @Query("cid") String cid,
                                                           @Query("os") String os,
                                                           @Query("forumid")String forumid);

    /**
     * No user key is sent; page comes first, before cid and os.
     */
    @GET("index/index/hotcomment")
    Observable<HotCommentResult> getHotComment(@Query("page") String page,
                                                         @Query("cid") String cid,
                                                         @Query("os") String os);

    /**
     * Identifies a comment thread by id and parentid, sends appuserid and userid, and sends no
     * cid.
     */
    @GET("index/user/userCommentList")
    Observable<ReplyCommentResult> getReplyComment(@Query("id") String id,
                                                       @Query("parentid") String parentid,
                                                       @Query("appuserid") String appuserid,
                                                       @Query("userid") String userid,
                                                       @Query("page") String page,
                                                       @Query("os") String os);

    /**
     * A multipart POST. Only content is a named part, and images adds one part per map entry,
     * named by its key; all other values go in the URL query. Retrofit rejects a null map or a
     * null key or value in it, so callers must pass at least an empty map.
     */
    @Multipart
    @POST("index/user/commentImgAdd")
    Observable<BaseResult> commitCommentWithImg(@Query("appuserid") String appuserid,
                                                     @Query("gameid") String gameid,
                                                     @Query("userid") String userid,
                                                     @Query("gamename") String gamename,
                                                     @Query("score") String score,
                                                     @Part("content") String content,
                                                     @Query("type") String type,
                                                     @Query("parentid") String parentid,
                                                     @Query("rebate") String rebate,
                                                     @Query("gameaccount") String gameaccount,
                                                     @Query("status") String status,
                                                     @Query("platformid") String platformid,
                                                     @PartMap Map<String, RequestBody> images,
                                                     @Query("number") String number,
                                                     @Query("os") String os);


    /**
     * Same keys as commitCommentWithImg minus images and number, all sent as form fields in the
     * body, os included.
     */
    @FormUrlEncoded
    @POST("index/user/commentAdd")
    Observable<BaseResult> commitComment(@Field("appuserid") String appuserid,
                                              @Field("gameid") String gameid,
                                              @Field("userid") String userid,
                                              @Field("gamename") String gamename,
                                              @Field("score") String score,
                                              @Field("content") String content,
                                              @Field("type") String type,
                                              @Field("parentid") String parentid,
                                              @Field("rebate") String rebate,
                                              @Field("gameaccount") String gameaccount,
                                              @Field("status") String status,
                                              @Field("platformid") String platformid,
                                              @Field("os") String os
    );

    /**
     * Sends gameid and appuserid from the camel-case parameters gameId and appuserId, plus
     * versionCode.
     */
    @GET("index/index/getClassGameid")
    Observable<BaseResult> getClassGameid(@Query("cid") String cid,
                                               @Query("pid") String pid,
                                               @Query("gameid") String gameId,
                                               @Query("os") String os,
                                               @Query("appuserid") String appuserId,
                                               @Query("versionCode")String versionCode);

    /**
     * A GET that sends the commentid to upvote, filled from commentId, with the user id.
     */
    @GET("index/user/commentThumbup")
    Observable<BaseResult> setUpvote(@Query("appuserid") String appuserid,
                                          @Query("commentid") String commentId,
                                          @Query("cid") String cid,
                                          @Query("os") String os
    );

    /**
     * Looks up a game account by gaid and pfgameid for the given user.
     */
    @GET("index/user/getGameAccount")
    Observable<GameAccountResult> getGameAccount(@Query("appuserid") String appuserid,
                                          @Query("gaid") String gaid,
                                          @Query("pfgameid") String pfgameid,
                                          @Query("cid") String cid,
                                          @Query("os") String os);

    /**
     * Submits a rebate application entirely through query keys on a GET. A null remark drops the
     * key, while an empty string sends remark with no value.
     */
    @GET("index/user/gameActivityAdd")
    Observable<BaseResult> commitRebate(@Query("cid") String cid,
                               @Query("os") String os,
                                @Query("appuserid") String appuserid,
                               @Query("pid") String pid,
                               @Query("gameid") String gameid,
                               @Query("account") String account,
                               @Query("nickname") String nickname,
                               @Query("server") String server,
                               @Query("money") String money,
                               @Query("remark") String remark
    );

    /**
     * Path begins with Index. It sends only cid, os and gameid and parses the reply as
     * RebatePlatformResult.
     */
    @GET("Index/user/getBtGamePlatform")
    Observable<RebatePlatformResult> getBtGamePlatform(@Query("cid") String cid,
                               @Query("os") String os,
                               @Query("gameid") String gameid
    );

    @Multipart
    @POST("index/user/appUsericonEdit")
    Observable<BaseResult> appUsericonEdit(@Query("appuserid") String appuserid,
                                            @Part MultipartBody.Part image,
                                            @Query("cid") String cid,
                                            @Query("os") String os);

    /**
     * The user id and nickname travel in the form body, while cid and os are query keys.
     */
    @FormUrlEncoded
    @POST("index/user/appNicknameEdit")
    Observable<BaseResult> appNicknameEdit(@Field("appuserid") String appuserid,
                                                @Field("nickname") String nickname,
                                                @Query("cid") String cid,
                                                @Query("os") String os);

    /**
     * Uses pfgameid as the game key, while getPayAccount below uses gameid.
     */
    @GET("index/user/getPayGameaccount")
    Observable<PayAccountResult> getPayGameaccount(@Query("cid") String cid,
                                            @Query("os") String os,
                                            @Query("appuserid") String appuserid,
                                            @Query("pid") String pid,
                                          @Query("pfgameid") String pfgameid);

    /**
     * Same cid, os, pid and appuserid as getPayGameaccount, but identifies the game by gameid and
     * parses GetPayAccountResult.
     */
    @GET("index/user/checkGetAcccount")
    Observable<GetPayAccountResult> getPayAccount(@Query("cid") String cid,
                                              @Query("os") String os,
                                              @Query("gameid") String gameid,
                                              @Query("pid") String pid,
                                              @Query("appuserid")String appuserid);

    /**
     * Sends versionCode with cid and os; the reply is read into PayTypeResult.
     */
    @GET("index/recharge/getPayChannel")
    Observable<PayTypeResult> initPayType(@Query("cid") String cid,
                                 @Query("os") String os,
                                 @Query("versionCode")String versionCode);

    /**
     * Takes os before cid, the reverse of most methods here, so positional callers must match.
     */
    @GET("index/index/homepageBannerImg")
    Observable<HomeHeaderResult> homepageBannerImg(@Query("os") String os,
                                          @Query("cid") String cid);

    /**
     * Takes os, key and cid in that order and returns HomeDataResult.
     */
    @GET("index/index/homepageList")
    Observable<HomeDataResult> homepageList(@Query("os") String os,
                                   @Query("key") String key,
                                   @Query("cid") String cid);

    /**
     * Pages through more games for the key; here cid comes first again.
     */
    @GET("index/index/homepageMoreGameList")
    Observable<MoreGameResult> homepageMoreGameList(@Query("cid") String cid,
                                           @Query("os") String os,
                                           @Query("key") String key,
                                           @Query("page")String page);

    /**
     * Sends packageid with cid and os and parses UserServiceResult.
     */
    @GET("index/index/getAppInfo")
    Observable<UserServiceResult> getUserService(@Query("cid") String cid,
                                        @Query("os") String os,
                                        @Query("packageid")String packageid);

    /**
     * Path begins with Index; only cid and os are sent.
     */
    @GET("Index/index/getplatform")
    Observable<PlatformResult> getPlatform(@Query("cid") String cid,
                                  @Query("os") String os);

    /**
     * Paged commission list for one user, parsed as ShareEarningsListResult.
     */
    @GET("index/recharge/getCommisionList")
    Observable<ShareEarningsListResult> getCommisionList(@Query("cid") String cid,
                                          @Query("os") String os,
                                                @Query("appuserid") String appuserid,
                                          @Query("page") String page);

    /**
     * Sends no user id, only cid and os.
     */
    @GET("Index/user/commisionInfo")
    Observable<ShareProfitResult> getCommisionInfo(@Query("cid") String cid,
                                          @Query("os") String os);

    /**
     * Passes sharetype with the user id; the reply is the generic BaseResult.
     */
    @GET("Index/user/shareStart")
    Observable<BaseResult> getShareLink(@Query("cid") String cid,
                               @Query("os") String os,
                               @Query("appuserid") String appuserid,
                               @Query("sharetype") String sharetype);

    /**
     * 好友
     */
    //我的好友论坛列表 和我关注的好友的好友动态列表
    @GET("Index/forum/myForumList")
    Observable<MyFriendContentResult> myForumList(@Query("os") String os,
                                                  @Query("cid") String cid,
                                                  @Query("appuserid") String appuserid,
                                                  @Query("page") String page,
                                                  @Query("type") String type);

    /**
     * Searches games by gamename for the friends feature, one page at a time, with os first.
     */
    @GET("index/forum/searchClassGameList")
    Observable<FriendSearchGameResult> getSearchGame(@Query("os") String os,
                                                           @Query("cid") String cid,
                                                           @Query("gamename") String gamename,
                                                           @Query("page") String page);

    /**
     * gamearr is one String, so the caller must serialise the whole set of games into it before
     * the call. Retrofit then URL-encodes it as a single query value.
     */
    @GET("Index/forum/allGameFollowAdd")
    Observable<BaseResult> uploadGames(@Query("os") String os,
                              @Query("cid") String cid,
                              @Query("appuserid") String appuserid,
                              @Query("gamearr") String gamearr);

    /**
     * Pages through the games the user follows, parsed as FollowGameListResult.
     */
    @GET("Index/forum/gameFollowLIst")
    Observable<FollowGameListResult> myGameFollowList(@Query("os") String os,
                                                          @Query("cid") String cid,
                                                          @Query("appuserid") String appuserid,
                                                          @Query("page") String page);

    /**
     * All seven values go in the form body. gamearr is a single pre-serialised string as in
     * uploadGames, and a null keyword or article_type is omitted.
     */
    @FormUrlEncoded
    @POST("index/forum/getForumList")
    Observable<FriendsResult> getForumList(@Field("cid") String cid,
                                             @Field("appuserid") String appuserid,
                                             @Field("page") String page,
                                             @Field("os") String os,
                                             @Field("keyword") String keyword,
                                             @Field("article_type") String article_type,
                                             @Field("gamearr") String gamearr);

    /**
     * Sends the same four keys as getForumReadRecord, on the change path.
     */
    @GET("index/forum/changeForumReadRecord")
    Observable<BaseResult> changeForumReadRecord(@Query("cid") String cid,
                                         @Query("os") String os,
                                         @Query("appuserid") String appuserid,
                                         @Query("versionCode")String versionCode);

    /**
     * The read counterpart of changeForumReadRecord, with identical keys.
     */
    @GET("index/forum/getForumReadRecord")
    Observable<BaseResult> getForumReadRecord(@Query("cid") String cid,
                                        @Query("os") String os,
                                        @Query("appuserid") String appuserid,
                                        @Query("versionCode")String versionCode);

    /**
     * Every value is a named multipart part, and files adds one part per map entry. The arttype
     * part takes the parameter named versionCode. Null String parts are skipped, but the map
     * itself must be non-null.
     */
    @Multipart
    @POST("index/Forum/appUserPub")
    Observable<BaseResult> uploadFriends(@Part("os") String os,
                                         @Part("appuserid") String appuserid,
                                         @Part("cid") String cid,
                                         @Part("gamename") String gamename,
                                         @Part("number") String number,
                                         @Part("gameid") String gameid,
                                         @Part("content") String content,
                                         @PartMap Map<String, RequestBody> files,
                                         @Part("arttype")String versionCode,
                                         @Part("money")String money
                                         );

    /**
     * Same parts as uploadFriends plus forumid before the file map and without money; arttype
     * again comes from the parameter versionCode.
     */
    @Multipart
    @POST("index/Forum/appUserReply")
    Observable<BaseResult> replyFriends(@Part("os") String os,
                                            @Part("appuserid") String appuserid,
                                            @Part("cid") String cid,
                                            @Part("gamename") String gamename,
                                            @Part("number") String number,
                                            @Part("gameid") String gameid,
                                            @Part("content") String content,
                                            @Part("forumid") String forumid,
                                            @PartMap Map<String, RequestBody> files,
                                            @Part("arttype")String versionCode);

    /**
     * Identifies a post by forumid and sends frienduid and arttype with the user id.
     */
    @GET("index/Forum/getForumDetail")
    Observable<ForumDetailResult> getForumDetail(@Query("os") String os,
                                                 @Query("cid") String cid,
                                                 @Query("appuserid") String appuserid,
                                                 @Query("forumid") String forumid,
                                                 @Query("frienduid") String frienduid,
                                                 @Query("arttype") String arttype);

    /**
     * Sends page and pagesize as separate strings, with type and arttype to select replies for
     * forumid.
     */
    @GET("index/Forum/getReplyList")
    Observable<FriendsReplyListResult> getReplyList(@Query("os") String os,
                                                   @Query("cid") String cid,
                                                   @Query("appuserid") String appuserid,
                                                   @Query("forumid") String forumid,
                                                   @Query("type") String type,
                                                   @Query("page") String page,
                                                   @Query("pagesize") String pagesize,
                                                   @Query("arttype") String arttype);

    /**
     * Takes os, appuserid and cid and returns GameTypeResult.
     */
    @GET("index/Forum/getGameType")
    Observable<GameTypeResult> getGameType(@Query("os") String os,
                                                    @Query("appuserid") String appuserid,
                                                    @Query("cid") String cid);

    /**
     * The gametype key is filled from the parameter gameType.
     */
    @GET("index/Forum/userSelGameType")
    Observable<BaseResult> userSelGameType(@Query("cid") String cid,
                                    @Query("appuserid") String appuserid,
                                    @Query("os") String os,
                                    @Query("gametype") String gameType);

    /**
     * Calls getTopOneGame and parses FriendDefaultGameResult.
     */
    @GET("index/Forum/getTopOneGame")
    Observable<FriendDefaultGameResult> getDefaultGame(@Query("os") String os,
                                   @Query("appuserid") String appuserid,
                                   @Query("cid") String cid);

    /**
     * Sends gameid with no follow or unfollow flag; the same request serves both directions.
     */
    @GET("index/Forum/gameFollowChange")
    Observable<BaseResult> gameFollowChange(@Query("cid") String cid,
                                  @Query("appuserid") String appuserid,
                                  @Query("os") String os,
                                  @Query("gameid") String gameid);

    /**
     * Paged list for one gameid, parsed as GameStrategyResult.
     */
    @GET("index/Index/gameStrategyList")
    Observable<GameStrategyResult> gameStrategyList(@Query("cid") String cid,
                                       @Query("os") String os,
                                       @Query("gameid") String gameid,
                                       @Query("page") String page);

    /**
     * Same four keys as userFollow below, on the cancel path.
     */
    @GET("index/Forum/cancelUserFollow")
    Observable<BaseResult> cancelUserFollow(@Query("os") String os,
                                                 @Query("cid") String cid,
                                                 @Query("appuserid") String appuserid,
                                                 @Query("frienduid") String frienduid);

    /**
     * Follows the user given by frienduid; its counterpart cancelUserFollow takes identical
     * arguments.
     */
    @GET("index/Forum/userFollow")
    Observable<BaseResult> userFollow(@Query("os") String os,
                                         @Query("cid") String cid,
                                         @Query("appuserid") String appuserid,
                                         @Query("frienduid") String frienduid);
    /**
     * Paged list of followed users; os comes first.
     */
    @GET("index/Forum/getUserFollowList")
    Observable<FollowListResult> getUserFollowList(@Query("os") String os,
                                        @Query("cid") String cid,
                                        @Query("appuserid") String appuserid,
                                        @Query("page") String page);

    /**
     * Paged fans list with the same keys as getUserFollowList.
     */
    @GET("index/Forum/getMyFansList")
    Observable<FansListResult> getMyFansList(@Query("os") String os,
                                @Query("cid") String cid,
                                @Query("appuserid") String appuserid,
                                @Query("page") String page);

    /**
     * Path begins with Index. The reply type AmountListResult comes from the model package, not
     * the entity package.
     */
    @GET("Index/Index/getGameDenomination")
    Observable<AmountListResult> getGameDenomination(@Query("cid")String cid,
                                            @Query("os") String os,
                                            @Query("pfgameid") String pfgameid,
                                            @Query("pid") String pid,
                                            @Query("versionCode")String versionCode);

    /**
     * Sends only gid and os, with no cid.
     */
    @GET("index/user/goodsInfo")
    Observable<ProductNameResult> getGoodsInfo(@Query("gid")String gid,
                                      @Query("os") String os);

    /**
     * Same two keys as getGoodsInfo, parsed as GoodsServerResult.
     */
    @GET("index/user/getGoodsServer")
    Observable<GoodsServerResult> getGoodsServer(@Query("gid")String gid,
                                        @Query("os") String os);

    /**
     * Same two keys again, with only a BaseResult reply.
     */
    @GET("index/user/goodsStock")
    Observable<BaseResult> getGoodsStock(@Query("gid")String gid,
                                @Query("os") String os);

    /**
     * Sends gamename besides gameid and pid; the reply is SubPackageResult.
     */
    @GET("index/index/subpackage")
    Observable<SubPackageResult> getSubPackage(@Query("cid")String cid,
                                      @Query("gameid") String gameid,
                                      @Query("pid") String pid,
                                      @Query("gamename") String gamename,
                                      @Query("os") String os);

    /**
     * Same result type as getSubPackage, without gamename, on getGameDownload.
     */
    @GET("index/index/getGameDownload")
    Observable<SubPackageResult> getSubPackageUrl(@Query("cid")String cid,
                                      @Query("gameid") String gameid,
                                      @Query("pid") String pid,
                                      @Query("os") String os);

    /**
     * The phone number is sent in the query along with appuserid and versionCode.
     */
    @GET("Index/Integralmall/planList")
    Observable<GradeTaskEntity> getGradeList(@Query("cid")String cid,
                                    @Query("os") String os,
                                    @Query("appuserid") String appuserid,
                                    @Query("phone") String phone,
                                    @Query("versionCode")String versionCode);

    /**
     * Sends no user id; goodsid is the last key.
     */
    @GET("Index/Index/checkGoodsIslogin")
    Observable<BaseResult> checkGoodsIslogin(@Query("cid")String cid,
                                    @Query("os") String os,
                                    @Query("versionCode")String versionCode,
                                    @Query("goodsid")String goodsid);

    /**
     * Refers to an existing order through orderid and pid.
     */
    @GET("index/recharge/dupRecharge")
    Observable<BaseResult> dupRecharge(@Query("cid")String cid,
                                    @Query("os") String os,
                                    @Query("pid")String pid,
                                    @Query("orderid")String orderid);

    /**
     * Paged list parsed as ShareUserListResult.
     */
    @GET("index/recharge/getRegistList")
    Observable<ShareUserListResult> getRegistList(@Query("cid")String cid,
                                    @Query("os") String os,
                                    @Query("appuserid") String appuserid,
                                  @Query("page") String page);

    /**
     * Same keys and result type as getRegistTotal, on a different path.
     */
    @GET("index/recharge/getTotalCommision")
    Observable<ShareEarningsResult> getTotalCommision(@Query("cid")String cid,
                                             @Query("os") String os,
                                             @Query("appuserid") String appuserid);

    /**
     * Shares ShareEarningsResult with getTotalCommision, so both replies are read with one model.
     */
    @GET("index/recharge/getRegistTotal")
    Observable<ShareEarningsResult> getRegistTotal(@Query("cid")String cid,
                                             @Query("os") String os,
                                             @Query("appuserid") String appuserid);

    /**
     * Six keys; replyid and acceptuserid come after forumid.
     */
    @GET("index/Forum/isAccept")
    Observable<BaseResult> isAccept(@Query("os") String os,
                         @Query("cid") String cid,
                         @Query("appuserid") String appuserid,
                         @Query("forumid") String forumid,
                           @Query("replyid") String replyid,
                           @Query("acceptuserid") String acceptuserid);

    /**
     * Identifies the post by forumid only.
     */
    @GET("Index/Forum/closeQuiz")
    Observable<BaseResult> closeQuiz(@Query("os") String os,
                            @Query("cid") String cid,
                            @Query("appuserid") String appuserid,
                            @Query("forumid") String forumid);

    /**
     * All seven values go in the form body.
     */
    @FormUrlEncoded
    @POST("index/index/addGameDownloadRecord")
    Observable<BaseResult> postDownloadRecord(@Field("cid") String cid,
                                     @Field("os") String os,
                                     @Field("gameid") String gameid,
                                     @Field("pid") String pid,
                                     @Field("appuserid") String appuserid,
                                     @Field("gamename") String gamename,
                                     @Field("channel") String channel);

    /**
     * All values go in the body; extra is a single string the caller builds.
     */
    @FormUrlEncoded
    @POST("index/location/uploadLocation")
    Observable<BaseResult> uploadLocation(@Field("cid") String cid,
                     @Field("os") String os,
                     @Field("appuserid") String appuserid,
                     @Field("imei") String imei,
                     @Field("extra") String extra);

    /**
     * A GET with every value, including imei, packagename and phone, in the query.
     */
    @GET("index/location/updateErrorAdd")
    Observable<BaseResult> postErrorMessage(@Query("cid") String cid,
                                   @Query("os") String os,
                      @Query("appuserid") String appuserid,
                      @Query("versionCode") String versionCode,
                      @Query("imei") String imei,
                      @Query("packagename") String packagename,
                      @Query("phone") String phone);

    /**
     * Sends only cid and os.
     */
    @GET("index/index/categoryList")
    Observable<CategoryResult> getCategoryList(@Query("cid") String cid,
                                        @Query("os") String os);

    /**
     * The pid key is filled from the parameter paytype. The account key is the lowercase
     * playaccount, not playAccount as in getUserAccount.
     */
    @GET("index/recharge/playAccountdiscount")
    Observable<AccountDiscountResult> getDiscount(@Query("cid") String cid,
                                         @Query("gameid") String gameid,
                                         @Query("pid") String paytype,
                                         @Query("playaccount") String playaccount,
                                         @Query("channel") String channel,
                                         @Query("os") String os);


    /**
     * The parameters gameid, platformId and cid are sent as gid, server and page, so callers must
     * pass values by position.
     */
    @GET("index/user/goodsSeverList")
    Observable<GoodsDetailResult> goodsSeverList(@Query("gid") String gameid,
                                              @Query("server") String platformId,
                                              @Query("page") String cid,
                                              @Query("os") String os);

    /**
     * Takes os first, then cid, gameid, page and pid.
     */
    @GET("Index/index/getGameVipList")
    Observable<VipResult> getVip(@Query("os") String os,
                                          @Query("cid") String cid,
                                          @Query("gameid") String gameid,
                                          @Query("page") String page,
                                          @Query("pid") String pid);


    /**
     * The six-argument form of userThumbs sends commentid between objid and type.
     */
    @GET("index/Forum/userThumbs")
    Observable<BaseResult> userThumbs(@Query("cid") String cid,
                                              @Query("appuserid") String appuserid,
                                              @Query("os") String os,
                                              @Query("objid") String objid,
                                              @Query("commentid") String commentid,
                                              @Query("type") String type);


    /**
     * A Java overload on the same path without commentid. Retrofit treats the two methods
     * separately, so calls through this one never send commentid.
     */
    @GET("index/Forum/userThumbs")
    Observable<BaseResult> userThumbs(@Query("cid") String cid,
                                              @Query("appuserid") String appuserid,
                                              @Query("os") String os,
                                              @Query("objid") String objid,
                                              @Query("type") String type);


    /**
     * Every value is a named part, images adds one part per entry, and the map must be non-null.
     */
    @Multipart
    @POST("index/user/vipErrorCorrectionAdd")
    Observable<BaseResult> vipErrorCorrectionAdd(@Part("os") String os,
                                       @Part("cid") String cid,
                                       @Part("appuserid") String appuserid,
                                       @Part("gameid") String gameid,
                                       @Part("content") String content,
                                       @PartMap Map<String, RequestBody> images,
                                       @Part("number") String number,
                                       @Part("subcid") String subcid,
                                       @Part("versionCode") String versionCode,
                                       @Part("phone") String phone);

    /**
     * All eight values, including money and paypwd, go in the form body.
     */
    @FormUrlEncoded
    @POST("index/index/appwithdrawals")
    Observable<BaseResult> appwithdrawals(@Field("cid") String cid,
                                 @Field("phone") String phone,
                                 @Field("appuserid") String appuserid,
                                 @Field("money") String money,
                                 @Field("alipayname") String alipayname,
                                 @Field("nickname") String nickname,
                                 @Field("paypwd") String paypwd,
                                 @Field("os") String os);

    /**
     * Paged list of withdrawals, parsed as WithdrawalsListResult.
     */
    @GET("index/index/appwithdrawalslist")
    Observable<WithdrawalsListResult> appwithdrawalslist(@Query("appuserid") String appuserid,
                                                @Query("page") String page,
                                                @Query("cid") String cid,
                                                @Query("os") String os);

    /**
     * Form POST whose gamearr field is a single pre-serialised string, as in getForumList.
     */
    @FormUrlEncoded
    @POST("index/index/latelyPayGame")
    Observable<RecentPayGame> getRecentPayGames(@Field("appuserid") String appuserid,
                                       @Field("cid") String cid,
                                       @Field("os") String os,
                                       @Field("gamearr") String gamearr);

    /**
     * Searches by gamename and parses SearchHotCommentResult.
     */
    @GET("index/index/checkhotcomment")
    Observable<SearchHotCommentResult> searchHotComment(@Query("cid") String cid,
                                               @Query("gamename") String gamename,
                                               @Query("os") String os);

    /**
     * Sends phone and versionCode with the user id and returns BaseResult.
     */
    @GET("index/index/isCustomSubApp")
    Observable<BaseResult> isCustomSubApp(@Query("cid") String cid,
                                 @Query("os") String os,
                                 @Query("appuserid") String appuserid,
                                 @Query("phone") String phone,
                                 @Query("versionCode") String versionCode
    );

}
