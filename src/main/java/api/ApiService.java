/*
 * Declares the Retrofit endpoints that ApiServiceProvider turns into a proxy. Every method is a
 * form-encoded POST taking a map of extra headers and a map of form fields, and returns an RxJava
 * 2 Observable of its response type, which ResponseConverterFactory decodes. Most methods share
 * the relative path "api", so for them the request differs only in the maps the caller passes. The
 * live_football paths resolve against the same base URL. Results usually reach an ApiObserver,
 * which expects a BaseResponse subtype whose code 0 means success.
 */
package api;

import com.dorvoria.base.network.response.BaseResponse;
import com.dorvoria.base.network.response.ComparisonPlayerResponse;
import com.dorvoria.base.network.response.ComparisonSelectionResponse;
import com.dorvoria.base.network.response.ComparisonTeamResponse;
import com.dorvoria.base.network.response.DiscoveryFastNewsResponse;
import com.dorvoria.base.network.response.FootballDetailDataHistoryResponse;
import com.dorvoria.base.network.response.FootballDetailDataLatestResponse;
import com.dorvoria.base.network.response.FootballDetailDataResponse;
import com.dorvoria.base.network.response.FootballDetailForecastResponse;
import com.dorvoria.base.network.response.FootballDetailIntelligenceResponse;
import com.dorvoria.base.network.response.FootballDetailLiveResponse;
import com.dorvoria.base.network.response.FootballDetailNewsResponse;
import com.dorvoria.base.network.response.FootballDetailScheduleResponse;
import com.dorvoria.base.network.response.FootballDetailSummaryResponse;
import com.dorvoria.base.network.response.FootballLeagueReferenceResponse;
import com.dorvoria.base.network.response.FootballNewsResponse;
import com.dorvoria.base.network.response.FootballNewsTagResponse;
import com.dorvoria.base.network.response.GetQINiuTokenResponse;
import com.dorvoria.base.network.response.HomeAlertResponse;
import com.dorvoria.base.network.response.HomeOperateResponse;
import com.dorvoria.base.network.response.LaunchBarrierResponse;
import com.dorvoria.base.network.response.LeagueDetailResponse;
import com.dorvoria.base.network.response.LeagueDetailTopResponse;
import com.dorvoria.base.network.response.LeagueDynamicResponse;
import com.dorvoria.base.network.response.LeagueIntegralResponse;
import com.dorvoria.base.network.response.LeagueListResponse;
import com.dorvoria.base.network.response.LeagueRoundMatchResponse;
import com.dorvoria.base.network.response.LiveRoomInitResponse;
import com.dorvoria.base.network.response.LoginResponse;
import com.dorvoria.base.network.response.MainFootballHomeResponse;
import com.dorvoria.base.network.response.MatchCollectResponse;
import com.dorvoria.base.network.response.MatchLeagueResponse;
import com.dorvoria.base.network.response.MatchScheduleResponse;
import com.dorvoria.base.network.response.MyMatchOuterResponse;
import com.dorvoria.base.network.response.MyMatchResponse;
import com.dorvoria.base.network.response.SecurityCodeResponse;
import com.dorvoria.base.network.response.SystemParamsResponse;
import com.dorvoria.base.network.response.UpdateAppResponse;
import com.dorvoria.base.network.response.UserCenterInfoResponse;
import com.dorvoria.base.network.response.UserHeaderImgEditResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Calling a method sends nothing; each subscription executes a new HTTP call, so subscribing twice
 * posts twice. The adapter factory is created without a scheduler, so the call runs synchronously
 * on the subscribing thread, and callers need subscribeOn to keep it off Android's main thread,
 * where network access throws NetworkOnMainThreadException. For a body-typed Observable, a non-2xx
 * status arrives as an HttpException in onError, and I/O failures arrive as IOException there too.
 */
public interface ApiService {


