import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/* Menjalankan Softzers di host MicroEmulator (Headless), sekali per JVM, dan membacanya seperti host */
public class Host
{
	private static boolean started = false;

	public static synchronized void start()
	{
		if (started)
			return;
		started = true;
		System.setProperty("java.awt.headless", "true");
		// Returns once the host has called startApp.
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "Softzers" });
	}

	public static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/* Polls until ok holds, for at most 5 seconds */
	public static void waitFor(BooleanSupplier ok) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 5000;
		while (!ok.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(10);
		}
	}

	/* Paints the current screen as the host does and returns the colour at x, y */
	public static int pixel(int x, int y)
	{
		Image image = Image.createImage(Softzers.display.getCurrent().getWidth(), Softzers.display.getCurrent().getHeight());
		display().paint(image.getGraphics());
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}
}
