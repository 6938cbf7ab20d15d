package com.peltavex.teamup;

import com.peltavex.teamup.stub.server.StubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start runner: starts the stand-in server, then the app from its launcher under Robolectric, prints the screen
 * and reads commands from standard input (see {@link StartSession}).
 */
public class StartRunner {
    public static void main(String[] args) throws Exception {
        // as on the device: Retrofit hands enqueued calls' answers to the main thread
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.start(18080);
        Result result = JUnitCore.runClasses(StartSession.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        StubServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
