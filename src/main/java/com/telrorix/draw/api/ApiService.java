/*
 * Declares the app's HTTP calls for Retrofit. Each method maps to a request path relative to the
 * client's base URL. It sends either a JSON body or query parameters. It returns an RxJava
 * Observable that emits the parsed response bean. Login, profile, draw, choice, feedback and task
 * calls all share this one interface.
 */
package com.telrorix.draw.api;

import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.ui.bean.ChooseInsertBean;
import com.telrorix.draw.ui.bean.ChooseResultBean;
import com.telrorix.draw.ui.bean.ChooseUpdateBean;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.DefaultListBean;
import com.telrorix.draw.ui.bean.DrawPartInBean;
import com.telrorix.draw.ui.bean.DrawResultBean;
import com.telrorix.draw.ui.bean.LoginBean;
import com.telrorix.draw.ui.bean.TaskBean;
import com.telrorix.draw.ui.bean.TaskInsertBean;
import com.telrorix.draw.ui.bean.UserBean;
import com.telrorix.draw.ui.bean.UserCreateListBean;
import com.telrorix.draw.ui.bean.UserPartListBean;
import com.telrorix.draw.ui.bean.YjBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiService {

    //登录
    @POST("register")
    Observable<LoginBean> login(@Body JsonObject jsonObject);

    //获取验证码verify_code
    @POST("verify_code")
    Observable<DefaultBean> getCode(@Body JsonObject jsonObject);

    //用户信息综合查询
    @GET("info")
    Observable<UserBean> getUserInfo(@Query("userId") int userId);

    /**
     * Sends its body to the rotary path and returns DefaultBean, the same result type used by the
     * edit and delete calls.
     */
    @POST("rotary")
    Observable<DefaultBean> rotary(@Body JsonObject jsonObject);

    //修改头像
    @PUT("update/avatar")
    Observable<DefaultBean> upload(@Body JsonObject jsonObject);

    //修改用户名
    @PUT("update/info")
    Observable<DefaultBean> changeUsername(@Body JsonObject jsonObject);

    //参与的任务列表
    @GET("part/list")
    Observable<UserPartListBean> partList(@Query("userId") int userId);

    //用户发起的任务列表
    @GET("initiate/list")
    Observable<UserCreateListBean> initiateList(@Query("userId") int userId);

    //用户发起的任务删除
    @HTTP(method = "DELETE", path = "initiate/delete", hasBody = true)
    Observable<DefaultBean> deleteInitiate(@Body JsonObject jsonObject);

    //用户参与的任务删除
    @HTTP(method = "DELETE", path = "part/delete", hasBody = true)
    Observable<DefaultBean> deletePart(@Body JsonObject jsonObject);

    //搜索
    @GET("search")
    Observable<DefaultListBean> search(@Query("sname") String sname);

    //抽签详情
    @GET("detail")
    Observable<DrawResultBean> drawDeatil(@Query("id") int id,@Query("userId") int userId);

    //参与抽签
    @POST("part_in")
    Observable<DrawPartInBean> drawPartin(@Body JsonObject jsonObject);

    //创建抽签
    @POST("insert")
    Observable<DefaultBean> drawInsert(@Body JsonObject jsonObject);

    //修改抽签
    @PUT("update")
    Observable<DefaultBean> drawUpdate(@Body JsonObject jsonObject);



    //选对象列表
    @GET("list")
    Observable<ChooseBean> getChoiceList(@Query("choiceType") String choiceType);

    /**
     * Overload of the call above that also sends userId; both hit list. Retrofit writes each query
     * value in its string form, so an id of 7 becomes userId=7 in the URL, and an isHot of true
     * below becomes isHot=true.
     */
    @GET("list")
    Observable<ChooseBean> getChoiceList(@Query("userId") int userId,
                                         @Query("choiceType") String choiceType);
    //创建选对象
    @POST("insert")
    Observable<DefaultBean> insertChoice(@Body ChooseInsertBean bean);
    //删除选对象
    @HTTP(method = "DELETE",path = "delete",hasBody = true)
    Observable<DefaultBean> deleteChoice(@Body JsonObject jsonObject);
    //非热门选对象修改
    @PUT("update")
    Observable<DefaultBean> updateChoice(@Body ChooseUpdateBean bean);
    //热门选对象修改
    @PUT("hot/update")
    Observable<DefaultBean> updateHotChoice(@Body ChooseUpdateBean bean);

    //选对象结果列表
    @GET("result/list")
    Observable<ChooseResultBean> getChoiceResult(@Query("userId") int userId,
                                                 @Query("titleId") int titleId,
                                                 @Query("isHot") boolean isHot);

    //反馈中心
    @POST("insert/feedback")
    Observable<YjBean> look(@Body JsonObject jsonObject);

    //创建任务
    @POST("insert")
    Observable<DefaultBean> taskInsert(@Body TaskInsertBean bean);

    //参与任务
    @POST("insert/part")
    Observable<TaskBean> taskPartIn(@Body JsonObject jsonObject);
}
