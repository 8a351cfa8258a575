/*
 * Checks that Keluar on a running game ends every Ebiem.run loop, clears Softzers.instance and
 * leaves no Softzers as the current MIDlet.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void exitStopsTheGameLoopAndDestroysTheMidlet() throws Exception
	{
		Host.game();
		Host.command("Keluar");
		Host.waitFor(() -> Host.loops() == 0);
		assertNull(Softzers.instance);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Softzers);
	}
}
