/*
 * Declares the full set of callbacks a concrete dispatcher must implement, with two logging
 * helpers it shares. Most methods are void notifications carrying codes, messages, ids or JSON
 * text. A few return an int, a boolean or a String, so the caller gets its answer when the call
 * returns. Every method is abstract and there is no constructor logic. Adding a method here forces
 * every subclass to implement it, and removing one breaks every subclass that overrides it.
 */
package sdk.callback;

import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * The callbacks that the SDK's code calls when an event reaches the game. SdkCallbackDispatcher
 * implements each one and hands it on.
 */
public abstract class SdkCallbackListener {

    /**
     * Tag for all non-pay lines, so one logcat filter shows the general callback traffic.
     */
    private static final String TAG = "SdkCallback";
    /**
     * Separate tag, so pay events can be filtered on their own.
     */
    private static final String PAY_TAG = "SdkCallbackPay";

    /**
     * Logs at debug level under TAG, for subclasses to trace each callback they receive.
     */
    protected void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Pay lines go under their own tag, apart from the others.
     */
    protected void logPay(String msg) {
        Log.d(PAY_TAG, msg);
    }

    /**
     * Reports a failed order with its id, a numeric code and a message. The parameter keeps its
     * spelling erroMsg.
     */
    public abstract void onPayFailed(String orderId, int code, String erroMsg);
    public abstract void onCopyToDcim(int result);
    public abstract void onIdleA();
    public abstract void onExchangeCodeVerified(String code, String msg);
    public abstract void onIntStringA(int unused, String nonUse);
    public abstract void onEnterBackground();
    /**
     * One of the few methods that returns a value, so its implementation must produce the int
     * during the call rather than hand it on later.
     */
    public abstract int queryStatusA(int unused);
    public abstract void onRedeemOffCode(String code, String msg);
    public abstract void onStringIntEvent(String unused, int code);
    public abstract int queryStatusB(int code, String unused);
    public abstract void onWatchFileReceived(String filePath);
    public abstract void onNewOrderStarted(String orderId);
    public abstract void onLoginUserInfo(String userInfo);
    public abstract void onAppShared(int platType);
    public abstract void onRankUserListResult(int code, String result);
    public abstract void onStringA(String nonUse);
    public abstract void onWatchSendProgress(long progress);
    public abstract void onGameLoginResult(int code, String userInfo);
    public abstract void onRankAddResult(int code, String result);
    public abstract void onIntStringB(int code, String unused);
    public abstract void onPlatPaySucceeded(String orderId, String json);
    public abstract void onServerLoginResult(int code);
    public abstract int queryStatusC();
    public abstract void onInterstitialClosed();
    public abstract void onCloudDataUploaded(int code, String key);
    /**
     * Returns a String built from a path, a password and a short code type. It is the only
     * text-returning method.
     */
    public abstract String queryTextA(String path, String password, short codeType);
    public abstract void onIpLocation(String code, String msg);
    public abstract void onUserDataLoaded(int code, String key, String info);
    public abstract void onAssetDownloadProgress(String moduleName, long totalSize, long downloadSize);
    /**
     * Carries a single boolean. onGdprInfoWithCode below takes two ints and a String instead.
     */
    public abstract void onGdprInfo(boolean code);
    public abstract void onIntStringC(int code, String unused);
    public abstract void onCertificationResult(int code);
    public abstract void onIntStringD(int code, String unused);
    public abstract void onAssetDownloadFailed(String moduleName, int errorCode);
    public abstract void onWatchConnectInit(int state);
    public abstract void onGdprInfoWithCode(int unused, int unused2, String unused3);
    public abstract void onEeaLocationResult(boolean result);
    public abstract void onAlbumPermission(boolean permission);
    public abstract void onRedeemCodeObtained(String code, String msg);
    public abstract void onWatchFileSendResult(int result);
    public abstract void onCloudArchiveUploaded(int code, String msg, String key);
    public abstract void onWatchMessageSendResult(int errorCode);
    public abstract void onVideoFinished(int videoFlag);
    public abstract void onRankListResult(int code, String result);
    public abstract void onBigAdsRequested(int result);
    public abstract void onServerFileSelected(String path);
    public abstract void onUserDataWithUserId(int code, String userId, String key, String info);
    public abstract void onVideoFinishedWithTime(int videoFlag, long actionTime);
    public abstract void onCloudArchivePulled(int code, String msg, String key, String value);
    public abstract void onAppServerLogin(int code, String userInfo);
    public abstract int queryStatusD();
    public abstract void onQuadStringLongA(String value, String initialized, String compliance, long time);
    public abstract void onSubscriptionResult(String pProductID, int iStatue, String expiresDate);
    /**
     * The list-based callbacks carry rows as string-to-string maps, one map per entry.
     */
    public abstract void onFixOrdersByPlat(List<Map<String, String>> result);
    public abstract void onGivenGiftQueried(List<Map<String, String>> result);
    public abstract void onRestoreStatic(List<Map<String, String>> result);
    public abstract void onAdEcpm(int adzType, double ecpm);
    /**
     * Boolean query, answered by the implementation when the call returns.
     */
    public abstract boolean isSdkReady();
    public abstract void onScreenSizeChanged(int width, int height);
    public abstract void onIntIntStringA(int videoFlag, int result, String msg);
    public abstract void onRankQueryResult(int code, String result);
    /**
     * Marked deprecated but still abstract, so subclasses must still implement it.
     */
    @Deprecated
    public abstract void onNeedCertification(int result);
    public abstract void onRefundProducts(List<Map<String, String>> result);
    public abstract void onFailedOrdersByPlat(List<Map<String, String>> result);
    public abstract void onExchangeCodeConfirmed(String code, String msg);
    public abstract void onRedeemAllInfo(String code, String msg);
    public abstract void onWatchConnectState(int state);
    public abstract void onAppForeground();
    public abstract void onNoUiLogin(String state);
    public abstract void onPhotoCameraAuthorization(int type, int result);
    public abstract void onRedeemVerifyCode(String code, String msg);
    public abstract void onIntStringE(int code, String unused);
    public abstract void onRated();
    public abstract void onFeedbackOver(String tag);
    public abstract void onImagePicked(String srcPath);
    public abstract void onInterstitialShown(int success);
    /**
     * Also deprecated and still abstract. onVideoFinished and onVideoFinishedWithTime take a video
     * flag as well.
     */
    @Deprecated
    public abstract void onVideoShown(int flag);
    public abstract void onAssetDownloaded(String moduleName, String assetPath);
    /**
     * Passes a result code, four place-name strings and latitude/longitude as doubles.
     */
    public abstract void onLocationResult(int result, String country, String state, String city, String subLocality, double lat, double lng);
    public abstract void onGameServiceUserInfo(int result, String userInfo);
    public abstract void onWatchMessageReceived(String message);
    /**
     * The richest pay callback: product id, amount and currency as strings, a receipt, a long pay
     * time and signature data.
     */
    public abstract void onPayFinished(String pProductID, String virtualCurrencyAmount, String currency, String receipt, long payTime, String signData);
    public abstract void onLogUploadSuccess();
    public abstract void onVideoButtonStatus(int status);
    public abstract void onIntIntStringB(int clickBoxIndex, int status, String msg);
    public abstract void onQrCodeCreated(String path);
    public abstract void onThirdSensitiveChecked(String result);
    public abstract void onCancelWatchFile(int code);
    public abstract void onAdsClicked(int adzType);
    public abstract void onCertificationChecked(int code);
    public abstract void onIsoCountryCode(String code);
    public abstract void onZipPathUnzipped(int result, String info);
}