    /**
     * Retrofit URL-encodes each entry of the field map into the body as key=value pairs joined by
     * "&", in the map's iteration order; for example, {"page":"1","size":"20"} becomes
     * page=1&size=20. A null map, or a null key or value inside it, makes Retrofit throw
     * IllegalArgumentException before any request is sent.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<SystemParamsResponse> getSystemParams(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);


    /**
     * Each header map entry becomes a request header, and a null map or a null key or value throws
     * IllegalArgumentException. The first interceptor in ApiClientFactory later sets User-Agent
     * and Content-Type with header(), replacing those names if the map supplied them, while other
     * names pass through unchanged.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<LeagueListResponse> getLeagueList(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);


    //校验app 更新接口
    @FormUrlEncoded
    @POST("api")
    Observable<UpdateAppResponse> checkAppUpdate(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //发送手机验证码
    @FormUrlEncoded
    @POST("api")
    Observable<SecurityCodeResponse> getSecurityCode(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //更新头像接口
    @FormUrlEncoded
    @POST("api")
    Observable<UserHeaderImgEditResponse> editUserHeaderImg(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //授权手机号码一键登录授权接口
    @FormUrlEncoded
    @POST("api")
    Observable<LoginResponse> loginByOneClick(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //手机验证码登录接口
    @FormUrlEncoded
    @POST("api")
    Observable<LoginResponse> loginWithCode(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 微信授权登录接口
    @FormUrlEncoded
    @POST("api")
    Observable<LoginResponse> loginByWechat(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // QQ授权登录接口
    @FormUrlEncoded
    @POST("api")
    Observable<LoginResponse> loginByQq(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 首页运营位列表
    @FormUrlEncoded
    @POST("api")
    Observable<HomeOperateResponse> getHomeOperate(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    /**
     * The declared generic type is what the converter is asked to produce, so two methods posting
     * identical fields to "api" can still decode the reply into different classes. Changing a
     * return type changes only the parsing, never the request.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<HomeAlertResponse> getHomeAlert(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 请求开机屏接口
    @FormUrlEncoded
    @POST("api")
    Observable<LaunchBarrierResponse> getLaunchBarrier(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 获取个人中心数据
    @FormUrlEncoded
    @POST("api")
    Observable<UserCenterInfoResponse> getUserCenterInfo(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取七牛token
    @FormUrlEncoded
    @POST("api")
    Observable<GetQINiuTokenResponse> getQiNiuToken(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取常用联赛标签列表
    @FormUrlEncoded
    @POST("api")
    Observable<MatchLeagueResponse> getMatchLeague(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //请求赛程列表
    @FormUrlEncoded
    @POST("api")
    Observable<MatchScheduleResponse> matchSchedule(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取联赛数据
    @FormUrlEncoded
    @POST("api?")
    Observable<LeagueDetailResponse> getLeagueDetail(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取联赛数据顶部信息
    @FormUrlEncoded
    @POST("api")
    Observable<LeagueDetailTopResponse> getLeagueDetailTop(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取动态数据接口
    @FormUrlEncoded
    @POST("api")
    Observable<LeagueDynamicResponse> getLeagueDynamic(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取联赛分轮次赛程比分数据
    @FormUrlEncoded
    @POST("api")
    Observable<LeagueRoundMatchResponse> getLeagueRoundMatch(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取联赛积分排名
    @FormUrlEncoded
    @POST("api")
    Observable<LeagueIntegralResponse> getLeagueIntegral(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取我的比赛
    @FormUrlEncoded
    @POST("api")
    Observable<MyMatchResponse> getMyMatchList(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //资讯模块数据接口
    @FormUrlEncoded
    @POST("api")
    Observable<FootballNewsResponse> getFootballNews(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //资讯模块标签数据接口
    @FormUrlEncoded
    @POST("api")
    Observable<FootballNewsTagResponse> getFootballNewsTags(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //快讯数据接口
    @FormUrlEncoded
    @POST("api")
    Observable<DiscoveryFastNewsResponse> getDiscoveryFastNews(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 点赞提交接口
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> submitLike(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 踩接口
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> submitTread(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    /**
     * Methods that return a plain BaseResponse carry only a status. Through ApiObserver, code 0
     * calls onSuccess with the BaseResponse itself, and any other code toasts getMsg(). On success
     * the Observable emits exactly one onNext, then onComplete.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> submitCommand(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> submitAction(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 不喜欢的接口
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> submitDislike(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    /**
     * 获取直播间数据
     */
    @FormUrlEncoded
    @POST("api")
    Observable<LiveRoomInitResponse> initLiveRoom(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //收藏比赛
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> collectMatch(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取收藏比赛数据
    @FormUrlEncoded
    @POST("api")
    Observable<MatchCollectResponse> matchCollect(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取我的比赛--终端
    @FormUrlEncoded
    @POST("api")
    Observable<MyMatchOuterResponse> getMyMatches(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);




    //获取对阵双方能力对比--终端
    @FormUrlEncoded
    @POST("api")
    Observable<ComparisonTeamResponse> getComparisonTeam(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //查询对阵双方能力对比下拉框接口--终端
    @FormUrlEncoded
    @POST("api")
    Observable<ComparisonSelectionResponse> getComparisonSelection(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);


    /**
     * Relative paths without a leading "/" are appended to the base URL's path, so "api" and the
     * live_football paths keep any path segment configured in the base. A leading "/" would
     * replace that path instead.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<FootballDetailLiveResponse> fetchFootballDetailLive(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //获取球员能力对比
    @FormUrlEncoded
    @POST("api")
    Observable<ComparisonPlayerResponse> getComparisonPlayer(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    //球员能力对比的联赛下拉框
    @FormUrlEncoded
    @POST("api")
    Observable<FootballLeagueReferenceResponse> getLeagueReference(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);





    ///////////////////////////////////////////////////////////////////////
    ///////////////////////////足球详情////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////
    /**
     * 球队数据 - 近6场比赛
     */
    @FormUrlEncoded
    @POST("live_football/live_football_last_six_matches")
    Observable<FootballDetailDataLatestResponse> getFootballDetailDataLatest(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    /**
     * 球队数据 - 历史交锋
     */
    @FormUrlEncoded
    @POST("live_football/live_football_history_battles")
    Observable<FootballDetailDataHistoryResponse> getFootballDetailDataHistory(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    /**
     * 【足球】首页列表接口
     */
    @FormUrlEncoded
    @POST("live_football/live_football_home_page")
    Observable<MainFootballHomeResponse> getMainFootballHome(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    /**
     * 获取资讯列表数据
     */
    @FormUrlEncoded
    @POST("api")
    Observable<FootballDetailNewsResponse> getFootballDetailNews(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    /**
     * 获取情报数据
     */
    @FormUrlEncoded
    @POST("api")
    Observable<FootballDetailIntelligenceResponse> fetchFootballDetailIntelligence(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    /**
     * 获取数据数据
     */
    @FormUrlEncoded
    @POST("api")
    Observable<FootballDetailDataResponse> getFootballDetailData(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    /**
     * 获取预测数据
     */
    @FormUrlEncoded
    @POST("api")
    Observable<FootballDetailForecastResponse> getFootballDetailForecast(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    /**
     * 获取赛事详情赛程
     */
    @FormUrlEncoded
    @POST("api")
    Observable<FootballDetailScheduleResponse> getFootballDetailSchedule(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);


    /**
     * 获取赛事战报
     */
    @FormUrlEncoded
    @POST("live_football/live_football_match_report")
    Observable<FootballDetailSummaryResponse> getFootballDetailSummary(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 校验登录token
    @FormUrlEncoded
    @POST("api")
    Observable<LoginResponse> verifyUserToken(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 密码登录接口
    @FormUrlEncoded
    @POST("api")
    Observable<LoginResponse> loginWithPwd(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 上报设备信息
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> postDeviceData(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 关闭运营广告
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> closeAdvert(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 直播间发送消息
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> sendLiveRoomMsg(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 举报直播间消息
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> reportLiveRoom(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 修改昵称
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> editNickName(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 设置密码
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> createPwd(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);

    // 短信验证码重置密码
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse> smsResetPwd(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> data);
}
