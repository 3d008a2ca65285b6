/*
 * The device clock moves only through run(), so the splash's delayed work fires in steps of 100
 * ms. The splash gets up to 200 steps before the activity it started is taken. Then, for 60
 * rounds, every queued service start is handed to a new instance of the class its intent names, so
 * services started during a round run in the next one. Native graphics mode makes the decor view
 * draw real pixels for the screenshot.
 */
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalrinor.redtriplesevendiamond.DeviceRunner;
import com.jalrinor.redtriplesevendiamond.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/**
 * The app's start under Robolectric, which is the device here: runs the stub server, launches the activity
 * the manifest names as launcher, lets the splash run its course, starts the activity the splash asked for
 * with the intent it sent, delivers the services the app started (push registration) as the device would,
 * then prints the main screen's bet, credits and winnings and writes a screenshot to target/main-screen.png.
 * Run it with the README's start command.
 */
@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer.start();
		// the device's part: the sound files play
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Application app = RuntimeEnvironment.getApplication();

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<? extends Activity> splash = Robolectric.buildActivity(activityClass(launch), launch).setup();
		Intent next = null;
		// 200 steps of 100 ms give 20 seconds of device time. If the splash never starts an
		// activity, next stays null and activityClass cannot resolve it.
		for (int i = 0; i < 200 && next == null; i++) {
			run(100);
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		System.out.println("splash asked for: " + next);
		// The splash is paused before the next activity is set up and stopped only afterwards, the
		// order Android uses when one activity replaces another.
		splash.pause();
		Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
		splash.stop().destroy();
		// Sixty rounds of 100 ms give 6 seconds of device time, so services started later by other
		// services or by timers still run.
		for (int i = 0; i < 60; i++) {
			Intent service;
			while ((service = shadowOf(app).getNextStartedService()) != null) {
				Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
				// Each intent gets a new service instance, with the round number as its start id.
				Robolectric.buildService(type, service).create().startCommand(0, i);
			}
			run(100);
		}

		System.out.println("main screen: bet " + text(main, R.id.txt_bet) + ", credits " + text(main, R.id.txt_credits)
				+ ", winnings " + text(main, R.id.txt_winnings));
		View root = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist
		// or FileOutputStream throws.
		File png = new File("target/main-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getPath());
	}

	/** Lets the main thread's clock run on while background threads get real time too. */
	private static void run(long millis) throws InterruptedException {
		// Each step sleeps 20 ms of real time for 100 ms of device time, so 200 splash steps sleep
		// about 4 seconds.
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		// The intent must name an explicit component, since an implicit one has no class name to
		// load.
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}

	private static CharSequence text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}
}
