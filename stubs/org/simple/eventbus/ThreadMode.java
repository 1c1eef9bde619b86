// Stands in for AndroidEventBus (org.simple.eventbus): where a subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** Posted to the main thread. */
    MAIN,
    /** Run on the posting thread. */
    POST,
    /** Run on the bus's background thread. */
    ASYNC
}
