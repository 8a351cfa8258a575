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
		Host.newGame(() -> Host.command("Tingkat sulit"));
		Host.newGame(() -> Host.command("Ulangi"));
		assertEquals(4, Ebiem.gridSize);
		Host.assertShuffled(4);
		Host.waitFor(() -> Host.loops() == 1);
	}

	@Test
	public void levelCommandsStartThatLevelAndOfferOnlyTheOther() throws Exception
	{
		Host.newGame(() -> Host.command("Tingkat sulit"));
		Host.waitFor(() -> Host.loops() == 1);
		assertEquals(4, Ebiem.gridSize);
		assertTrue(Host.labels().contains("Tingkat mudah"));
		assertFalse(Host.labels().contains("Tingkat sulit"));
		Host.assertShuffled(4);

		Host.newGame(() -> Host.command("Tingkat mudah"));
		Host.waitFor(() -> Host.loops() == 1);
		assertEquals(3, Ebiem.gridSize);
		assertTrue(Host.labels().contains("Tingkat sulit"));
		assertFalse(Host.labels().contains("Tingkat mudah"));
		Host.assertShuffled(3);
	}
}
