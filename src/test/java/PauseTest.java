import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class PauseTest
{
	@Test
	public void resumeShowsTheIntroAndAKeyThereLeavesOneGameLoop() throws Exception
	{
		Host.start();
		MIDletAccess midlet = MIDletBridge.getMIDletAccess();
		Ebiem.keyDirection = 4;
		midlet.pauseApp();
		// No game has started yet, so the keys are reset.
		assertEquals(0, Ebiem.keyDirection);
		midlet.startApp();
		Host.game();

		// With a game running, Host.game pauses and resumes, waits for the intro and presses 5 there.
		Host.game();
		assertEquals(3, Ebiem.gridSize);
		Host.assertShuffled(3);
		Host.waitFor(() -> Host.loops() == 1);
	}
}
