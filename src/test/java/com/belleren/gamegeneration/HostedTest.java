package com.belleren.gamegeneration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * A test of the app under Robolectric with the backend stand-in running for it. It fails when a
 * job crashed in an Rx callback, though no assertion looked there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {
    protected BackendStub backend;

    @Before
    public void startBackend() {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
        AppHost.assertNoUndeliveredErrors();
    }
}
