/*
 * Turns SDK-side events into named callbacks for the game host. Most overridden listener methods
 * log the event, put their arguments into a HashMap under fixed string keys, and pass an event
 * name plus that map to dispatchMap. List results skip the map step and go to dispatchList as they
 * are. Both helpers look up the plugin host from ActManager on every call and cast it to
 * CommonCallbackHandler, so the host must implement that interface whenever an event fires. The
 * class holds no state except its single shared instance, which getInstance creates on first use.
 */
package sdk.callback;

import com.common.common.act.v2.ActManager;
import com.common.game.CommonCallbackHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * sdk回调总管分发类
 */
public class SdkCallbackDispatcher extends SdkCallbackListener {

    /**
     * Holds the one shared dispatcher. It is volatile so that a thread which sees a non-null
     * reference also sees the object fully constructed, which the double-checked lazy creation in
     * getInstance relies on.
     */
    private static volatile SdkCallbackDispatcher instance;

    /**
     * Private so that getInstance is the only place an instance is created.
     */
    private SdkCallbackDispatcher() {
    }

    /**
     * Looks up the host again on each call rather than caching it, so a host set on ActManager
     * later is still reached. If the host is not a CommonCallbackHandler, the cast throws
     * ClassCastException inside whichever listener method called this. The map's Integer, Long,
     * Double or Boolean values come from autoboxing the listener arguments, so the receiver must
     * cast each value to the matching wrapper type.
     */
    public static void dispatchMap(String function, HashMap<String, Object> map) {
        ((CommonCallbackHandler) ActManager.getInstance().getPluginHost()).commonCallbackByMap(function, map);
    }

    /**
     * Passes the list reference through unchanged; this code neither copies it nor inspects it.
     */
    public static void dispatchList(String function, List<Map<String, String>> list) {
        ((CommonCallbackHandler) ActManager.getInstance().getPluginHost()).commonCallbackByList(function, list);
    }

