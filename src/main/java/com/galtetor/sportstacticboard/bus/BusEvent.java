/*
 * Pairs an event type with an untyped payload sent through the bus.
 */
package com.galtetor.sportstacticboard.bus;

public class BusEvent {
    public EventType type;
    public Object data;

    public BusEvent(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
