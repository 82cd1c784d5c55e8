/*
 * Holds the addresses and fixed header values the app uses to reach its backend. The companion
 * object keeps an HTTPS base address, a secure WebSocket address, two header strings built by
 * Base64-encoding fixed text through Base64Object, and a long list of relative endpoint paths.
 * Callers join a path to baseUrl themselves; the share address is the only value here already
 * built from baseUrl. There is no instance state, so every value is shared across the process and
 * set up on first access to the companion.
 */
package cn.cybevel.doctor.Network

import cn.cybevel.doctor.Utils.Base64Object

/**
 * No instance is needed, because the class body holds nothing but its companion. From Kotlin,
 * every member is read straight off the class name, such as HttpRequest.baseUrl or
 * HttpRequest.login.
 */
class  HttpRequest {
    companion object{
        //基础连接
        @JvmField
        var baseUrl = "https://app.service.example"

        /**
         * Secure WebSocket address on its own host and port, kept apart from baseUrl, and none of
         * the REST paths below build on it. Like baseUrl it is a var, so assigning it at runtime
         * changes what every later read sees. The tenant and Basic values that follow are encoded
         * once, when the companion initializes, and are never recomputed afterwards.
         */
        @JvmField
        var weburl = "wss://ws.service.example:8780"


        //租户
        @JvmField
        val tenant = Base64Object.stringToBase64("9999")
        //认证授权
        @JvmField
        val Basic= "Basic "+ Base64Object.stringToBase64("CLIENT_ID:CLIENT_SECRET")

        //分享基础地址
        var baseUrl_share = baseUrl +"/#/share"

        //验证码
        val captcha = "/api/app/app/captcha"
        //注册
        val register = "/api/app/app/register"
        //登录
        val login = "/api/app/app/token"


        //用户信息列表
        val appUserInfo = "/api/app/userInfo/appUserInfo"

        //检测手机号或者邮箱是否存在
        val isMobileExist = "/api/app/userInfo/check/{mobile}"
        //查询手机或者邮箱信息
        val mobileFind = "/api/app/userInfo/getByMobile/{mobile}"
        //个人中心用户关注板块
        val personCenter = "/api/app/userInfo/personCenter"
        //编辑个人信息
        val updateUser ="/api/app/userInfo/updateUser"

        //获取所有板块
        val getAllPlateByPage="/api/app/plate/getAllPlateByPage"
        //分页获取APP板块
        val getAppAllPlate = "/api/app/plate/getAppAllPlate"
        //关注板块
        val plateSubscribe = "/api/app/plate/subscribe"

        //获取推荐板块
        val getRecommendPlateByPage = "/api/app/plate/getRecommendPlateByPage"


        //取消关注板块
        val unplateSubscribe= "/api/app/plate/unSubscribe"
        //板块关注列表
        val plategetSubscribePlate= "/api/app/plate/getSubscribePlate"



        //新增视频
        val saveVideo = "/api/app/video/saveVideo"
        //编辑视频
        val editVideo = "/api/app/video/editVideo"

        //新增文章
        val saveArticle = "/api/app/article/saveArticle"
        //编辑文章
        val editArticle = "/api/app/article/editArticle"

        //用户上传文件
        val upload = "/api/app/attachment/upload"


        //获取个人信息
        val personCenteruserId ="/api/app/userInfo/personCenter"

        //获取详细文章信息
        val getArticleInfo4App = "/api/app/article/getArticleInfo4App"

        //获取推荐作者
        val appGetRecommendAuthor = "/api/app/userInfo/appGetRecommendAuthor"

        //获取推荐文章列表
        val RecommendArticlePage = "/api/app/article/getRecommendArticlePage"
        //关注作者
        val userInfofocusAuthor = "/api/app/userInfo/focusAuthor"
        //关注用户
        val userFocus = "/api/app/userInfo/userFocus"
        //关注用户列表
        val authorFocusList = "api/app/userInfo/authorFocusList"

        //粉丝列表
        val authorFansList = "api/app/userInfo/authorFansList"


        //获取关注作者文章
        val FocusArticlePage = "/api/app/article/getFocusArticlePage"

        //根据板块ids 获取推荐板块文章列表
        val PlateRecommendArticlePage = "/api/app/article/getPlateRecommendArticlePage"

        //获取全部项目
        val projectfindAll = "/api/app/project/findAll"
        //关注项目
        val projectAttentionattention = "/api/app/projectAttention/attention"
        //取消关注项目
        val projectAttentionunAttention = "/api/app/projectAttention/unAttention"
        //获取关注项目
        val projectAttention = "/api/app/projectAttention/findProjectAll"


        //获取用户发布的所有的文章列表
        val publishArticlePage = "/api/app/article/getPublishArticlePage"


        //获取作者文章列表
        val getAuthorArticlePage = "/api/app/article/getAuthorArticlePage"


        //刷新token
        val userinfotoken = "/api/app/userInfo/token"


        //添加认证
        val addVerified = "/api/app/userInfo/addVerified"


        //获取推荐视频
        val getRecommendVideoPage = "/api/app/video/getRecommendVideoPage"


        //获取关注视频
        val getFocusVideoPage = "/api/app/video/getFocusVideoPage"

        //获取视频详细
        val getVideoInfo4App = "/api/app/video/getVideoInfo4App/"
        //获取其他视频推荐列表
        val getAuthorOtherVideo = "/api/app/video/getAuthorOtherVideo"

        //获取视频下的评论
        val findVideoComments = "/api/app/video/findVideoComments"

        //添加评论
        val addComment = "/api/app/video/addComment"

        //获取用户发布视频列表
        val getPublishVideoPage = "/api/app/video/getPublishVideoPage"
        //获取作者视频列表
        val getAuthorVideoPage = "/api/app/video/getAuthorVideoPage"

        //个人中心用户视频动态(文章发布动态，视频发表动态)
        val getUserDynamic = "/api/app/userInfo/getUserDynamic"
        //[请点赞and取消点赞]视频
        val favor = "/api/app/video/favor"
        //根据分类查询文章列表
        val getArticlePageByPlate = "/api/app/article/getArticlePageByPlate"
        //根据按类查询视频列表
        val getVideoPageByPlate = "/api/app/video/getVideoPageByPlate"
        //根据分类查询推荐视频列表
        val getPlateRecommendVideoPage = "/api/app/video/getPlateRecommendVideoPage"

        //根据板块获取项目列表
        val getProjectByPlate = "/api/app/project/getProjectByPlate"

        //模糊分页搜索文章列表
        val searchArticlePage = "/api/app/article/searchArticlePage"

        //模糊分页搜索视频列表
        val searchVideoPage = "/api/app/video/searchVideoPage"

        //获取知识/投研/医药增值服务
        val findKnowledge = "/api/app/knowledge/findKnowledge"


        //搜索热搜
        val hotSearch = "/api/app/search/hotSearch"



        //【H5】 根据会议编号，得到会议id
        val getMeetingIdByNo = "/api/app/meeting/getMeetingIdByNo"
        //获取最新分类信息和未读条数
        val noticeSummary = "/api/app/noticeMsgs/noticeSummary"
        //删除文章
        val delArticle = "/api/app/article/delArticle"
        //删除视频
        val delVideo = "/api/app/video/delVideo"
        //分片上传
        val chunkupload = "/api/file/chunk/upload"
        //分片合并
        val chunkmerge = "/api/file/chunk/merge"
        //获取文档预览
        val getDocPreviewInfo = "/api/file/chunk/getDocPreviewInfo"
        //获取会议详情
        val getMeetingDetail = "/api/app/meeting/getMeetingDetail"
        //精选报告宫格列表
        val findByPost = "/api/app/notice/findByPost"
        //问答设置
        val getQAConfig4App = "/api/app/article/getQAConfig4App"
        //问答提交
        val submitQARecord = "/api/app/article/submitQARecord"
        //删除评论
        val deleteComment = "/api/app/video/deleteComment"
        //点赞评论、视频评论
        val praiseComment = "/api/app/article/praiseComment"

        //文章评论删除
        val articledeleteComment = "/api/app/article/deleteComment"

        //会议评论删除
        val meetingdeleteComment = "/api/app/meeting/deleteComment"
        //会议评论列表
        val findArticleComments = "/api/app/meeting/findArticleComments"
        //会议评论添加
        val meetingaddComment = "/api/app/meeting/addComment"
        //扫码登陆
        val scan = "/api/app/qrcodeLogin/scan"
        //[会议]报名接口
        val signUpMeeting = "/api/app/meeting/signUpMeeting"
        //[会议]取消报名接口
        val cancelSignUp = "/api/app/meeting/cancelSignUp"
        //绑定当前账号与当前 openId 微信号 [当前 openId 仅同时与绑定的一个账号关联]
        val bindWechatOpenId = "/api/app/userInfo/bindWechatOpenId"
        //分享
        val share = "/api/app/share/save"
        //搜索用户
        val searchUsers = "/api/app/userInfo/searchUsers"
        //会议搜索
        val searchMeeting = "/api/app/meeting/searchMeeting"
        //课程搜索
        val searchCourse = "/api/app/meeting/searchCourse"
        //医药配置详情
        val medicine = "/api/app/config/detail/medicine"
        //会议推荐
        val findRecommendedMeeting = "/api/app/meeting/findRecommendedMeeting"
        //精选课程
        val findFeaturedCourse = "/api/app/meeting/findFeaturedCourse"
        //我的精选课程（全部的:已预约的）
        val myReservationCourse = "/api/app/meeting/myReservationCourse"
        //精选会议
        val findFeaturedMeeting = "/api/app/meeting/findFeaturedMeeting"
        //我的会议
        val mySignUpMeeting = "/api/app/meeting/mySignUpMeeting"
        //首页会议和课程全部
        val findAllMeeting = "/api/app/meeting/findAllMeeting"
        //获取课程列表
        val findAllCourse = "/api/app/meeting/findAllCourse"
        //会议直播间聊天记录
        val currentLiveRoomChats = "/api/app/meeting/currentLiveRoomChats"
    }

}
