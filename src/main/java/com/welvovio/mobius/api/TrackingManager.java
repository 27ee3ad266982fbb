/*
 * Sets up the SDK through initialize and passes each kind of tracked action to a TrackingEvent.
 * Each track method asks EventRouter for the event that matches the systemEvent and bundle pair,
 * and returns quietly when there is none. It then calls the one fire method for its action and
 * catches any Throwable, so failures are logged, not thrown to the caller. getInstance creates the
 * shared instance lazily.
 */
package com.welvovio.mobius.api;

import android.content.Context;

public class TrackingManager {
    /**
     * Created by getInstance on first use; later calls return the same object.
     */
    public static TrackingManager instance;
    public static TrackingManager getInstance() {
        if (instance == null) {
            synchronized (TrackingManager.class) {
                // Checked again inside the lock, so two threads that both passed the outer null
                // check still construct only one instance.
                if (instance == null) {
                    instance = new TrackingManager();
                }
            }
        }
        return instance;
    }
    /**
     * These steps run in order: logging is turned off, SdkInitializer.init runs, the app id goes
     * to AppConfig, then a new ConfigLoader loads and a new EventReporter starts.
     */
    public void initialize(Context context, String appId) {
        MobiusLog.setEnabled(false);
        SdkInitializer.init(context);
        AppConfig.setAppId(appId);

        ConfigLoader configLoader = new ConfigLoader();
        configLoader.load(context);

        EventReporter eventReporter = new EventReporter();
        eventReporter.start(context);
    }

     /**
      * Stores the id in DeviceInfo, which keeps only the first non-null value; this is separate
      * from the AppConfig id set by initialize.
      */
     public  void setAppId(String appId) {
        DeviceInfo.setAppId(appId);
     }

    /**
     * 系统定义的click事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackClick(String systemEvent, String bundle) {
        // Looks up the event for this systemEvent and bundle; an unknown pair is ignored, and any
        // failure in lookup or firing is logged and swallowed.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }
            event.fireClick();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track click action", t);
        }
    }

    /**
     *
     * 系统定义的exposure事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackExposure(String systemEvent, String bundle) {
        // Same lookup and error handling as trackClick, ending in fireExposure on the matched
        // event.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireExposure();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track exposure action", t);
        }
    }

    /**
     * 系统定义的deeplinkCancel事件
     * @param systemEvent
     * @param bundle
     */
    public void trackDeeplinkCancel(String systemEvent, String bundle) {
        // Reports a cancelled deeplink through fireDeeplinkCancel after the same lookup; a missing
        // event is not treated as an error.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireDeeplinkCancel();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track deeplink(fail) action", t);
        }
    }

    /**
     * 系统定义的DeeplinkError事件
     * @param systemEvent
     * @param bundle
     */
    public void trackDeeplinkError(String systemEvent, String bundle) {
        // Deeplink error variant: calls fireDeeplinkError on the matched event, and failures are
        // logged, never thrown.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireDeeplinkError();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track deeplink(fail) action", t);
        }
    }

    /**
     * 系统定义的DeeplinkOpen事件
     * @param systemEvent
     * @param bundle
     */
    public void trackDeeplinkOpen(String systemEvent, String bundle) {
        // Calls fireDeeplinkOpen on the matched event; lookup and failure handling are the same as
        // in trackClick.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireDeeplinkOpen();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track deeplink(fail) action", t);
        }
    }

    /**
     * 系统定义的DeeplinkFallback事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackDeeplinkFallback(String systemEvent, String bundle) {
        // Fallback variant of the deeplink reports, calling fireDeeplinkFallback after the shared
        // lookup.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireDeeplinkFallback();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track deeplink(fail) action", t);
        }
    }

    /**
     * 系统定义的Deeplink事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackDeeplink(String systemEvent, String bundle) {
        // Plain deeplink report through fireDeeplink; a null lookup result ends the call with no
        // log entry.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireDeeplink();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track deeplink action", t);
        }
    }

    /**
     * 系统定义的DeeplinkFail事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackDeeplinkFail(String systemEvent, String bundle) {
        // Deeplink failure report through fireDeeplinkFail, guarded by the same catch-all as the
        // other methods.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireDeeplinkFail();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track deeplink(fail) action", t);
        }
    }

    /**
     * 系统定义的Play事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackVideoPlay(String systemEvent, String bundle) {
        // Video play report through firePlay; nothing happens unless EventRouter already knows the
        // event.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.firePlay();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track video start action", t);
        }
    }

    /**
     * 系统定义的VideoResume事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackVideoResume(String systemEvent, String bundle) {
        // Video resume report through fireVideoResume, after the same lookup.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireVideoResume();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track video start action", t);
        }
    }

    /**
     * 系统定义的VideoBegin事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackVideoBegin(String systemEvent, String bundle) {
        // Video begin report through fireVideoBegin; each video method fires exactly one action.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireVideoBegin();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track video start action", t);
        }
    }

    /**
     * 系统定义的VideoStart事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackVideoStart(String systemEvent, String bundle) {
        // Video start report through fireVideoStart, with the same null and error handling.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireVideoStart();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track video start action", t);
        }
    }

    /**
     * 系统定义的VideoEnd事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackVideoEnd(String systemEvent, String bundle) {
        // Video end report through fireVideoEnd.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireVideoEnd();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track video completion action", t);
        }
    }
    /**
     * 系统定义的VideoFinish事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackVideoFinish(String systemEvent, String bundle) {
        // Video finish report through fireVideoFinish.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireVideoFinish();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track video completion action", t);
        }
    }
    /**
     * 系统定义的VideoComplete事件
     * @param systemEvent
     * @param bundle
     */
    public  void trackVideoComplete(String systemEvent, String bundle) {
        // Video complete report through fireVideoComplete; like every method here it returns
        // nothing, so callers cannot tell whether an event fired.
        try {
            TrackingEvent event = EventRouter.getInstance().getEvent(systemEvent, bundle);

            if (event == null) {
                return;
            }

            event.fireVideoComplete();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", "MobiusAd SDK failed to track video completion action", t);
        }
    }

}
