// Stand-in for the phone. Robolectric hosts the real AndroidLauncher, AndroidApplication and
// AndroidGraphics; this plays the parts of the device that are not here: it starts the activity on
// a 1280 x 720 landscape screen, draws frames by calling the renderer as GLSurfaceView's GL thread
// would, turns taps into touch events on the GL view and finishes the activity. Run as a program,
// it reads typed commands (frames N, tap X Y, quit) and prints what the screen shows after each.
package com.lanririo.spaceboy;

import android.view.MotionEvent;

import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Device {
	static final int WIDTH = 1280;
	static final int HEIGHT = 720;
	static final String[] SCREENS = {"start", "play", "falling", "game over"};

	ActivityController<AndroidLauncher> controller;
	AndroidGraphics graphics;
	// What the GL thread hands the renderer; libGDX only reads its version and sets the viewport.
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0 stand-in" : null);

	// Starts AndroidLauncher; when the surface comes up, libGDX calls SpaceBoy.create().
	static Device launch () {
		Device device = new Device();
		device.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		device.graphics = (AndroidGraphics) device.controller.get().getGraphics();
		device.graphics.onSurfaceCreated(device.gl, null);
		device.graphics.onSurfaceChanged(device.gl, WIDTH, HEIGHT);
		return device;
	}

	SpaceBoy game () {
		return (SpaceBoy) controller.get().getApplicationListener();
	}

	void frames (int n) {
		for (int i = 0; i < n; i++) {
			graphics.onDrawFrame(gl);
		}
	}

	// x and y are pixels from the top left, as Android gives them; the tap is seen on the next frame.
	void tap (int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	void touch (int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	// Finishing pauses and disposes the game. GLSurfaceView's own thread serves the pause; the
	// dispose waits for one more frame, which a thread started once the game is paused draws.
	void quit () throws InterruptedException {
		AtomicBoolean done = new AtomicBoolean();
		Thread glThread = new Thread(() -> {
			while (!done.get()) {
				graphics.onDrawFrame(gl);
			}
		});
		controller.get().addLifecycleListener(new LifecycleListener() {
			public void pause () {
				glThread.start();
			}

			public void resume () {
			}

			public void dispose () {
			}
		});
		controller.get().finish();
		controller.pause().stop().destroy();
		done.set(true);
		glThread.join();
	}

	String screen () {
		SpaceBoy g = game();
		return String.format("%s: score %d, level %d, high score %d, man at %d; coins %d, diamonds %d, bombs %d, "
				+ "shots %d, villain shots %d, villains %d, ships %d, drops %d, ship bombs %d",
				SCREENS[g.gameState], g.score, g.level, g.highScore, g.manY, g.coinXs.size(), g.diamondXs.size(),
				g.bombXs.size(), g.hShotXs.size(), g.vShotXs.size(), g.villainXs.size(), g.shipXs.size(),
				g.shipDropXs.size(), g.shipBombXs.size());
	}

	@Test
	public void typedCommands () throws Exception {
		Device device = launch();
		System.out.println(device.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("frames") && words.length == 2) {
				device.frames(Integer.parseInt(words[1]));
			} else if (words[0].equals("tap") && words.length == 3) {
				device.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			} else {
				System.out.println("commands: frames N, tap X Y, quit");
				continue;
			}
			System.out.println(device.screen());
		}
		device.quit();
		System.out.println("quit");
	}

	public static void main (String[] args) {
		Result result = JUnitCore.runClasses(Device.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
