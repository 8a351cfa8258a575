/*
 * Walks the about menu that the game's Tentang command shows, opens each of its seven entries in
 * turn to check each form's title, then returns to the game.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class AboutTest
{
	/**
	 * Fails by timeout if the action shows no Form, or if Kembali does not bring back the same
	 * menu object.
	 */
	private static String open(Runnable how) throws Exception
	{
		imzers menu = (imzers) Softzers.display.getCurrent();
		how.run();
		Host.waitFor(() -> Softzers.display.getCurrent() instanceof Form);
		String title = Softzers.display.getCurrent().getTitle();
		Host.command("Kembali");
		Host.waitFor(() -> Softzers.display.getCurrent() == menu);
		return title;
	}

	@Test
	public void aboutMenuOpensEachEntryWithinOneToSevenAndReturnsToTheGame() throws Exception
	{
		Ebiem game = Host.game();
		Host.command("Tentang");
		Host.waitFor(() -> Softzers.display.getCurrent() instanceof imzers);
		imzers menu = (imzers) Softzers.display.getCurrent();

		menu.keyPressed(menu.getKeyCode(Canvas.UP));
		assertEquals("Tentang kami", open(() -> Host.command("Lihat")));
		String[] titles = { "Hak cipta", "Request", "Produk lainya", "Promosi", "Dukung kami", "Saran dan Kritik" };
		// Entries are opened by these four key codes in turn, so with six titles i=4 and i=5 reuse
		// KEY_NUM5 and the FIRE code.
		int[] keys = { Canvas.KEY_NUM5, menu.getKeyCode(Canvas.FIRE), 13, 10 };
		for (int i = 0; i < titles.length; i++)
		{
			menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
			int key = keys[i % keys.length];
			assertEquals(titles[i], open(() -> menu.keyPressed(key)));
		}
		// Down on the last entry, and seven ups from there, show the selection stays at the ends
		// rather than wrapping.
		menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
		assertEquals("Saran dan Kritik", open(() -> Host.command("Lihat")));
		for (int i = 0; i < 7; i++)
			menu.keyPressed(menu.getKeyCode(Canvas.UP));
		assertEquals("Tentang kami", open(() -> Host.command("Lihat")));

		Host.command("Kembali");
		Host.waitFor(() -> Softzers.display.getCurrent() == game);
	}
}
