/*
 * Checks that on start the intro is white at the corner and shows a 111 by 114 logo centred on the
 * screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class StartTest
{
	@Test
	public void startShowsTheIntroLogoCentredOnWhite() throws Exception
	{
		Host.start();
		Host.waitFor(() -> Softzers.display.getCurrent() == Softzers.menu);
		int w = Softzers.menu.getWidth(), h = Softzers.menu.getHeight();
		assertEquals(0xFFFFFF, Host.pixel(0, 0));
		assertNotEquals(0xFFFFFF, Host.pixel(w / 2, h / 2));
		assertNotEquals(0xFFFFFF, Host.pixel((w - 111) / 2, (h - 114) / 2));
		// One column left of the logo, at mid-height, is still white.
		assertEquals(0xFFFFFF, Host.pixel((w - 111) / 2 - 1, h / 2));
	}
}