    /**
     * Double-checked creation: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each
     * constructing an instance.
     */
    public static SdkCallbackDispatcher getInstance() {
        if (instance == null) {
            synchronized (SdkCallbackDispatcher.class) {
                if (instance == null) {
                    instance = new SdkCallbackDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 支付失败的回调
     */
    @Override
    public void onPayFailed(String orderId, int code, String erroMsg) {
        // Goes through the pay-specific log rather than the general one, as the other order and
        // login paths below do.
        logPay("payFailedCallback, orderId:" + orderId + ",erroMsg:" + erroMsg);

        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("orderId", orderId);
        // A code of -1 means the errorCode key is left out entirely. For example, code 3 gives
        // {orderId, errorCode=3, msg}, while code -1 gives only {orderId, msg}, so receivers must
        // allow the key to be missing.
        if (code != -1) {
            resultMap.put("errorCode", code);
        }
        resultMap.put("msg", erroMsg);
        dispatchMap("payFailedCallback", resultMap);
    }

    @Override
    public void onCopyToDcim(int result) {
        HashMap<String, Object> map = new HashMap<>();
        // The int result is sent under the key status, not result.
        map.put("status", result);
        dispatchMap("copy2SystemDCIMCallback", map);
    }


    @Override
    public void onIdleA() {

    }

    @Override
    public void onExchangeCodeVerified(String code, String msg) {
        log("exchangeCodeVerifyCallback---code:" + code + ",msg:" + msg);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        dispatchMap("exchangeCodeVerifyCallback", map);
    }


    @Override
    public void onIntStringA(int unused, String nonUse) {

    }

    @Override
    public void onEnterBackground() {
        HashMap<String, Object> map = new HashMap<>();
        // An empty, non-null map is sent; the event name alone tells the host the app went to the
        // background.
        dispatchMap("onAppEnterBackground", map);
    }

    @Override
    public int queryStatusA(int unused) {
        return 0;
    }


    /**
     * Not an override, and reached from onVideoFinished with result fixed at 1. Unlike
     * dispatchVideoResultWithTime, it sends the same afterVideo event without an actionTime key.
     */
    public void onVideoResult(int videoFlag, int result) {
        log("视频播放回调, videoFlag:" + videoFlag + ",result:" + result);
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoFlag", videoFlag);
        map.put("result", result);
        // The same afterVideo name is used by dispatchVideoResultWithTime, so the receiver tells
        // the two apart by whether actionTime is present.
        dispatchMap("afterVideo", map);
    }

    @Override
    public void onRedeemOffCode(String code, String msg) {
        log("redeemOffCodeCallback---code:" + code + ",msg:" + msg);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        dispatchMap("redeemOffCodeCallback", map);
    }

    @Override
    public void onStringIntEvent(String unused, int code) {

    }


    @Override
    public int queryStatusB(int code, String unused) {
        return 0;
    }

    @Override
    public void onWatchFileReceived(String filePath) {
        log("receiveFileFromWatchCallBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("filePath", filePath);
        // The event name differs from the log text and from the method name, and only this
        // dispatched string has to match what the host listens for.
        dispatchMap("receiveDataFromWatchOnFileCallback", map);
    }


    /**
     * 开始生成新的订单后的回调
     */
    @Override
    public void onNewOrderStarted(final String orderId) {
        logPay("startNewOrderCallback, orderId:" + orderId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // Sent when a new order begins, before any platSucceedCallback or payFailedCallback for
        // the same orderId.
        dispatchMap("startNewOrderCallback", map);
    }

    @Override
    public void onLoginUserInfo(String userInfo) {
        log("loginGetUserInfoCallback---userInfo:" + userInfo);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userInfo", userInfo);
        dispatchMap("loginGetUserInfoCallback", map);
    }


    @Override
    public void onAppShared(final int platType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("platType", platType);
        // The int platType is boxed to Integer. onRated further down reuses this afterShareApp
        // event name with an empty map, so the receiver cannot rely on platType being present.
        dispatchMap("afterShareApp", map);
    }

    @Override
    public void onRankUserListResult(int code, String result) {
        log("ranklistQueryUserRankListCallback, code:" + code + ",result:" + result);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("result", result);
        dispatchMap("ranklistQueryUserRankListCallback", map);
    }

    @Override
    public void onStringA(String nonUse) {

    }

    @Override
    public void onWatchSendProgress(long progress) {
        log("querySendFileToWatchProgress");
        HashMap<String, Object> map = new HashMap<>();
        // The long progress is stored as a Long, so a receiver casting it to Integer would fail.
        map.put("progress", progress);
        dispatchMap("querySendFileToWatchProgress", map);
    }

    @Override
    public void onGameLoginResult(int code, String userInfo) {
        log("游戏登入回调, code:" + code + ",userInfo:" + userInfo);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("userInfo", userInfo);
        // Dispatched as loginCallback, which is a different event from loginAppServerCallback in
        // onAppServerLogin, even though both carry a code and userInfo.
        dispatchMap("loginCallback", map);
    }

    @Override
    public void onRankAddResult(int code, String result) {
        log("ranklistAddRankDataCallback, code:" + code + ",result:" + result);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("result", result);
        dispatchMap("ranklistAddRankDataCallback", map);
    }

    @Override
    public void onIntStringB(int code, String unused) {

    }

    @Override
    public void onPlatPaySucceeded(String orderId, String json) {
        logPay("platSucceedCallback, orderId:" + orderId + ",json:" + json);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("json", json);
        dispatchMap("platSucceedCallback", map);
    }

    @Override
    public void onServerLoginResult(int code) {
        // The int code is logged as type and stored under the key type, not code.
        logPay("serverLoginResultCallBack---type:" + code);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", code);
        dispatchMap("serverLoginResultCallBack", map);
    }

    @Override
    public int queryStatusC() {
        return 0;
    }

    @Override
    public void onInterstitialClosed() {
        log("插屏广告关闭回调 showInterstitialCloseCallback");
        HashMap<String, Object> map = new HashMap<>();
        // No fields are sent; the event name alone reports that the interstitial closed.
        dispatchMap("showInterstitialClose", map);
    }

    @Override
    public void onCloudDataUploaded(int code, final String key) {
        log("loginUploadUserDataCallback, code:" + code + ",key:" + key);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("key", key);
        // The key identifies which cloud entry the upload result refers to, so receivers can match
        // it to their request.
        dispatchMap("loginUploadUserDataCallback", map);
    }

    @Override
    public String queryTextA(String path, String password, short codeType) {
        return "";
    }

    @Override
    public void onIpLocation(String code, String msg) {
        log("locationByIpCallback---code:" + code + ",msg:" + msg);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        dispatchMap("locationByIpCallback", map);
    }

    @Override
    public void onUserDataLoaded(int code, final String key, final String info) {
        log("loginGetUserDataCallback, code:" + code + ",key:" + key + ",info:" + info);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("key", key);
        map.put("info", info);
        // Shares its log tag with onUserDataWithUserId, but the event name differs, so the two
        // reach separate host handlers.
        dispatchMap("loginGetUserDataCallback", map);
    }


    @Override
    public void onAssetDownloadProgress(String moduleName, long totalSize, long downloadSize) {
        log("downloadGoogleAssetScheduleCallBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleName", moduleName);
        map.put("totalSize", totalSize);
        map.put("downloadSize", downloadSize);
        // Both sizes are boxed to Long. Progress as a fraction is downloadSize divided by
        // totalSize: for example, 25 of 100 gives 0.25, and a totalSize of 0 must be handled by
        // the receiver.
        dispatchMap("downloadGoogleAssetScheduleCallBack", map);
    }

    @Override
    public void onGdprInfo(boolean code) {
        // Only logs; nothing is dispatched to the host for this event.
        log("showGDPRInAppCallback, 暂无需求，暂不实现");
    }


    @Override
    public void onIntStringC(int code, String unused) {

    }


    @Override
    public void onCertificationResult(int code) {
        HashMap<String, Object> map = new HashMap<>();
        // The int code is sent under the key result.
        map.put("result", code);
        dispatchMap("certificationCallback", map);
    }

    @Override
    public void onIntStringD(int code, String unused) {

    }

    @Override
    public void onAssetDownloadFailed(String moduleName, int errorCode) {
        log("downloadGoogleAssetFailCallBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleName", moduleName);
        map.put("errorCode", errorCode);
        // Pairs with onAssetDownloadProgress and onAssetDownloaded. All three carry moduleName so
        // the host can tell which module each event is for.
        dispatchMap("downloadGoogleAssetFailCallBack", map);
    }

    @Override
    public void onWatchConnectInit(int state) {
        log("initWatchConnect");
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", state);
        // The event name gains a CallBack suffix that the log text lacks.
        dispatchMap("initWatchConnectCallBack", map);
    }

    @Override
    public void onGdprInfoWithCode(int unused, int unused2, String unused3) {
        // Like onGdprInfo, this only logs, and none of its three arguments reach the host.
        log("showGDPRInAppCallback, 暂无需求，暂不实现");
    }

    @Override
    public void onEeaLocationResult(boolean result) {
        log("isRequestLocationInEeaOrUnknownCallback，result：" + result);
        HashMap<String, Object> map = new HashMap<>();
        // The boolean is boxed to Boolean in the map.
        map.put("result", result);
        dispatchMap("isRequestLocationInEeaOrUnknownCallback", map);
    }

    @Override
    public void onAlbumPermission(boolean permission) {
        log("图片相册和拍照获取成功的回调, permission:" + permission);
        HashMap<String, Object> map = new HashMap<>();
        map.put("permission", permission);
        dispatchMap("cameraAlbumPermissionCallback", map);
    }

    @Override
    public void onRedeemCodeObtained(String code, String msg) {
        log("redeemGetCodeCallback---code:" + code + ",msg:" + msg);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        dispatchMap("redeemGetCodeCallback", map);
    }

    @Override
    public void onWatchFileSendResult(int result) {
        log("sendFileToWatchSendResultCallBack");
        HashMap<String, Object> map = new HashMap<>();
        // The int result is stored under the key code.
        map.put("code", result);
        dispatchMap("sendFileToWatchOnSendResultCallBack", map);
    }

    @Override
    public void onCloudArchiveUploaded(int code, String msg, String key) {
        log("uploadCloudArchiveCallback");
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("key", key);
        // Carries the same code, msg and key trio that pullCloudArchiveCallback extends with
        // value.
        dispatchMap("uploadCloudArchiveCallback", map);
    }

    @Override
    public void onWatchMessageSendResult(int errorCode) {
        log("sendMessageToWatchSendResultCallBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", errorCode);
        // The errorCode argument is stored under the key code, matching the file-send result event
        // above.
        dispatchMap("sendMessageToWatchOnSendResultCallBack", map);
    }

    @Override
    public void onVideoFinished(int videoFlag) {
        // Fixes result at 1 and sends no actionTime. For example, videoFlag 2 yields afterVideo
        // {videoFlag=2, result=1}.
        onVideoResult(videoFlag, 1);
    }

    @Override
    public void onRankListResult(int code, String result) {
        log("ranklistQueryRankListCallback, code:" + code + ",result:" + result);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("result", result);
        dispatchMap("ranklistQueryRankListCallback", map);
    }

    @Override
    public void onBigAdsRequested(int result) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", result);
        // Sends no log line, unlike most handlers here.
        dispatchMap("requestGameOverBigAdsCallback", map);
    }

    @Override
    public void onServerFileSelected(String path) {
        log("serverFileSelectorCallBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("path", path);
        dispatchMap("serverFileSelectorCallBack", map);
    }

    @Override
    public void onUserDataWithUserId(int code, final String userId, final String key, final String info) {
        log("loginGetUserDataCallback, code:" + code + ",userId:" + userId + ",key:" + key + ",info:" + info);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("userId", userId);
        map.put("key", key);
        map.put("info", info);
        // Shares the log tag loginGetUserDataCallback with onUserDataLoaded, so log lines from the
        // two are told apart only by the userId field.
        dispatchMap("loginGetUserDataWithUserIdCallback", map);
    }

    @Override
    public void onVideoFinishedWithTime(int videoFlag, long actionTime) {
        // Fixes result at 0 and passes the caller's actionTime. For example, flag 2 at time 1000
        // gives afterVideo {videoFlag=2, result=0, actionTime=1000}, whereas onVideoFinished sends
        // result 1 with no time.
        dispatchVideoResultWithTime(videoFlag, 0, actionTime);
    }

    @Override
    public void onCloudArchivePulled(int code, String msg, String key, String value) {
        log("pullCloudArchiveCallback");
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("key", key);
        map.put("value", value);
        dispatchMap("pullCloudArchiveCallback", map);
    }

    @Override
    public void onAppServerLogin(int code, String userInfo) {
        log("loginAppServerCallback, code:" + code + ",userInfo:" + userInfo);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("userInfo", userInfo);
        // Reaches the host as loginAppServerCallback, a separate event from the loginCallback sent
        // by onGameLoginResult.
        dispatchMap("loginAppServerCallback", map);
    }

    @Override
    public int queryStatusD() {
        // Returns a fixed 0 whatever the SDK state.
        return 0;
    }


    @Override
    public void onQuadStringLongA(String value, String initialized, String compliance, long time) {

    }

    @Override
    public void onSubscriptionResult(String pProductID, int iStatue, String expiresDate) {
        // Pay-related, so it goes through the pay log. The argument names are kept verbatim as map
        // keys, iStatue included.
        logPay("getSubscriptionResultCallBack, pProductID:" + pProductID + ",iStatue:" + iStatue + ",expiresDate:" + expiresDate);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pProductID", pProductID);
        map.put("iStatue", iStatue);
        map.put("expiresDate", expiresDate);
        dispatchMap("getSubscriptionResultCallBack", map);
    }

    @Override
    public void onFixOrdersByPlat(List<Map<String, String>> result) {
        // List results are forwarded under their own event names with no log line, and each
        // element map is a row of string pairs.
        dispatchList("getFixOrdersByPlatCallback", result);
    }

    @Override
    public void onGivenGiftQueried(List<Map<String, String>> result) {
        dispatchList("getQryGivenGiftCallback", result);
    }

    @Override
    public void onRestoreStatic(List<Map<String, String>> result) {
        dispatchList("startRestoreStaticCallback", result);
    }

    @Override
    public void onAdEcpm(int adzType, double ecpm) {
        log("adECPMCallBack, adzType:" + adzType + " ecpm:" + ecpm);
        HashMap<String, Object> map = new HashMap<>();
        map.put("adzType", adzType);
        map.put("ecpm", ecpm);
        // The event name starts with an uppercase A, unlike most others; the host must match that
        // exact string. The double ecpm is boxed to Double.
        dispatchMap("AdECPMCallBack", map);
    }

    @Override
    public boolean isSdkReady() {
        // Always reports ready regardless of any initialization state.
        return true;
    }

    @Override
    public void onScreenSizeChanged(int width, int height) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("width", width);
        map.put("height", height);
        // Both dimensions go out together in one event, so the host always receives a width and
        // height pair.
        dispatchMap("notifyScreenSizeChanged", map);
    }

    @Override
    public void onIntIntStringA(int videoFlag, int result, String msg) {

    }


    @Override
    public void onRankQueryResult(int code, String result) {
        log("ranklistQueryRankCallback, code:" + code + ",result:" + result);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("result", result);
        dispatchMap("ranklistQueryRankCallback", map);
    }

    @Deprecated
    @Override
    public void onNeedCertification(int result) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", result);
        // Kept for callers of the deprecated path. It sends the same result key as
        // certificationCallback but under a different event name.
        dispatchMap("needCertificationCallback", map);
    }

    @Override
    public void onRefundProducts(List<Map<String, String>> result) {
        // Like the other list handlers, this forwards the SDK's list directly with no log line.
        dispatchList("getRefundProductCallback", result);
    }


    @Override
    public void onFailedOrdersByPlat(List<Map<String, String>> result) {
        dispatchList("getFailedOrdersByPlatCallback", result);
    }


    @Override
    public void onExchangeCodeConfirmed(String code, String msg) {
        log("exchangeCodeConfirmCallback---code:" + code + ",msg:" + msg);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        dispatchMap("exchangeCodeConfirmCallback", map);
    }

    @Override
    public void onRedeemAllInfo(String code, String msg) {
        log("redeemGetAllInfoCallback---code:" + code + ",msg:" + msg);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        dispatchMap("redeemGetAllInfoCallback", map);
    }

    @Override
    public void onWatchConnectState(int state) {
        log("receiveMessageConnectStateCallBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", state);
        // The event name differs from the log text, and the int state is boxed to Integer.
        dispatchMap("receiveDataFromWatchOnConnectCallback", map);
    }

    @Override
    public void onAppForeground() {
        HashMap<String, Object> map = new HashMap<>();
        // An empty map marks the return to the foreground, mirroring onAppEnterBackground.
        dispatchMap("onAppEnterForeground", map);
    }

    @Override
    public void onNoUiLogin(String state) {
        // Unlike the other login handlers, this one goes through the pay log, and its state is a
        // String rather than an int.
        logPay("serverNoUiLoginCallBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", state);
        dispatchMap("serverNoUiLoginCallBack", map);
    }

    @Override
    public void onPhotoCameraAuthorization(int type, int result) {
        log("图片相册和拍照获取成功的回调, type:" + type + "result:" + result);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("result", result);
        // Its log text matches the one in onAlbumPermission and onImagePicked, so only the event
        // name separates these in the host.
        dispatchMap("showPhotoCameraAuthorizationCallback", map);
    }

    @Override
    public void onRedeemVerifyCode(String code, String msg) {
        log("redeemVerifyCodeCallback---code:" + code + ",msg:" + msg);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        dispatchMap("redeemVerifyCodeCallback", map);
    }

    @Override
    public void onIntStringE(int code, String unused) {

    }

    @Override
    public void onRated() {
        log("好评回调了");
        HashMap<String, Object> map = new HashMap<>();
        // Sends the afterShareApp event name used by onAppShared, but with an empty map, so the
        // host handles a rating through its share handler without a platType.
        dispatchMap("afterShareApp", map);
    }

    /**
     * Public so that paths outside this class can also send afterVideo with an explicit time. The
     * caller-supplied actionTime is sent as is, unlike the current-time stamps used for the shown
     * events.
     */
    public void dispatchVideoResultWithTime(int videoFlag, int result, long actionTime) {
        log("视频播放回调, videoFlag:" + videoFlag + ",result:" + result);
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoFlag", videoFlag);
        map.put("result", result);
        map.put("actionTime", actionTime);
        dispatchMap("afterVideo", map);
    }

    @Override
    public void onFeedbackOver(String tag) {
        log("feedbackOverCallback tag:" + tag);
        // The initial capacity of 2 only sizes the table for the single entry; it does not change
        // what is sent.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("tag", tag);
        dispatchMap("feedbackOverCallback", map);
    }

    @Override
    public void onImagePicked(String srcPath) {
        log("图片相册和拍照获取成功的回调, path:" + srcPath);
        HashMap<String, Object> map = new HashMap<>();
        map.put("path", srcPath);
        dispatchMap("imagePickCallback", map);
    }

    @Override
    public void onInterstitialShown(int success) {
        log("插屏广告展示回调 showInterstitialResultCallback---result:" + success);
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", success);
        // The time is taken when this method runs (epoch milliseconds from
        // System.currentTimeMillis), not when the SDK showed the ad.
        map.put("actionTime", System.currentTimeMillis());
        dispatchMap("showInterstitialResult", map);
    }

    @Override
    @Deprecated
    public void onVideoShown(int flag) {
        log("视频展示回调, videoFlag:" + flag);
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoFlag", flag);
        // Stamped with the dispatch time in the same way as onInterstitialShown, and sent under
        // the event name videoShow.
        map.put("actionTime", System.currentTimeMillis());
        dispatchMap("videoShow", map);
    }

    @Override
    public void onAssetDownloaded(String moduleName, String assetPath) {
        log("downloadGoogleAssetSuccessCallBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleName", moduleName);
        map.put("assetPath", assetPath);
        // The success event of the three asset-download events, and the only one that carries
        // assetPath.
        dispatchMap("downloadGoogleAssetSuccessCallBack", map);
    }

    @Override
    public void onLocationResult(int result, String country, String state, String city, String subLocality, double lat, double lng) {
        log("locationCallback, code:" + result + ",country:" + country + ",state:" + state + ",city:" + city + ",subLocality:" + subLocality + ",lat:" + lat + ",lng:" + lng);
        HashMap<String, Object> map = new HashMap<>();
        // The int result is stored under the key code. lat and lng are boxed to Double, and the
        // string fields go in exactly as received, so they may be null.
        map.put("code", result);
        map.put("country", country);
        map.put("state", state);
        map.put("city", city);
        map.put("subLocality", subLocality);
        map.put("lat", lat);
        map.put("lng", lng);
        dispatchMap("locationCallback", map);
    }


    @Override
    public void onGameServiceUserInfo(int result, String userInfo) {
        log("gameServiceGetUserInfoCallback---code:" + result + ",userInfo:" + userInfo);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", result);
        map.put("userInfo", userInfo);
        // The int result is stored under the key code.
        dispatchMap("gameServiceGetUserInfoCallback", map);
    }


    @Override
    public void onWatchMessageReceived(String message) {
        log("receiveMessageFromWatchCallBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("msg", message);
        // The message is stored under the short key msg.
        dispatchMap("receiveDataFromWatchOnMessageCallBack", map);
    }

    @Override
    public void onPayFinished(String pProductID, String virtualCurrencyAmount, String currency, String receipt, long payTime, String signData) {
        // Only logs the pay time; none of the product, amount, receipt or signature arguments are
        // dispatched to the host.
        logPay("Pay finishDate:" + payTime);
    }

    @Override
    public void onLogUploadSuccess() {
        log("gameLogUploadSusCallback");
        HashMap<String, Object> map = new HashMap<>(2);
        // An empty map, created with a small capacity; the event name alone reports a successful
        // log upload.
        dispatchMap("gameLogUploadSusCallback", map);
    }

    @Override
    public void onVideoButtonStatus(int status) {
        log("设置激励视频按钮状态, status:" + status);
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        // The event is named setVideoButtonStatus, so it reaches the host as an instruction rather
        // than as a result.
        dispatchMap("setVideoButtonStatus", map);
    }


    @Override
    public void onIntIntStringB(int clickBoxIndex, int status, String msg) {

    }

    @Override
    public void onQrCodeCreated(String path) {
        log("获取二维码的回调, path:" + path);
        HashMap<String, Object> map = new HashMap<>();
        map.put("path", path);
        // The event name uses the mixed-case spelling createQRcodeCallback, which the host must
        // match exactly.
        dispatchMap("createQRcodeCallback", map);
    }

    @Override
    public void onThirdSensitiveChecked(String result) {
        log("checkThirdSensitiveInfoCallback---result:" + result);
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", result);
        dispatchMap("checkThirdSensitiveInfoCallback", map);
    }

    @Override
    public void onCancelWatchFile(int code) {
        log("cancelFileToWatchCancelResultCallBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        // The int code keeps the key code, and the event name follows the file-to-watch naming of
        // the send events above.
        dispatchMap("cancelFileToWatchCancelResultCallBack", map);
    }


    @Override
    public void onAdsClicked(int adzType) {
        log("onAdsClick---adzType: " + adzType);
        HashMap<String, Object> map = new HashMap<>();
        map.put("adzType", adzType);
        // The log text and the event name both differ from the method name; only adsClickCallback
        // matters to the host.
        dispatchMap("adsClickCallback", map);
    }

    @Override
    public void onCertificationChecked(int code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", code);
        // The int code is stored under the key result, as in onCertificationResult, but under the
        // event name checkCertificationedCallback.
        dispatchMap("checkCertificationedCallback", map);
    }


    @Override
    public void onIsoCountryCode(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", code);
        // The string code is stored under the key result, and the event name starts with an
        // uppercase O.
        dispatchMap("OnlineIsoCountryCodeCallback", map);

    }

    @Override
    public void onZipPathUnzipped(int result, String info) {
        log("unZipPathToPathCallback");
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", result);
        map.put("info", info);
        // The int result is stored under the key code, with info carried alongside it.
        dispatchMap("unZipPathToPathCallback", map);
    }
}
