package com.bytedance.sdk.openadsdk.api.b;

/**
 * Logger switch. Each call only checks the enabled flag, the message and the current level.
 */
public class d {

    /**
     * Off until the no-argument a() runs; nothing in this class turns it off again.
     */
    private static boolean a;

    /**
     * Starts at 4, and the no-argument a() lowers it to 3.
     */
    private static int b = 4;

    /**
     * Sets level.
     *
     * @param level the level
     */
    public static void a(int level) {
        // The value is stored as given, with no range check.
        d.b = level;
    }

    /**
     * Enables logging and sets the level to 3.
     */
    public static void a(){
        a = true;
        a(3);
    }

    /**
     * @param tag the tag
     * @param msg the msg
     */
    public static void a(String tag, String msg) {
        if (!a){
            return;
        }
        if (msg == null) {
            return;
        }
    }

    /**
     * @param tag the tag
     * @param msg the msg
     */
    public static void b(String tag, String msg) {
        if (!a){
            return;
        }
        if (msg == null) {
            return;
        }
    }

    /**
     * Passes the message on with the tag "TTLogger".
     *
     * @param msg the msg
     */
    public static void a(String msg) {
        if (!a){
            return;
        }
        // The flag is checked here and again in c, and c drops a null msg.
        c("TTLogger", msg);
    }

    /**
     * @param tag the tag
     * @param msg the msg
     */
    public static void c(String tag, String msg) {
        if (!a){
            return;
        }
        if (msg == null) {
            return;
        }
    }

    /**
     * @param tag       the tag
     * @param msg       the msg
     * @param throwable the throwable
     */
    public static void a(String tag, String msg, Throwable throwable) {
        if (!a){
            return;
        }
        // A null msg still passes when a throwable is given. Only when both are null does the call
        // stop early, apart from the flag.
        if ((msg == null) && (throwable == null)) {
            return;
        }
    }

    /**
     * @param tag the tag
     * @param msg the msg
     */
    public static void d(String tag, String msg) {
        if (!a){
            return;
        }
        if (msg == null) {
            return;
        }
    }

    /**
     * @param tag       the tag
     * @param msg       the msg
     * @param throwable the throwable
     */
    public static void b(String tag, String msg, Throwable throwable) {
        if (!a){
            return;
        }
        if ((msg == null) && (throwable == null)) {
            return;
        }
    }
}
