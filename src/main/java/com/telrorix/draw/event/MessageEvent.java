package com.telrorix.draw.event;

/**
 * Tells screens that data changed: 1 user logged in or renamed, 2 user info stored, 3 choices
 * changed, 5 an activity was created or joined.
 */
public class MessageEvent {
    public int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
