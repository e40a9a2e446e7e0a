package com.garsalix.arsenal.system;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FrescoProbeTest extends BackendTest {
    @Test
    public void probe() {
        com.facebook.drawee.backends.pipeline.Fresco.initialize(RuntimeEnvironment.getApplication());
        System.out.println("FRESCO OK " + com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized());
    }
}
