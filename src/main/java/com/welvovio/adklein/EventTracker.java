/*
 * Sends a list of tracking events, retries each one that fails, and calls a completion callback
 * once every event has ended in success or final failure. start seeds a per-event attempt count at
 * zero and dispatches each event. trackEvent sends an event by GET or POST and raises its count,
 * while TrackingResponseHandler either counts a success or sends the event back through
 * trackEvent. An event whose count has reached maxRetries, read from SdkConfig2 at construction,
 * is counted as failed instead of resent. finishIfDone compares the success and failure totals
 * with the list size, fires the callback and then clears it so it cannot fire twice.
 */
package com.welvovio.adklein;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class EventTracker {

    public List<TrackingEvent> events;
    public String userAgent;
    public TrackingCallback callback;
    public int maxRetries;

    public EventTracker(List<TrackingEvent> events, String userAgent, TrackingCallback callback) {
        this.events = events;
        this.userAgent = userAgent;
        this.callback = callback;
        maxRetries = SdkConfig2.getInstance().getMaxRetries();
    }

    public AtomicInteger successCount = new AtomicInteger(0);
    public AtomicInteger failCount = new AtomicInteger(0);

    /**
     * Synchronized because responses may arrive on different threads; the check and the clearing
     * of callback must happen together so onComplete runs at most once.
     */
    public final void finishIfDone() {
        synchronized (this) {

            if (events == null)
                return;


            // Example: with 5 events, 2 failed and 3 succeeded gives 5 == 2 + 3, so the run is
            // complete.
            if (events.size() == (failCount.get() + successCount.get())) {
                if (this.callback != null) {
                    this.callback.onComplete();
                    Logger.log(0, EventTracker.class, new Object[]{String.format("tracking end (Fail=%d Success=%d)",
                            failCount.get(), successCount.get())});
                }
                this.callback = null;
            }
        }
    }

    /**
     * Attempts sent so far per event; equal events in the list share one entry and therefore one
     * count.
     */
    public ConcurrentHashMap<TrackingEvent, Integer> pendingCounts = new ConcurrentHashMap<>();

    public final void trackEvent(final TrackingEvent event) {
        Integer count = pendingCounts.get(event);
        // A missing entry (an event start did not seed) or one at the limit ends the event as
        // failed. Example with maxRetries 3: counts 0, 1 and 2 each send, the call that sees 3
        // fails, so an event is sent at most three times; with maxRetries 0 nothing is sent.
        if (count == null || count >= this.maxRetries) {
            Logger.log(0, EventTracker.class, new Object[]{String.format("tracking fail (%s)", event.getPayload().getUrl())});
            failCount.incrementAndGet();
            finishIfDone();
            return;
        }

        // The count is raised before sending so that a retry triggered by the response sees the
        // new value.
        pendingCounts.put(event, count + 1);

        // An empty or GET method goes through Http's GET helper; any other method is built here as
        // a POST carrying the payload content.
        if (TextUtils.isEmpty(event.request.method) || "GET".equalsIgnoreCase(event.request.method)) {
            Http.asyncTrackEventByGet(event.getPayload().getUrl(), userAgent, new TrackingResponseHandler(event));
        } else {
            String url = event.getPayload().getUrl();
            String contentType = event.request.contentType;
            String content = event.getPayload().request.content;
            TrackingResponseHandler handler = new TrackingResponseHandler(event);
            // Without a content type the body is sent as UTF-8 JSON.
            if (contentType == null) {
                contentType = "application/json;charset=UTF-8";
            }
            try {
                RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), content);
                Request req = new Request.Builder()
                        .url(url)
                        .addHeader("Content-Type", contentType)
                        .post(requestBody)
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", userAgent)
                        .tag("event")
                        .build();
                EventCallbackAdapter cb = new EventCallbackAdapter(handler);
                if (Logger.ENABLED)
                    Logger.log(2, Http.class, new Object[]{"AsyncTrackEventByPost " + url});
                Http.getClient().newCall(req).enqueue(cb);
            } catch (Throwable e) {
                // A build or enqueue failure uses up one attempt and retries at once; the
                // recursion stops when the count reaches maxRetries.
                if (Logger.ENABLED)
                    Logger.log(2, Http.class, new Object[]{"AsyncTrackEventByPost exception：", e});
                // 请求构建失败时按失败处理，进入重试
                trackEvent(handler.event);
            }
        }
    }

    public void start() {
        // A null or empty list completes immediately and, unlike finishIfDone, leaves callback
        // set.
        if (events == null || events.size() == 0) {
            if (this.callback != null) {
                this.callback.onComplete();
            }
            return;
        }

        // Totals and attempt counts are reset so the tracker can be started again.
        successCount.set(0);
        failCount.set(0);

        // Every event is seeded before any is sent, because trackEvent treats an unseeded event as
        // failed.
        pendingCounts.clear();
        // 初始上报次数
        for (TrackingEvent event : events) {
            pendingCounts.put(event, 0);
        }

        // 上报
        for (final TrackingEvent event : events) {
            trackEvent(event);
        }
    }

    public interface TrackingCallback {

        void onComplete();
    }

    /**
     * Inner class so each response can update the enclosing tracker's counters and retry through
     * trackEvent.
     */
    public class TrackingResponseHandler implements ResponseListener {

        public TrackingEvent event;

        public TrackingResponseHandler(TrackingEvent event) {
            this.event = event;
        }

        @Override
        public void onResponse(ApiResponse response) {
            // Any result other than OK retries the event; the attempt limit in trackEvent decides
            // when it becomes a failure.
            if (response.resultCode != ApiResponse.ResultCode.OK) {
                trackEvent(event);
            } else {
                successCount.incrementAndGet();
                Logger.log(3, EventTracker.class, new Object[]{String.format("tracking success (%s)",
                        this.event.getPayload().getUrl())});
                // 回调监播结束
                finishIfDone();
            }
        }
    }
}
