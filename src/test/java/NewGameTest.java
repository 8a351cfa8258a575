/*
 * Checks that Ulangi and the two level commands each replace the running game with a newly
 * shuffled one of the right size, leaving a single game loop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class NewGameTest
{
	@Before
	public void easyGame() throws Exception
	{
		Host.game();
	}

	@Test
	public void retryStartsAShuffledGameAtTheSameLevelAndEndsTheOldLoop() throws Exception
	{
		// Ulangi after switching to hard must keep size 4, not fall back to easy.
		Host.newGame(() -> Host.command("Tingkat sulit"));
		Host.newGame(() -> Host.command("Ulangi"));
		assertEquals(4, Ebiem.gridSize);
		Host.assertShuffled(4);
		Host.waitFor(() -> Host.loops() == 1);
	}

	@Test
	public void levelCommandsStartThatLevelAndOfferOnlyTheOther() throws Exception
	{
		String[] commands = { "Tingkat sulit", "Tingkat mudah" };
		for (int i = 0; i < 2; i++)
		{
			// i=0 picks hard (size 4) and i=1 easy (size 3), and only the level not chosen stays
			// offered.
			String chosen = commands[i], other = commands[1 - i];
			Host.newGame(() -> Host.command(chosen));
			Host.waitFor(() -> Host.loops() == 1);
			assertEquals(4 - i, Ebiem.gridSize);
			assertTrue(Host.labels().contains(other));
			assertFalse(Host.labels().contains(chosen));
			Host.assertShuffled(4 - i);
		}
	}
}
