package com.lanririo.spaceboy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchesToTheStartScreenAndATapStartsPlay () {
		Device device = Device.launch();
		device.frames(3);
		assertEquals(0, device.game().gameState);
		device.tap(640, 360);
		assertEquals(1, device.game().gameState);
	}
}
