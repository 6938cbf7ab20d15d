// Stands in for the event host: its config and the GET v3/events long poll that hands each user the events queued for them.
package com.peltavex.teamup.stub.server;

final class Events {
    private final State st;
    private final StubServer server;

    Events(State st, StubServer server) {
        this.st = st;
        this.server = server;
    }

    void routes(Router r) {
        r.host("event");
        // Seconds: the app waits lp_idle_time between empty polls; lp_wait_timeout is how long a poll may be held.
        r.open("GET", "", q -> Json.obj("lp_idle_time", 1, "lp_wait_timeout", Math.max(1, server.pollWaitMs / 1000)));
        r.get("v3/events", q -> Json.obj("events", st.takeEvents(q.me(), server.pollWaitMs)));
        r.delete("v3/events", q -> {
            st.clearEvents(q.me());
            return null;
        });
    }
}
