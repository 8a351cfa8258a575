import java.util.Random;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/* Starts Softzers in MicroEmulator's headless host, once per JVM, and drives it as the host does */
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

	/* The labels of the current screen's commands */
	public static Vector labels()
	{
		Vector labels = new Vector();
		Vector commands = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++)
			labels.addElement(((CommandUI) commands.elementAt(i)).getCommand().getLabel());
		return labels;
	}

	/* Chooses the current screen's command of that label, as the host's menu does */
	public static void command(String label)
	{
		Vector commands = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++)
		{
			Command c = ((CommandUI) commands.elementAt(i)).getCommand();
			if (c.getLabel().equals(label))
			{
				display().commandAction(c, display().getCurrent());
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}

	/* Runs what starts a game, then waits until the new game is shown and its first frame, the shuffle, is done */
	public static Ebiem newGame(Runnable start) throws InterruptedException
	{
		final Ebiem old = Softzers.game;
		Ebiem.random = new Random(7);
		// The new game's setState(0) sets this to 0; it counts one a frame from there.
		Ebiem.stateTicks = Integer.MIN_VALUE;
		start.run();
		waitFor(() -> Softzers.game != old && Softzers.display.getCurrent() == Softzers.game && Ebiem.stateTicks >= 2);
		return Softzers.game;
	}

	/* A new easy game with its help, started by a key on the intro; once a game has started, a pause and resume show the intro */
	public static Ebiem game() throws Exception
	{
		start();
		if (Softzers.game != null)
		{
			MIDletBridge.getMIDletAccess().pauseApp();
			MIDletBridge.getMIDletAccess().startApp();
		}
		waitFor(() -> Softzers.display.getCurrent() == Softzers.menu);
		return newGame(() -> Softzers.menu.keyPressed(Canvas.KEY_NUM5));
	}

	/* Presses a key on the game once its slide is over, and waits for the frame that takes it */
	public static void press(int keyCode) throws InterruptedException
	{
		waitFor(() -> Ebiem.movingTile == 0);
		Softzers.game.keyPressed(keyCode);
		waitFor(() -> Ebiem.keyDirection == 0);
		waitFor(() -> Ebiem.movingTile == 0);
	}

	/* How many game loops (Ebiem.run) are running */
	public static int loops()
	{
		int n = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement frame : stack)
				if (frame.getClassName().equals("Ebiem") && frame.getMethodName().equals("run"))
					n++;
		return n;
	}

	/**
	 * The board holds every tile once and one blank, is not solved, and can be solved: each legal
	 * move swaps the blank with a neighbour, so the parity of the tiles' order (the blank counted
	 * last) equals the parity of the blank's distance from the last cell.
	 */
	public static void assertShuffled(int size)
	{
		int n = size * size;
		int[] cells = new int[n];
		boolean[] seen = new boolean[n + 1];
		int blankDistance = 0, inversions = 0;
		for (int i = 0; i < n; i++)
		{
			int v = Ebiem.board[i / size][i % size];
			if (v == 0)
				blankDistance = (size - 1 - i / size) + (size - 1 - i % size);
			cells[i] = v == 0 ? n : v;
			if (cells[i] > n || seen[cells[i]])
				throw new AssertionError("not one of each tile and one blank");
			seen[cells[i]] = true;
			for (int j = 0; j < i; j++)
				if (cells[j] > cells[i])
					inversions++;
		}
		if (Ebiem.board.length != size || inversions + blankDistance == 0 || (inversions + blankDistance) % 2 != 0)
			throw new AssertionError("not a shuffled, solvable " + size + "x" + size + " board");
	}
}
