package report;

import java.util.HashMap;
import java.util.Map;

import network.ApiService;
import network.HttpManager;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends ad events to the app's server in the background. A report that fails is dropped, so it
 * never touches the ad flow.
 */
public class AdReporter {
    private static volatile AdReporter instance;

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        if (instance == null) {
            synchronized (AdReporter.class) {
                if (instance == null) {
                    instance = new AdReporter();
                }
            }
        }
        return instance;
    }

    /**
     * One ad event: event "1" loaded, "2" shown, "3" clicked; adType "1" splash, "2" home
     * interstitial, "3" feature interstitial, "4" feed, "7" banner. mediationManager is the TTAdSdk
     * ad's mediation manager, or null on the other paths; it is not sent.
     */
    public void report(String appId,
                       String codeId,
                       String event,
                       String adType,
                       Object mediationManager) {
        send(fields(appId, codeId, event, adType));
    }

    /**
     * A failure: code "-1" load failed, "-2" show failed, with the message that says why.
     */
    public void reportFailure(String appId,
                              String codeId,
                              String code,
                              String adType,
                              String message) {
        Map<String, String> fields = fields(appId, codeId, code, adType);
        fields.put("message", message);
        send(fields);
    }

    private Map<String, String> fields(String appId, String codeId, String event, String adType) {
        Map<String, String> fields = new HashMap<>();
        fields.put("appId", appId);
        fields.put("codeId", codeId);
        fields.put("event", event);
        fields.put("adType", adType);
        return fields;
    }

    private void send(Map<String, String> fields) {
        HttpManager.getInstance().getRetrofit().create(ApiService.class)
                .report(fields)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, error -> {
                });
    }
}
