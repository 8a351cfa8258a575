import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/** Aplikasi
  */
public class Softzers extends MIDlet
{
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Konstanta aplikasi
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/** Instansi MIDlet */
	public static Softzers instance = null;
	
	/* Canvas untuk permainan */
	public static Ebiem game;
	
	/* Menu Permainan */
	public static Zoemalang menu;
	
	public static boolean started = false; 
	
	public static Form form = null;
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Variabel dan konstanta khusus
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private static long startTime;
	
	public static Display display = null;

	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Konstruktor
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public Softzers()
	{
		// Set first, because canvases reach the MIDlet through instance.
		instance = this;
		
		menu = new Zoemalang();
		display = Display.getDisplay(this);

	}
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Metode aplikasi MIDlet
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/* Memulai dan/atau memanggil kembali aplikasi MIDlet. */
	public void startApp() throws MIDletStateChangeException
	{
		// The intro menu is shown on every start or resume.
		Display.getDisplay(this).setCurrent(menu);
	}
	
	/* Memulai permainan yang diberikan */
	public final void startGame(int level, boolean showHelp)
	{
		// Each game gets a fresh canvas; the one it replaces is stopped first so its loop ends.
		if (game != null)
			game.running = false;
		game = new Ebiem();
		// Asks for the previous canvas and its image to be reclaimed.
		System.gc();
		Display.getDisplay(this).setCurrent(game);
		game.start(level, showHelp);
	}
	
	/* Menjeda aplikasi MIDlet */
	public void pauseApp()
	{
		// Keys are reset only while no game has been started.
		if (game == null)
			Ebiem.resetKey();
	}

	/* Melepas sumberdaya (resources) dan menghancurkan aplikasi MIDlet */
	public void destroyApp(boolean unconditional)
	{
	}
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Metode khusus
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/* Menutup dan melepas aplikasi MIDlet */
	public final void exitApp()
	{
		destroyApp(true);
		notifyDestroyed();
		// Cleared after notifyDestroyed, so later uses of instance see null.
		instance = null;
	}
}
