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

import io.reactivex.k;

import java.util.Map;

import retrofit2.p.i;
import retrofit2.p.m;

/**
 * Every call takes a per-request header map and a form-field map. Paths resolve against the base
 * URL set in ApiClientFactory.
 */
public interface ApiService {


    /**
     * Most methods share the "api" path, so the path alone does not identify a call; what tells
     * them apart must travel in headers or form fields.
     */
    @retrofit2.p.d_2
    @m("api")
    k<SystemParamsResponse> fetchSystemParams(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);


    @retrofit2.p.d_2
    @m("api")
    k<LeagueListResponse> fetchLeagueList(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);


    //校验app 更新接口
    @retrofit2.p.d_2
    @m("api")
    k<UpdateAppResponse> checkAppUpdate(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //发送手机验证码
    @retrofit2.p.d_2
    @m("api")
    k<SecurityCodeResponse> fetchSecurityCode(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //更新头像接口
    @retrofit2.p.d_2
    @m("api")
    k<UserHeaderImgEditResponse> editUserHeaderImg(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //授权手机号码一键登录授权接口
    @retrofit2.p.d_2
    @m("api")
    k<LoginResponse> loginByOneClick(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //手机验证码登录接口
    @retrofit2.p.d_2
    @m("api")
    k<LoginResponse> loginBySmsCode(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    // 微信授权登录接口
    @retrofit2.p.d_2
    @m("api")
    k<LoginResponse> loginByWechat(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    // QQ授权登录接口
    @retrofit2.p.d_2
    @m("api")
    k<LoginResponse> loginByQq(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    // 首页运营位列表
    @retrofit2.p.d_2
    @m("api")
    k<HomeOperateResponse> fetchHomeOperations(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * Shares the "api" path; only the headers and fields set by the caller select this call.
     */
    @retrofit2.p.d_2
    @m("api")
    k<HomeAlertResponse> fetchHomeAlert(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    // 请求开机屏接口
    @retrofit2.p.d_2
    @m("api")
    k<LaunchBarrierResponse> fetchLaunchBarrier(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    // 获取个人中心数据
    @retrofit2.p.d_2
    @m("api")
    k<UserCenterInfoResponse> fetchUserCenterInfo(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取七牛token
    @retrofit2.p.d_2
    @m("api")
    k<GetQINiuTokenResponse> fetchQiniuToken(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取常用联赛标签列表
    @retrofit2.p.d_2
    @m("api")
    k<MatchLeagueResponse> fetchMatchLeague(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //请求赛程列表
    @retrofit2.p.d_2
    @m("api")
    k<MatchScheduleResponse> fetchMatchSchedules(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取联赛数据
    @retrofit2.p.d_2
    @m("api?")
    k<LeagueDetailResponse> fetchLeagueDetail(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取联赛数据顶部信息
    @retrofit2.p.d_2
    @m("api")
    k<LeagueDetailTopResponse> fetchLeagueTopDetail(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取动态数据接口
    @retrofit2.p.d_2
    @m("api")
    k<LeagueDynamicResponse> fetchLeagueDynamics(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取联赛分轮次赛程比分数据
    @retrofit2.p.d_2
    @m("api")
    k<LeagueRoundMatchResponse> fetchLeagueRoundMatches(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取联赛积分排名
    @retrofit2.p.d_2
    @m("api")
    k<LeagueIntegralResponse> fetchLeagueStandings(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取我的比赛
    @retrofit2.p.d_2
    @m("api")
    k<MyMatchResponse> fetchMyMatches(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //资讯模块数据接口
    @retrofit2.p.d_2
    @m("api")
    k<FootballNewsResponse> fetchFootballNews(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //资讯模块标签数据接口
    @retrofit2.p.d_2
    @m("api")
    k<FootballNewsTagResponse> fetchFootballNewsTags(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //快讯数据接口
    @retrofit2.p.d_2
    @m("api")
    k<DiscoveryFastNewsResponse> fetchFastNews(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    // 点赞提交接口
    @retrofit2.p.d_2
    @m("api")
    k<BaseResponse> submitLike(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    // 踩接口
    @retrofit2.p.d_2
    @m("api")
    k<BaseResponse> submitTread(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * Same path and BaseResponse type as the like, tread and dislike calls; only the form fields
     * differ.
     */
    @retrofit2.p.d_2
    @m("api")
    k<BaseResponse> submitCommand(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * Returns only BaseResponse, so callers get just code and message back.
     */
    @retrofit2.p.d_2
    @m("api")
    k<BaseResponse> submitAction(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    // 不喜欢的接口
    @retrofit2.p.d_2
    @m("api")
    k<BaseResponse> submitDislike(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * 获取直播间数据
     */
    @retrofit2.p.d_2
    @m("api")
    k<LiveRoomInitResponse> initLiveRoom(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //收藏比赛
    @retrofit2.p.d_2
    @m("api")
    k<BaseResponse> collectMatch(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取收藏比赛数据
    @retrofit2.p.d_2
    @m("api")
    k<MatchCollectResponse> fetchMatchCollect(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取我的比赛--终端
    @retrofit2.p.d_2
    @m("api")
    k<MyMatchOuterResponse> fetchMyMatchesOuter(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);




    //获取对阵双方能力对比--终端
    @retrofit2.p.d_2
    @m("api")
    k<ComparisonTeamResponse> fetchTeamComparison(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //查询对阵双方能力对比下拉框接口--终端
    @retrofit2.p.d_2
    @m("api")
    k<ComparisonSelectionResponse> fetchComparisonSelection(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);


    /**
     * Unlike the live_football methods further down, this one goes to the shared "api" path.
     */
    @retrofit2.p.d_2
    @m("api")
    k<FootballDetailLiveResponse> fetchMatchLive(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //获取球员能力对比
    @retrofit2.p.d_2
    @m("api")
    k<ComparisonPlayerResponse> fetchPlayerComparison(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    //球员能力对比的联赛下拉框
    @retrofit2.p.d_2
    @m("api")
    k<FootballLeagueReferenceResponse> fetchLeagueReference(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);





    ///////////////////////////////////////////////////////////////////////
    ///////////////////////////足球详情////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////
    /**
     * 球队数据 - 近6场比赛
     */
    @retrofit2.p.d_2
    @m("live_football/live_football_last_six_matches")
    k<FootballDetailDataLatestResponse> fetchRecentSixMatches(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * 球队数据 - 历史交锋
     */
    @retrofit2.p.d_2
    @m("live_football/live_football_history_battles")
    k<FootballDetailDataHistoryResponse> fetchHistoryBattles(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * 【足球】首页列表接口
     */
    @retrofit2.p.d_2
    @m("live_football/live_football_home_page")
    k<MainFootballHomeResponse> fetchFootballHome(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * 获取资讯列表数据
     */
    @retrofit2.p.d_2
    @m("api")
    k<FootballDetailNewsResponse> fetchMatchNews(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * 获取情报数据
     */
    @retrofit2.p.d_2
    @m("api")
    k<FootballDetailIntelligenceResponse> fetchMatchIntelligence(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * 获取数据数据
     */
    @retrofit2.p.d_2
    @m("api")
    k<FootballDetailDataResponse> fetchMatchData(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * 获取预测数据
     */
    @retrofit2.p.d_2
    @m("api")
    k<FootballDetailForecastResponse> fetchMatchForecast(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);

    /**
     * 获取赛事详情赛程
     */
    @retrofit2.p.d_2
    @m("api")
    k<FootballDetailScheduleResponse> fetchMatchDetailSchedule(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);


    /**
     * 获取赛事战报
     */
    @retrofit2.p.d_2
    @m("live_football/live_football_match_report")
    k<FootballDetailSummaryResponse> fetchMatchReport(@i Map<String , String> headers, @retrofit2.p.c_2 Map<String, String> data);


}
